// Stands in for the shop's HTTP server, which cannot be had: a small server on 127.0.0.1 that keeps its
// state in memory, seeded from shop-data.json, and answers the app's endpoints in the app's reply
// envelope {"code":0,"message":"success","data":...}. Each package's endpoints live in their own class.
package com.bratetra.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ShopServer {
    /** An endpoint: computes the reply's data from the request and the state, or throws ApiError. */
    public interface Endpoint {
        Object handle(Request request) throws ApiError;
    }

    /** A refused request: its code and message go into the envelope. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** What the app sent. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        /** The JSON body as an object (empty when there is none). */
        public JSONObject json() {
            Object parsed = body == null || body.isBlank() ? null : JSON.parse(body);
            return parsed instanceof JSONObject ? (JSONObject) parsed : new JSONObject();
        }

        /** A query parameter, else a field of the JSON body. */
        public String param(String key) {
            String value = query.get(key);
            return value != null ? value : json().getString(key);
        }

        public String token() {
            return headers.getOrDefault("x-user-token", "");
        }
    }

    private static ShopServer instance;
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Paths whose next requests fail as an unreachable server would (HTTP 503), with how many are left. */
    public final Map<String, Integer> outages = new HashMap<>();
    /** The whole state: the data file's content, changed by the requests. */
    public ShopState state;

    private ShopServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.createContext("/img/", this::image);
        http.setExecutor(Executors.newCachedThreadPool());
        reset();
        CoreApi.register(this);
        for (String name : new String[]{"BagApi", "MainApi", "BrowseApi", "CheckoutApi", "MineApi"}) {
            try {
                Class.forName("com.bratetra.server." + name).getMethod("register", ShopServer.class).invoke(null, this);
            } catch (ClassNotFoundException ignored) {
                // that package's endpoints are not in the build
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        http.start();
    }

    /** Starts the server once and points the app at it (AppConfig.BASE_URL reads shop.base.url). */
    public static synchronized ShopServer start() {
        if (instance == null) {
            try {
                instance = new ShopServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("shop.base.url", instance.url());
        }
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Back to the data file's state. */
    public synchronized void reset() {
        state = ShopState.load();
        outages.clear();
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(exchange.getRequestMethod(), path, read(exchange.getRequestBody()));
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    request.query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        JSONObject reply = new JSONObject(true);
        int status = 200;
        Endpoint endpoint = endpoints.get(path);
        if (outages.merge(path, -1, Integer::sum) >= 0) {
            status = 503;
            reply.put("code", 503);
            reply.put("message", "Service unavailable");
        } else if (endpoint == null) {
            status = 404;
            reply.put("code", 404);
            reply.put("message", "No such endpoint: " + path);
        } else {
            try {
                Object data;
                synchronized (this) {
                    data = endpoint.handle(request);
                }
                reply.put("code", 0);
                reply.put("message", "success");
                reply.put("data", data);
            } catch (ApiError e) {
                reply.put("code", e.code);
                reply.put("message", e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                reply.put("code", 500);
                reply.put("message", String.valueOf(e));
            }
        }
        byte[] bytes = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect)
                .replace("{img}", url() + "img").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Product pictures, flags and icons: a plain square in a colour of the name's own. */
    private void image(HttpExchange exchange) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = exchange.getRequestURI().getPath().hashCode() & 0xFFFFFF;
        for (int i = 0; i < 64; i++) {
            image.setRGB(i % 8, i / 8, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
