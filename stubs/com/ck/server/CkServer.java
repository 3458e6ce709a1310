// Stand-in for the CK server: a small HTTP server on the host/port of a base URL, answering the CKSDK's
// host check, login, order, event, config and plugin-download requests from stubs/ck_server_data.json;
// any other path gets 404.
package com.ck.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class CkServer implements HttpHandler {
	private static final String DATA_FILE = "stubs/ck_server_data.json";
	private static final String PLUGIN_APK = "target/adplugin.apk";

	private final String baseUrl;
	private final JSONObject parts;
	private final JSONObject payCodes;
	private final List<Map.Entry<String, JSONObject>> requests = new ArrayList<Map.Entry<String, JSONObject>>();
	private final AtomicLong orderIds = new AtomicLong(System.currentTimeMillis());
	private HttpServer server;

	private CkServer(String baseUrl) throws IOException, JSONException {
		this.baseUrl = baseUrl;
		String text = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
		JSONObject data = new JSONObject(text.replace("${base}", baseUrl));
		parts = data.getJSONObject("parts");
		payCodes = data.getJSONObject("payCodes");
	}

	/** Starts a server bound to the host and port of baseUrl, e.g. "http://127.0.0.1:18088". */
	public static CkServer start(String baseUrl) {
		try {
			CkServer ck = new CkServer(baseUrl);
			URI uri = URI.create(baseUrl);
			ck.server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
			ck.server.createContext("/", ck);
			ck.server.start();
			return ck;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (JSONException e) {
			throw new IllegalStateException("bad " + DATA_FILE, e);
		}
	}

	public void stop() {
		server.stop(0);
	}

	/** The params of each request whose path starts with the given one, in order (e.g. "/event": the events). */
	public synchronized List<JSONObject> requests(String path) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (Map.Entry<String, JSONObject> request : requests) {
			if (request.getKey().startsWith(path)) {
				found.add(request.getValue());
			}
		}
		return found;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if (path.equals("/plugin/adplugin.apk")) {
				File apk = new File(PLUGIN_APK);
				if (apk.isFile()) {
					send(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(apk.toPath()));
				} else {
					send(exchange, 404, "text/plain", "no plugin apk".getBytes(StandardCharsets.UTF_8));
				}
				return;
			}
			JSONObject answer = answer(path, parseBody(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			if (answer == null) {
				send(exchange, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
				return;
			}
			send(exchange, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private JSONObject answer(String path, JSONObject params) throws JSONException {
		synchronized (this) {
			requests.add(new AbstractMap.SimpleEntry<String, JSONObject>(path, params));
		}
		if (path.equals("/ck/online/app/login") || path.startsWith("/netpay/login/")) {
			String userId = verifyInfo(params).optString("userId");
			if (userId.isEmpty()) {
				return reply(1, "no userId", null);
			}
			return reply(0, "", new JSONObject().put("uid", "ck" + userId).put("token", UUID.randomUUID().toString()));
		}
		if (path.equals("/ck/online/app/pay") || path.startsWith("/netpay/pay/")) {
			String productId = params.optString("productId");
			String payCode = payCodes.optString(productId, null);
			if (payCode == null) {
				return reply(-1, "unknown product " + productId, null);
			}
			return reply(0, "", new JSONObject().put("orderId", String.valueOf(orderIds.incrementAndGet()))
					.put("payCode", payCode).put("callBackUrl", baseUrl + "/ck/pay/notify"));
		}
		if (path.equals("/event")) {
			JSONObject result = new JSONObject();
			if ("0".equals(params.optString("type"))) {
				result.put("personal", parts.getJSONObject("personal"));
			}
			return reply(0, "", result);
		}
		if (path.equals("/ck/app/paymentway/payway")) {
			JSONObject result = new JSONObject();
			for (String part : params.optString("rqType").split(",")) {
				if (parts.has(part.trim())) {
					result.put(part.trim(), parts.get(part.trim()));
				}
			}
			return reply(0, "", result);
		}
		if (path.equals("/")) {
			return reply(0, "", null);
		}
		return null;
	}

	private static JSONObject verifyInfo(JSONObject params) throws JSONException {
		Object info = params.opt("verifyInfo");
		if (info instanceof JSONObject) {
			return (JSONObject) info;
		}
		String text = info == null ? "" : info.toString().trim();
		return text.startsWith("{") ? new JSONObject(text) : new JSONObject();
	}

	private static JSONObject reply(int resultCode, String errMsg, JSONObject result) throws JSONException {
		JSONObject reply = new JSONObject().put("resultCode", resultCode).put("errMsg", errMsg);
		return result == null ? reply : reply.put("result", result);
	}

	/** The body as JSON, or as form fields (application/x-www-form-urlencoded). */
	private static JSONObject parseBody(String body) throws Exception {
		body = body.trim();
		if (body.startsWith("{")) {
			return new JSONObject(body);
		}
		JSONObject form = new JSONObject();
		for (String pair : body.split("&")) {
			if (!pair.isEmpty()) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
			}
		}
		return form;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
