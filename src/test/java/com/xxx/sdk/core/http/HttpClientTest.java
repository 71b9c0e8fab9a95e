/*
 * Checks HttpClient against a local HttpServer whose /echo handler returns what it received, so
 * each test compares the echo with what the client should have sent. Listener results land in a
 * queue that answer() reads, and the client is initialised before and destroyed after every test.
 */
package com.xxx.sdk.core.http;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.xxx.sdk.core.http.entity.ByteArrayEntity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpClientTest {
	private HttpServer server;
	private String base;
	/**
	 * Holds results in arrival order; a blocking queue lets the test thread wait for a callback
	 * that may come from another thread.
	 */
	private final BlockingQueue<String> answers = new LinkedBlockingQueue<String>();
	private final IHttpClientListener listener = new IHttpClientListener() {
		public void onSuccess(String result) {
			answers.add("success:" + result);
		}

		public void onFail() {
			answers.add("fail");
		}
	};

	/** The server answers /echo with what reached it: method, query, content type and body. */
	@Before
	public void setUp() throws IOException {
		// Port 0 lets the system pick a free port, which base then reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				InputStream in = exchange.getRequestBody();
				String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				// An absent query or Content-Type prints as "null" and an empty body leaves a
				// trailing space, hence the GET echo ending in "null ".
				byte[] echo = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
						+ exchange.getRequestHeaders().getFirst("Content-Type") + " " + body).getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, echo.length);
				OutputStream out = exchange.getResponseBody();
				out.write(echo);
				out.close();
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		HttpClient.getInstance().init();
	}

	@After
	public void tearDown() {
		HttpClient.getInstance().destroy();
		server.stop(0);
	}

	private String answer() throws InterruptedException {
		// Waits up to 10 s and then returns null, so the assertion fails instead of the test
		// hanging.
		return answers.poll(10, TimeUnit.SECONDS);
	}

	@Test
	public void getSendsParamsAsQuery() throws Exception {
		Map<String, String> params = new LinkedHashMap<String, String>();
		// LinkedHashMap keeps b before a in the query; the space becomes "+" and 元 its UTF-8 bytes
		// percent-encoded.
		params.put("b", "x y");
		params.put("a", "元");
		HttpClient.getInstance().get(base + "/echo", params, listener);
		assertEquals("success:GET b=x+y&a=%E5%85%83 null ", answer());
	}

	@Test
	public void postSendsEntityWithItsContentType() throws Exception {
		HttpClient.getInstance().post(base + "/echo", new ByteArrayEntity("<xml/>".getBytes(), "text/xml"), listener);
		assertEquals("success:POST null text/xml <xml/>", answer());
	}

	@Test
	public void notFoundEndsInOnFail() throws Exception {
		// No context matches /missing, so the server answers 404 and the client reports onFail.
		HttpClient.getInstance().get(base + "/missing", listener);
		assertEquals("fail", answer());
	}
}
