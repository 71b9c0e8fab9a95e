/*
 * An IHttpEntity over a byte array; the array is kept, not copied, so later changes to it show in
 * the body sent.
 */
package com.xxx.sdk.core.http.entity;

public class ByteArrayEntity implements IHttpEntity {
	private byte[] content;
	private String contentType;

	public ByteArrayEntity(byte[] content, String contentType) {
		this.content = content;
		this.contentType = contentType;
	}

	@Override
	public byte[] getContent() {
		return content;
	}

	@Override
	public String getContentType() {
		return contentType;
	}
}
