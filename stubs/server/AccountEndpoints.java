/*
 * Part of the stand-in for the app's server (see ApiStubServer): the account endpoints of the
 * access screens. Registering stores the account (e-mail, password, user) under /accounts/<e-mail>;
 * user/current answers (GET) or updates (PUT) the user of the basic-auth credentials sent, or
 * 401. A sign-in that names its install (install_guid) adds it to the account's "installs"; once these reach the
 * account's stored "device_limit", a new install is refused (450) with the installs available for swap, unless the
 * sign-in names one of them to sign out (deactivate_install_guid), which it then replaces. A club's custom-ID sign-up (activate_user) registers or connects an account the same way.
 * Nothing is canned: an account exists only once the app registered it (or a test stored it).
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
            server.route("POST", prefix + "club/*/member/activate_user", AccountEndpoints::activateUser);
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
        return register(call.body.getAsJsonObject(), store);
    }

    private static JsonObject register(JsonObject body, ApiStubServer store) throws ApiStubServer.ApiError {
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

    /**
     * A club's custom-ID sign-up (POST club/<id>/member/activate_user). Its "data" is the sign-up encrypted as the
     * app's AesCipherHelper does: AES-CBC with the first 32 hex digits of the SHA-256 of the club id's checksum as the
     * key, and a random 16-character prefix, so that the IV (not sent) spoils only that prefix. A new e-mail is
     * registered as PUT user does, the member identifiers kept with the account; an e-mail already registered
     * answers multiple_accounts_found, unless the sign-up connects to the existing account (connect_to_existing)
     * with its password (else invalid_password_content), which adds the identifiers to that account.
     */
    private static JsonElement activateUser(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        String[] path = call.path.split("/");
        long clubId = 0;
        for (int i = 0; i + 1 < path.length; i++) {
            if (path[i].equals("club")) clubId = Long.parseLong(path[i + 1]);
        }
        JsonObject signUp;
        try {
            String checksum = String.valueOf(clubId * (clubId + 65) * 754 + 9476221);
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(checksum.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(hex.substring(0, 32).getBytes(StandardCharsets.UTF_8), "AES"),
                    new javax.crypto.spec.IvParameterSpec(new byte[16]));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(call.body.getAsJsonObject().get("data").getAsString()));
            signUp = com.google.gson.JsonParser.parseString(new String(plain, 16, plain.length - 16, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.security.GeneralSecurityException | RuntimeException e) {
            throw new ApiStubServer.ApiError(400, "request_invalid");
        }
        String email = signUp.has("email") ? signUp.get("email").getAsString().trim() : "";
        synchronized (store) {
            JsonObject account = account(store, email);
            if (account == null) {
                JsonObject user = register(signUp, store);
                account(store, email).add("member_identifier", signUp.get("member_identifier"));
                return user;
            }
            if (!signUp.has("connect_to_existing") || !signUp.get("connect_to_existing").getAsBoolean()) {
                throw new ApiStubServer.ApiError(409, "multiple_accounts_found");
            }
            if (!account.get("password").getAsString().equals(signUp.has("password") ? signUp.get("password").getAsString() : "")) {
                throw new ApiStubServer.ApiError(401, "invalid_password_content");
            }
            account.add("member_identifier", signUp.get("member_identifier"));
            return account.get("user");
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

    static JsonElement current(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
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
        if (call.param("install_guid") != null) signInInstall(call, account);
        return account.get("user");
    }

    private static void signInInstall(ApiStubServer.Call call, JsonObject account) throws ApiStubServer.ApiError {
        String install = java.net.URLDecoder.decode(call.param("install_guid"), StandardCharsets.UTF_8);
        String swapped = call.param("deactivate_install_guid") == null ? null : java.net.URLDecoder.decode(call.param("deactivate_install_guid"), StandardCharsets.UTF_8);
        synchronized (account) {
            if (!account.has("installs")) account.add("installs", new JsonArray());
            JsonArray installs = account.getAsJsonArray("installs");
            for (int i = installs.size() - 1; i >= 0; i--) {
                String id = installs.get(i).getAsJsonObject().get("install_id").getAsString();
                if (id.equals(install)) return;
                if (id.equals(swapped)) installs.remove(i);
            }
            if (account.has("device_limit") && installs.size() >= account.get("device_limit").getAsInt()) {
                ApiStubServer.ApiError refused = new ApiStubServer.ApiError(450, "Device limit reached");
                JsonObject limited = new JsonObject();
                limited.add("installs_available_for_swap", installs);
                refused.fields = new JsonObject();
                refused.fields.add("limited_device", limited);
                throw refused;
            }
            JsonObject added = new JsonObject();
            added.addProperty("install_id", install);
            added.addProperty("device_name", call.param("device_name") == null ? "" : java.net.URLDecoder.decode(call.param("device_name"), StandardCharsets.UTF_8));
            installs.add(added);
        }
    }
}
