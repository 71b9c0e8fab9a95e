/*
 * GET and POST by URL, with params or an entity; an IHttpClientListener gets onSuccess with the
 * body, or onFail, as on a 404 in HttpClientTest.
 */
package com.xxx.sdk.core.http;

import com.xxx.sdk.core.http.entity.IHttpEntity;

import java.util.Map;

public interface IHttpClient {

	void get(String url, IHttpClientListener listener);

	void get(String url, Map<String, String> params, IHttpClientListener listener);

	boolean isWaiting();

	void post(String url, IHttpClientListener listener);

	void post(String url, IHttpEntity params, IHttpClientListener listener);

	void post(String url, Map<String, String> params, IHttpClientListener listener);
}
