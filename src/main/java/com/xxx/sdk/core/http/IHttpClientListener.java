package com.xxx.sdk.core.http;

/**
 * Receives one HTTP result: the response body, or onFail when there is none.
 */
public interface IHttpClientListener {
	
	void onSuccess(String result);
	
	void onFail();
}
