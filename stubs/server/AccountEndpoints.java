/*
 * Part of the stand-in for the app's server (see ApiStubServer): the account endpoints of the
 * access screens. Registering stores the account (e-mail, password, user) under /accounts/<e-mail>;
 * user/current answers (GET) or updates (PUT) the user of the basic-auth credentials sent, or
 * 401. Nothing is canned: an account exists only once the app registered it (or a test stored it).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void addTo(ApiStubServer server) {
        for (String prefix : new String[]{"", "*/", "*/*/"}) {
            server.route("PUT", prefix + "user", AccountEndpoints::register);
            server.route("GET", prefix + "user/current", AccountEndpoints::current);
            server.route("PUT", prefix + "user/current", AccountEndpoints::update);
        }
        server.route("POST", "*/*/portal/create", AccountEndpoints::createClub);
    }

    /**
     * The public-IP lookup that registration asks first (an outside IP service, pointed here by the
     * api.base_url setting, see ServerUrls.ipLookupUrl): the caller's address as plain text, as that service answers.
     */
    static void ipAddress(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        byte[] bytes = exchange.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (java.io.OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A new coach's own club (POST portal/create, sent after registering): stored under /api/v0/club/<id> with the
     * name and phone sent, and the signed-in user made its coach and member.
     */
    private static JsonElement createClub(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        JsonObject user = current(call, store).getAsJsonObject();
        JsonObject body = call.body.getAsJsonObject();
        synchronized (store) {
            long id = store.nextId();
            JsonObject club = new JsonObject();
            club.addProperty("id", id);
            club.add("name", body.get("club_name"));
            club.add("phone", body.get("club_phone"));
            club.addProperty("timestamp_edit", System.currentTimeMillis() / 1000);
            store.put("/api/v0/club/" + id, club);
            for (String list : new String[]{"coach_clubs", "clubs"}) {
                if (!user.has(list) || !user.get(list).isJsonArray()) user.add(list, new JsonArray());
                user.getAsJsonArray(list).add(id);
            }
            user.addProperty("last_modified", System.currentTimeMillis() / 1000);
            return club;
        }
    }

    /** The stored account of an e-mail: {"email","password","user"}, or null. */
    static JsonObject account(ApiStubServer store, String email) {
        JsonElement account = store.get("/accounts/" + email.toLowerCase());
        return account != null && account.isJsonObject() ? account.getAsJsonObject() : null;
    }

    private static JsonElement register(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        JsonObject body = call.body.getAsJsonObject();
        String email = body.has("email") ? body.get("email").getAsString().trim() : "";
        String password = body.has("password") ? body.get("password").getAsString() : "";
        if (email.isEmpty() || password.isEmpty()) {
            throw new ApiStubServer.ApiError(400, "E-mail and password are required");
        }
        synchronized (store) {
            if (account(store, email) != null) {
                throw new ApiStubServer.ApiError(406, "E-mail address already in use");
            }
            JsonObject user = new JsonObject();
            user.addProperty("user_id", store.nextId());
            user.addProperty("email", email);
            user.addProperty("username", email.substring(0, Math.max(1, email.indexOf('@'))));
            user.addProperty("activated", 1);
            user.addProperty("last_modified", System.currentTimeMillis() / 1000);
            user.add("selected_metrics", new JsonArray());
            JsonObject account = new JsonObject();
            account.addProperty("email", email);
            account.addProperty("password", password);
            if (body.has("ipaddress")) account.add("ipaddress", body.get("ipaddress"));
            account.add("user", user);
            store.put("/accounts/" + email.toLowerCase(), account);
            return user;
        }
    }

    /** Profile edits: the fields sent are stored into the signed-in account's user. */
    private static JsonElement update(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        JsonObject user = current(call, store).getAsJsonObject();
        synchronized (store) {
            for (java.util.Map.Entry<String, JsonElement> field : call.body.getAsJsonObject().entrySet()) {
                user.add(field.getKey(), field.getValue());
            }
        }
        return user;
    }

    private static JsonElement current(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        String header = call.authorization;
        if (header == null || !header.startsWith("Basic ")) {
            throw new ApiStubServer.ApiError(401, "Not signed in");
        }
        String decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = decoded.indexOf(':');
        String email = colon < 0 ? decoded : decoded.substring(0, colon);
        String password = colon < 0 ? "" : decoded.substring(colon + 1);
        JsonObject account = account(store, email);
        if (account == null || !account.get("password").getAsString().equals(password)) {
            throw new ApiStubServer.ApiError(401, "Wrong e-mail or password");
        }
        return account.get("user");
    }
}
