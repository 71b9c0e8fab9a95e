/*
 * HttpGet.send writes getContent as the body and getContentType as the Content-Type header.
 */
package com.xxx.sdk.core.http.entity;

/**
 * A request body: its bytes and their content type.
 */
public interface IHttpEntity {

	byte[] getContent();

	String getContentType();
}
