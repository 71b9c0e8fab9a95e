/*
 * POSTs through HttpGet.send, sharing its timeouts and its null for any failure or non-200 answer.
 */
package com.xxx.sdk.core.http.methods;

import com.xxx.sdk.core.http.entity.ByteArrayEntity;
import com.xxx.sdk.core.http.entity.IHttpEntity;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * execute() returns the body of a 200 answer, and null on any failure.
 */
public class HttpPost {
	private String url;
	private IHttpEntity entity;

	/**
	 * With no entity, send writes no body and sets no Content-Type.
	 */
	public HttpPost(String url) {
		this.url = url;
	}

	public HttpPost(String url, IHttpEntity entity) {
		this.url = url;
		this.entity = entity;
	}

	/**
	 * The map is encoded exactly as HttpGet's query, e.g. {b: "x y"} gives the body "b=x+y".
	 */
	public HttpPost(String url, Map<String, String> params) {
		this(url, new ByteArrayEntity(HttpGet.encode(params).getBytes(StandardCharsets.UTF_8),
				"application/x-www-form-urlencoded"));
	}

	public String execute() {
		return HttpGet.send("POST", url, entity);
	}
}
