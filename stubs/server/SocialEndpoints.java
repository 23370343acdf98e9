/*
 * Part of the stand-in for the app's server (see ApiStubServer): the community's endpoints that the
 * generic rules don't answer. PUT .../update/<id>/comment {"comment"} stores the comment, by the
 * signed-in caller, under .../update/<id>/comments/<comment id> (where GET .../update/<id>/comments
 * lists them) and answers it. GET .../user/search?query= answers the stored accounts' users whose
 * name holds the query (any case), as compact users, one page of max_results. Only what
 * the app or a test stored is answered. Groups are stored with the generic rules under .../group/<id>:
 * GET .../group/search?query= answers those whose name holds the query (one page of max_results),
 * GET .../group/joined those marked joined; PUT .../group/<id>/join with {"join":1|0} marks the group
 * joined or not and counts its members (nr_members).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

final class SocialEndpoints {

    private SocialEndpoints() {
    }

    static void addTo(ApiStubServer server) {
        for (String prefix : new String[]{"", "*/", "*/*/"}) {
            server.route("PUT", prefix + "update/*/comment", SocialEndpoints::comment);
            server.route("POST", prefix + "update/*/comment", SocialEndpoints::comment);
            server.route("GET", prefix + "user/search", SocialEndpoints::searchUsers);
            server.route("GET", prefix + "group/search", SocialEndpoints::searchGroups);
            server.route("GET", prefix + "group/joined", SocialEndpoints::joinedGroups);
            server.route("PUT", prefix + "group/*/join", SocialEndpoints::joinGroup);
        }
    }

    /** The user of the basic-auth credentials sent, or null. */
    private static JsonObject caller(ApiStubServer.Call call, ApiStubServer store) {
        String header = call.authorization;
        if (header == null || !header.startsWith("Basic ")) return null;
        String decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = decoded.indexOf(':');
        JsonObject account = AccountEndpoints.account(store, colon < 0 ? decoded : decoded.substring(0, colon));
        return account == null ? null : account.getAsJsonObject("user");
    }

    private static JsonElement comment(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        JsonObject body = call.body.isJsonObject() ? call.body.getAsJsonObject() : new JsonObject();
        if (!body.has("comment") || body.get("comment").getAsString().trim().isEmpty()) {
            throw new ApiStubServer.ApiError(400, "A comment needs a text");
        }
        JsonObject user = caller(call, store);
        JsonObject comment = new JsonObject();
        comment.addProperty("comment_id", store.nextId());
        comment.add("comment", body.get("comment"));
        comment.addProperty("timestamp", System.currentTimeMillis() / 1000);
        comment.addProperty("nr_likes", 0);
        comment.addProperty("user_liked", 0);
        comment.addProperty("user_avatar", "");
        if (user != null) {
            comment.add("user_id", user.get("user_id"));
            comment.add("user_displayname", user.has("username") ? user.get("username") : user.get("email"));
        }
        store.put(call.path + "s/" + comment.get("comment_id").getAsString(), comment);
        return comment;
    }

    private static JsonElement searchUsers(ApiStubServer.Call call, ApiStubServer store) {
        String query = call.param("query");
        String needle = query == null ? "" : query.toLowerCase(Locale.ROOT);
        int page = parseOr(call.param("page"), 1);
        int max = parseOr(call.param("max_results"), 25);
        JsonArray matching = new JsonArray();
        for (JsonElement account : store.children("/accounts")) {
            JsonObject user = account.getAsJsonObject().getAsJsonObject("user");
            String name = user.has("username") ? user.get("username").getAsString() : "";
            String email = user.has("email") ? user.get("email").getAsString() : "";
            if (name.toLowerCase(Locale.ROOT).contains(needle)) {
                JsonObject compact = new JsonObject();
                compact.add("user_id", user.get("user_id"));
                compact.addProperty("user_displayname", name.isEmpty() ? email : name);
                compact.addProperty("user_avatar", "");
                matching.add(compact);
            }
        }
        return page(matching, page, max);
    }

    private static JsonElement searchGroups(ApiStubServer.Call call, ApiStubServer store) {
        String query = call.param("query");
        String needle = query == null ? "" : query.toLowerCase(Locale.ROOT);
        JsonArray matching = new JsonArray();
        for (JsonElement group : store.children(call.path.substring(0, call.path.lastIndexOf("/search")))) {
            JsonElement name = group.isJsonObject() ? group.getAsJsonObject().get("name") : null;
            if (name != null && name.getAsString().toLowerCase(Locale.ROOT).contains(needle)) matching.add(group);
        }
        return page(matching, parseOr(call.param("page"), 1), parseOr(call.param("max_results"), 25));
    }

    private static JsonElement joinedGroups(ApiStubServer.Call call, ApiStubServer store) {
        JsonArray joined = new JsonArray();
        for (JsonElement group : store.children(call.path.substring(0, call.path.lastIndexOf("/joined")))) {
            JsonElement flag = group.isJsonObject() ? group.getAsJsonObject().get("joined") : null;
            if (flag != null && (flag.getAsJsonPrimitive().isBoolean() ? flag.getAsBoolean() : flag.getAsInt() == 1)) joined.add(group);
        }
        return joined;
    }

    private static JsonArray page(JsonArray matching, int page, int max) {
        JsonArray result = new JsonArray();
        int from = Math.max(0, (page - 1) * max);
        for (int index = from; index < matching.size() && index < from + max; index++) {
            result.add(matching.get(index));
        }
        return result;
    }

    private static int parseOr(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonElement joinGroup(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        synchronized (store) {
            JsonElement stored = store.get(call.path.substring(0, call.path.lastIndexOf("/join")));
            if (stored == null || !stored.isJsonObject()) throw new ApiStubServer.ApiError(404, "No such group");
            JsonObject group = stored.getAsJsonObject();
            boolean join = call.body.isJsonObject() && call.body.getAsJsonObject().has("join")
                    && call.body.getAsJsonObject().get("join").getAsInt() == 1;
            JsonElement flag = group.get("joined");
            boolean joined = flag != null && (flag.getAsJsonPrimitive().isBoolean() ? flag.getAsBoolean() : flag.getAsInt() == 1);
            int members = group.has("nr_members") ? group.get("nr_members").getAsInt() : 0;
            if (join != joined) members = Math.max(0, members + (join ? 1 : -1));
            group.addProperty("nr_members", members);
            group.addProperty("joined", join);
            return group;
        }
    }
}
