package com.xxx.sdk.core.http;

import com.xxx.sdk.core.http.entity.IHttpEntity;
import com.xxx.sdk.core.http.methods.HttpGet;
import com.xxx.sdk.core.http.methods.HttpPost;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs each GET or POST on the injected executor, so every call returns at once. A queued task
 * builds an HttpGet or HttpPost and executes it, then passes a non-null body to onSuccess or a
 * null one to onFail. The listener runs on an executor thread, and a null listener drops the
 * result. One counter, shared by all methods, tracks requests queued but not yet finished, and
 * isWaiting reports it.
 */
public class AsyncHttpClient implements IHttpClient {

	/**
	 * Supplied by the caller, which owns its lifetime; every task runs on its threads.
	 */
	private ExecutorService executor;
	
	/**
	 * Requests queued and not yet finished, counted up when a request is queued and down when it
	 * finishes.
	 */
	private final AtomicInteger waiting = new AtomicInteger();
	
	public AsyncHttpClient(ExecutorService executor) {
		this.executor = executor;
	}
	
	@Override
	public void get(final String url, final IHttpClientListener listener) {
		// Counted before queuing, so isWaiting() is already true when this returns.
		waiting.incrementAndGet();
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				HttpGet get = new HttpGet(url);
				String result = get.execute();
				// Counted down before the listener runs.
				waiting.decrementAndGet();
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
	public void get(final String url, final Map<String, String> params, final IHttpClientListener listener) {
		// Counted and called back in the same order as get(url, listener).
		waiting.incrementAndGet();
		executor.execute(new Runnable() {
			@Override
			public void run() {
                // A request that can't be built is printed here and ends in onFail.
                String result = null;
                try {
                    HttpGet get = new HttpGet(url, params);
                    result = get.execute();
                }catch (Exception e){
                    e.printStackTrace();
                }
                waiting.decrementAndGet();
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
	public boolean isWaiting() {
		// True while at least one request is queued or executing; for example, three queued and
		// two finished leaves 1, so this returns true.
		return waiting.get() > 0;
	}

	/**
	 * The POST overloads differ only in what HttpPost is built from: the URL alone, an IHttpEntity
	 * or a string map.
	 */
	@Override
	public void post(final String url, final IHttpClientListener listener) {
		waiting.incrementAndGet();
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				HttpPost post = new HttpPost(url);
				String result = post.execute();
				// Decremented before the callback, so a listener that checks isWaiting no longer
				// counts its own request.
				waiting.decrementAndGet();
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
		waiting.incrementAndGet();
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				HttpPost post = new HttpPost(url, params);
				String result = post.execute();
				waiting.decrementAndGet();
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
		waiting.incrementAndGet();
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				HttpPost post = new HttpPost(url, params);
				String result = post.execute();
				waiting.decrementAndGet();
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
