/*
 * Starts an HTTP server on a free loopback port with four routes; pay and statistics requests are
 * parsed from their query strings, recorded in hits and answered, while the IP lookup echoes the
 * caller's address. The pay route books orders under sequential numbers LS1, LS2 and so on, and
 * answers later checks of those numbers from the orders map, inside a status/msg/data JSON
 * envelope whose status is 1 when nothing matched. proxyHere reads the bound port, so it works
 * only after construction.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.cocos2dx.cpp.utils.MD5Util;

/**
 * Stand-in for the game's servers, on 127.0.0.1: the pay server (/lrsht/ws), the statistics servers
 * (/IF2.php, /service_htpay.php) and the IP-area lookup (/iplookup/iplookup.php). The app's fixed
 * http:// addresses reach it through the JVM's http.proxyHost/http.proxyPort (see proxyHere).
 * No payment can happen here, so every booked order checks unpaid.
 */
public class StandInServer {

    /** Each request but the IP-area lookups: its query parameters, and its path under "path". */
    public final List<Map<String, String>> hits = new CopyOnWriteArrayList<>();
    /** Each booked order by its number: the booking's parameters. */
    public final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();

    private final AtomicInteger orderCount = new AtomicInteger();
    private final HttpServer server;

    public StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/lrsht/ws", exchange -> answer(exchange, pay(record(exchange))));
        server.createContext("/IF2.php", this::recordHit);
        server.createContext("/service_htpay.php", this::recordHit);
        server.createContext("/iplookup/iplookup.php", exchange -> answer(exchange,
                "{\"ret\":-1,\"ip\":\"" + exchange.getRemoteAddress().getAddress().getHostAddress() + "\"}"));
        server.start();
    }

    /** Sends the JVM's plain http requests to this server. */
    public void proxyHere() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private String pay(Map<String, String> params) {
        Map<String, Object> data = new HashMap<>();
        if ("book".equals(params.get("method")) && params.containsKey("uid")) {
            String orderNo = "LS" + orderCount.incrementAndGet();
            orders.put(orderNo, params);
            data.put("orderNo", orderNo);
            data.put("appid", "wxlangshastandin");
            data.put("partnerid", "10000001");
            data.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("packageValue", "Sign=WXPay");
            data.put("sign", MD5Util.getMD5String(data.toString()).toUpperCase());
            params.put("prepayid", (String) data.get("prepayid"));
        } else if ("check".equals(params.get("method")) && orders.containsKey(params.get("orderNo"))) {
            // No price list here: an order costs its eventId in yuan.
            data.put("cash", orders.get(params.get("orderNo")).get("eventId"));
            data.put("result", "unpaid");
            data.put("source", "wx");
            data.put("coin", "0");
        }
        Map<String, Object> response = new HashMap<>();
        if (data.isEmpty()) {
            response.put("status", 1);
            response.put("msg", "cannot serve " + params);
        } else {
            response.put("status", 0);
            response.put("msg", "ok");
            response.put("data", data);
        }
        return new Gson().toJson(response);
    }

    private void recordHit(HttpExchange exchange) throws IOException {
        record(exchange);
        answer(exchange, "ok");
    }

    private Map<String, String> record(HttpExchange exchange) {
        Map<String, String> hit = params(exchange);
        hit.put("path", exchange.getRequestURI().getPath());
        hits.add(hit);
        System.out.println("server got: " + hit);
        return hit;
    }

    private static Map<String, String> params(HttpExchange exchange) {
        Map<String, String> params = new ConcurrentHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            params.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
