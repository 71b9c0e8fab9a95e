/*
 * Stand-in for the SDK's order server, which can't be had here. It takes the form that
 * PayManager.reqOrderInfo posts, at the path of SdkConfig.getOrderUrl(), checks "sign" by
 * GUtils.md5Sign's rule with the key it holds for "gameAppId", and answers
 * {"code":0,"orderInfo":"<a new order number>"} when the sign holds, else {"code":1}.
 * For X-coin (payType 4) code 0 means paid.
 * Run: OrderServer <port> <appID> <appKey> (see the README).
 */
package com.xxx.sdk.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.xxx.sdk.core.utils.GUtils;
import com.xxx.sdk.plugin.data.SdkConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class OrderServer {

	public static HttpServer start(int port, final String appID, final String appKey) throws IOException {
		final AtomicLong lastOrder = new AtomicLong(System.currentTimeMillis());
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext(new URL(new SdkConfig().getOrderUrl()).getPath(), new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> form = readForm(exchange.getRequestBody());
				String sign = form.remove("sign");
				String answer = "{\"code\":1}";
				if (appID.equals(form.get("gameAppId")) && GUtils.md5Sign(form, appKey).equals(sign)) {
					answer = "{\"code\":0,\"orderInfo\":\"" + lastOrder.incrementAndGet() + "\"}";
				}
				System.out.println("order server: payType " + form.get("payType") + " -> " + answer);
				byte[] body = answer.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	/** The url-encoded pairs in the order they came. */
	private static Map<String, String> readForm(InputStream in) throws IOException {
		Map<String, String> form = new LinkedHashMap<String, String>();
		for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("order server for app " + args[1] + " on port " + args[0]);
	}
}
