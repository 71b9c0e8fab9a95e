package com.xxx.sdk.core.http;

import com.xxx.sdk.core.http.entity.IHttpEntity;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A process-wide facade that owns a fixed pool of three threads and forwards each request to an
 * AsyncHttpClient built on that pool. init() must run before requests are accepted, and destroy()
 * stops the pool.
 */
public class HttpClient {
	private static HttpClient instance;
	private IHttpClient httpClient;
	
	private ExecutorService executor;
	
	/**
	 * Lazily creates the single instance on first call, without locking.
	 */
	public static HttpClient getInstance() {
		if (instance == null) {
			instance = new HttpClient();
		}
		return instance;
	}
	
	/**
	 * Needs init() first, since httpClient is only set there.
	 */
	public boolean isWaiting() {
		return httpClient.isWaiting();
	}
	
	public void init(){
		//初始化http线程池
		executor = Executors.newFixedThreadPool(3);
		
		httpClient = new AsyncHttpClient(executor);
	}
	
	public void post(String url, IHttpClientListener listener) {
		// Before init() the request is dropped and its listener is never called.
		if (httpClient != null) {
			httpClient.post(url, listener);
		}
	}
	
	public void post(String url, Map<String, String> params, IHttpClientListener listener) {
		if (httpClient != null) {
			httpClient.post(url,params, listener);
		}
	}
	
	public void post(String url, IHttpEntity params, IHttpClientListener listener) {
		if (httpClient != null) {
			httpClient.post(url, params, listener);
		}
	}
	
	public void get(String url, IHttpClientListener listener) {
		if (httpClient != null) {
			httpClient.get(url, listener);
		}
	}
	
	public void get(String url, Map<String, String> params, IHttpClientListener listener) {
		if (httpClient != null) {
			httpClient.get(url, params, listener);
		}
	}
	
	/**
	 * shutdownNow interrupts running requests and drops queued ones, whose listeners then never
	 * run.
	 */
	public void destroy(){
		//释放线程池
		executor.shutdownNow();
	}
}
