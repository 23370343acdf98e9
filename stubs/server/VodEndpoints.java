/*
 * Part of the stand-in for the app's server (see ApiStubServer): the on-demand video service, an
 * outside service that ServerUrls.videoOnDemandUrl points under /vod/<host>/ here. It answers plain
 * JSON (no API envelope), as that service does:
 *   POST .../connect/token   (form grant_type, scope, client_id, client_secret) issues a token,
 *                            stored under /vod/tokens/<token> with the client sent, and answers
 *                            {"access_token": <token>}
 *   GET  .../videos          with "Authorization: Bearer <an issued token>" answers
 *                            {"videos": [the objects stored under that path]}; 401 without one
 * Only what the app or a test stored is answered.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

final class VodEndpoints {

    private VodEndpoints() {
    }

    static void answer(ApiStubServer store, HttpExchange exchange) throws IOException {
        String path = ApiStubServer.normalize(exchange.getRequestURI().getPath());
        String method = exchange.getRequestMethod();
        JsonObject result = new JsonObject();
        int status = 200;
        if (method.equals("POST") && path.endsWith("/connect/token")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject client = form(body);
            String token = UUID.randomUUID().toString();
            store.put("/vod/tokens/" + token, client);
            result.addProperty("access_token", token);
        } else if (method.equals("GET") && path.endsWith("/videos")) {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization != null && authorization.startsWith("Bearer ")
                    && store.get("/vod/tokens/" + authorization.substring(7)) != null) {
                result.add("videos", store.children(path));
            } else {
                status = 401;
            }
        } else {
            status = 404;
        }
        byte[] bytes = new Gson().toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The form body (a=b&c=d) as a JSON object of strings. */
    private static JsonObject form(String form) {
        JsonObject object = new JsonObject();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                object.addProperty(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return object;
    }
}
