/*
 * Stand-in for the app's own REST server, which can't be had here. A small local HTTP server
 * (the JDK's com.sun.net.httpserver) that stores what is sent to it and answers from that; it has
 * no canned answers. The app reaches it through the API base-URL setting (preference
 * "api.base_url", or the system property of the same name; see app.server.config.ServerUrls).
 *
 * Generic resource rules (paths as the app sends them, e.g. /api/v1/club/5/goals?sync_from=0; the
 * query is ignored):
 *   POST   P  body {..}      stores the object at P/<id> (an "id" is given when it has none)
 *   POST   P  body [..]      stores each element the same way
 *   PUT    P  body {..}      stores the object at P (merged into what is there)
 *   PUT    P  body [..]      stores each element at P/<its id>
 *   GET    P                 the object stored at P, else the list of objects stored under P
 *   DELETE P                 removes P and what is stored under it
 * Sync and paging (the query of a list GET):
 *   sync_from=T              only the objects stored/changed at or after T (seconds; a value above
 *                            10^11 is read as milliseconds), plus the ones deleted since then, each
 *                            as its last state with "deleted": 1; T = 0 (a first sync) lists the
 *                            live objects only
 *   page=N&max_results=M     the N-th slice (from 1) of M objects of that list
 * Every answer is the API envelope {"statusCode","statusMessage","timestamp" (seconds),"result"};
 * a list answer also has "result_count", the number of objects in it.
 * An endpoint that these rules don't cover is added with route(...) in Endpoints.java (one line
 * each, answering from the store).
 *
 * Run: java -cp <classes:gson> server.ApiStubServer [port]   (prints the base URL)
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class ApiStubServer {

    /** One request as the endpoints see it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String query;
        public final JsonElement body;
        /** The Authorization header as sent, or null. */
        public String authorization;

        Call(String method, String path, String query, JsonElement body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        public String param(String name) {
            if (query == null) return null;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) return pair.substring(eq + 1);
            }
            return null;
        }
    }

    /** An endpoint answers a call from the store; the value returned goes under "result". */
    public interface Endpoint {
        JsonElement answer(Call call, ApiStubServer store) throws ApiError;
    }

    /** Thrown by an endpoint to answer with an error status. */
    public static final class ApiError extends Exception {
        public final int status;
        /** Fields that the answer carries beside the envelope's (e.g. a refused sign-in's device list), or null. */
        public JsonObject fields;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Endpoint endpoint;

        Route(String method, String pattern, Endpoint endpoint) {
            this.method = method;
            this.pattern = split(pattern);
            this.endpoint = endpoint;
        }

        boolean matches(String method, String[] path) {
            if (!this.method.equals(method) || pattern.length != path.length) return false;
            for (int i = 0; i < path.length; i++) {
                if (!pattern[i].equals("*") && !pattern[i].equals(path[i])) return false;
            }
            return true;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, JsonElement> store = new TreeMap<>();
    /** When each stored path was last stored or changed, and the objects deleted, in seconds. */
    private final Map<String, Long> changed = new TreeMap<>();
    private final Map<String, JsonObject> deleted = new TreeMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private HttpServer http;

    public ApiStubServer() {
        Endpoints.addTo(this);
    }

    /** Adds an endpoint; a path segment "*" matches any one segment. */
    public ApiStubServer route(String method, String path, Endpoint endpoint) {
        routes.add(new Route(method, path, endpoint));
        return this;
    }

    public static ApiStubServer start(int port) throws IOException {
        ApiStubServer server = new ApiStubServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.createContext("/ip", AccountEndpoints::ipAddress);
        server.http.createContext("/vod", exchange -> VodEndpoints.answer(server, exchange));
        server.http.setExecutor(Executors.newCachedThreadPool());
        server.http.start();
        return server;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** The value for the app's API base-URL setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The requests received, "METHOD path?query", oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    // ----- the store -----

    public synchronized JsonElement get(String path) {
        return store.get(normalize(path));
    }

    public synchronized void put(String path, JsonElement value) {
        String key = normalize(path);
        store.put(key, value);
        changed.put(key, now());
        deleted.remove(key);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The objects stored directly under path, in key order. */
    public synchronized JsonArray children(String path) {
        return children(path, 0);
    }

    /**
     * The objects stored directly under path and changed at or after since (seconds), in key
     * order; with since > 0 the ones deleted since then follow, flagged "deleted": 1.
     */
    public synchronized JsonArray children(String path, long since) {
        String prefix = normalize(path) + "/";
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : store.entrySet()) {
            if (isChild(prefix, e.getKey()) && changed.getOrDefault(e.getKey(), 0L) >= since) {
                list.add(e.getValue());
            }
        }
        if (since > 0) {
            for (Map.Entry<String, JsonObject> e : deleted.entrySet()) {
                if (isChild(prefix, e.getKey()) && changed.getOrDefault(e.getKey(), 0L) >= since) {
                    list.add(e.getValue());
                }
            }
        }
        return list;
    }

    private static boolean isChild(String prefix, String key) {
        return key.startsWith(prefix) && key.indexOf('/', prefix.length()) < 0;
    }

    /** Removes path and what is under it; a removed object is kept as deleted for later syncs. */
    public synchronized JsonElement remove(String path) {
        String key = normalize(path);
        store.keySet().removeIf(k -> k.startsWith(key + "/"));
        JsonElement removed = store.remove(key);
        if (removed == null) return JsonNull.INSTANCE;
        if (removed.isJsonObject()) {
            JsonObject tombstone = removed.getAsJsonObject().deepCopy();
            tombstone.addProperty("deleted", 1);
            deleted.put(key, tombstone);
            changed.put(key, now());
        }
        return removed;
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    private synchronized JsonElement storeItem(String path, JsonElement item) {
        if (item.isJsonObject()) {
            JsonObject object = item.getAsJsonObject();
            if (!object.has("id") || object.get("id").isJsonNull()) object.addProperty("id", nextId());
            put(path + "/" + object.get("id").getAsString(), object);
        } else {
            put(path + "/" + nextId(), item);
        }
        return item;
    }

    private synchronized JsonElement answerGeneric(Call call) throws ApiError {
        switch (call.method) {
            case "GET": {
                JsonElement stored = store.get(call.path);
                return stored != null ? stored : page(call, children(call.path, syncFrom(call)));
            }
            case "POST":
                return storeEach(call);
            case "PUT":
                if (call.body.isJsonArray()) return storeEach(call);
                JsonElement old = store.get(call.path);
                if (old != null && old.isJsonObject() && call.body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : call.body.getAsJsonObject().entrySet()) {
                        old.getAsJsonObject().add(e.getKey(), e.getValue());
                    }
                    changed.put(call.path, now());
                    return old;
                }
                put(call.path, call.body);
                return call.body;
            case "DELETE":
                return remove(call.path);
            default:
                throw new ApiError(405, "Method not allowed");
        }
    }

    /** The sync_from of a call in seconds (0 when not given). */
    static long syncFrom(Call call) {
        String value = call.param("sync_from");
        if (value == null || value.isEmpty()) return 0;
        long time = (long) Double.parseDouble(value);
        return time > 100_000_000_000L ? time / 1000 : time;
    }

    /** The page=N (from 1) of max_results=M slice of a list, or the whole list without them. */
    static JsonArray page(Call call, JsonArray list) {
        String page = call.param("page");
        String max = call.param("max_results");
        if (page == null || max == null) return list;
        int size = Integer.parseInt(max);
        int from = (Math.max(1, Integer.parseInt(page)) - 1) * size;
        JsonArray slice = new JsonArray();
        for (int i = from; i < list.size() && i < from + size; i++) slice.add(list.get(i));
        return slice;
    }

    private JsonElement storeEach(Call call) {
        if (!call.body.isJsonArray()) return storeItem(call.path, call.body);
        for (JsonElement item : call.body.getAsJsonArray()) storeItem(call.path, item);
        return call.body;
    }

    // ----- HTTP -----

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String message = "OK";
        JsonElement result;
        JsonObject fields = null;
        try {
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonElement body;
            if (contentType != null && contentType.startsWith("multipart/")) {
                // A file upload: only its size is kept, the bytes are not JSON.
                JsonObject upload = new JsonObject();
                upload.addProperty("size", exchange.getRequestBody().readAllBytes().length);
                upload.addProperty("content_type", contentType);
                body = upload;
            } else {
                String raw = readAll(exchange.getRequestBody());
                body = raw.trim().isEmpty() ? new JsonObject() : parseBody(raw);
            }
            Call call = new Call(exchange.getRequestMethod(), normalize(exchange.getRequestURI().getPath()),
                    exchange.getRequestURI().getRawQuery(), body);
            call.authorization = exchange.getRequestHeaders().getFirst("Authorization");
            synchronized (this) {
                log.add(call.method + " " + exchange.getRequestURI());
            }
            result = dispatch(call);
        } catch (ApiError e) {
            status = e.status;
            message = e.getMessage();
            result = JsonNull.INSTANCE;
            fields = e.fields;
        } catch (RuntimeException e) {
            status = 400;
            message = String.valueOf(e.getMessage());
            result = JsonNull.INSTANCE;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("statusCode", status);
        envelope.addProperty("statusMessage", message);
        envelope.addProperty("timestamp", System.currentTimeMillis() / 1000);
        envelope.add("result", result);
        if (result.isJsonArray()) envelope.addProperty("result_count", result.getAsJsonArray().size());
        if (fields != null) for (Map.Entry<String, JsonElement> field : fields.entrySet()) envelope.add(field.getKey(), field.getValue());
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement dispatch(Call call) throws ApiError {
        String[] path = split(call.path);
        for (Route route : routes) {
            if (route.matches(call.method, path)) return route.endpoint.answer(call, this);
        }
        return answerGeneric(call);
    }

    /** JSON bodies as sent; a form body (a=b&c=d) is stored as an object of strings. */
    private static JsonElement parseBody(String raw) {
        String text = raw.trim();
        if (text.startsWith("{") || text.startsWith("[")) return JsonParser.parseString(text);
        JsonObject form = new JsonObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.addProperty(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    static String normalize(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static String[] split(String path) {
        String p = normalize(path);
        return p.equals("/") ? new String[0] : p.substring(1).split("/");
    }

    public static void main(String[] args) throws IOException {
        ApiStubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }
}
