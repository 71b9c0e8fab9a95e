/*
 * Sends one blocking request through HttpURLConnection and reads the answer as text; HttpPost
 * reuses encode for its form bodies and send for its POSTs, so both share the same timeouts and
 * the same null-on-failure rule.
 */
package com.xxx.sdk.core.http.methods;

import com.xxx.sdk.core.http.entity.IHttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * execute() returns the body of a 200 answer, and null on any failure.
 */
public class HttpGet {
	private String url;

	public HttpGet(String url) {
		this.url = url;
	}

	public HttpGet(String url, Map<String, String> params) {
		this(url + (url.contains("?") ? "&" : "?") + encode(params));
	}

	public String execute() {
		return send("GET", url, null);
	}

	/** The params URL-encoded (UTF-8) as key=value pairs joined by '&', in the map's own order. */
	static String encode(Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		try {
			// A null key or value makes URLEncoder.encode throw, and that reaches the caller of
			// the constructor, not send.
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}

	static String send(String method, String url, IHttpEntity entity) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod(method);
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			if (entity != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", entity.getContentType());
				// The body is written before getResponseCode, which completes the request and
				// reads the status line.
				OutputStream out = conn.getOutputStream();
				out.write(entity.getContent());
				out.close();
			}
			// Any status but 200, other 2xx codes included, gives null without reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) != -1; ) {
				body.write(buf, 0, n);
			}
			in.close();
			// Decoded as UTF-8 whatever charset the response declares.
			return body.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
