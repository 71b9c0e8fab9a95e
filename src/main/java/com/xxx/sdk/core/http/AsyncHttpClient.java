package com.xxx.sdk.core.http;

import com.xxx.sdk.core.http.entity.IHttpEntity;
import com.xxx.sdk.core.http.methods.HttpGet;
import com.xxx.sdk.core.http.methods.HttpPost;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Runs each request as a task on the supplied executor, so listener callbacks arrive on an
 * executor thread, not the caller's.
 */
public class AsyncHttpClient implements IHttpClient {

	private ExecutorService executor;
	
	/**
	 * One flag for the whole client: set when any request is queued, cleared when any request
	 * finishes.
	 */
	private boolean isWaiting;
	
	public AsyncHttpClient(ExecutorService executor) {
		this.executor = executor;
	}
	
	@Override
	public void get(final String url, final IHttpClientListener listener) {
		// Set before queuing, so isWaiting() is already true when this returns.
		isWaiting = true;
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				HttpGet get = new HttpGet(url);
				String result = get.execute();
				// Cleared before the listener runs.
				isWaiting = false;
				if (listener != null) {
					// A null result from execute() means failure; any non-null string, even an
					// empty one, goes to onSuccess.
					if (result != null) {
						listener.onSuccess(result);
					} else {
						listener.onFail();
					}
				}
			}
		});
	}

	@Override
	public void get(final String url, final Map<String, String> params, final IHttpClientListener listener) {
		isWaiting = true;
		executor.execute(new Runnable() {
			@Override
			public void run() {
                // Exceptions are caught and printed here, and in that case the listener is not
                // called.
                try {
                    HttpGet get = new HttpGet(url, params);
                    String result = get.execute();
                    isWaiting = false;
                    if (listener != null) {
                        if (result != null) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFail();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
			}
		});
	}
	
	@Override
	public boolean isWaiting() {
		return isWaiting;
	}

	@Override
	public void post(final String url, final IHttpClientListener listener) {
		isWaiting = true;
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				HttpPost post = new HttpPost(url);
				String result = post.execute();
				isWaiting = false;
				if (listener != null) {
					if (result != null) {
						listener.onSuccess(result);
					} else {
						listener.onFail();
					}
				}
			}
		});
	}

	@Override
	public void post(final String url, final IHttpEntity params, final IHttpClientListener listener) {
		isWaiting = true;
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				HttpPost post = new HttpPost(url, params);
				String result = post.execute();
				isWaiting = false;
				if (listener != null) {
					if (result != null) {
						listener.onSuccess(result);
					} else {
						listener.onFail();
					}
				}
			}
		});
	}

	@Override
	public void post(final String url, final Map<String, String> params, final IHttpClientListener listener) {
		isWaiting = true;
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				HttpPost post = new HttpPost(url, params);
				String result = post.execute();
				isWaiting = false;
				if (listener != null) {
					if (result != null) {
						listener.onSuccess(result);
					} else {
						listener.onFail();
					}
				}
			}
		});
	}
}
