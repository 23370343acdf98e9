/*
 * Part of the stand-in for the app's server (see ApiStubServer): challenges. Challenges are stored
 * with the generic rules (PUT/POST under .../challenge, one object per id, GET .../challenge/<id>
 * answers one). GET .../challenge/search answers the stored challenges whose name holds the query
 * (any case), one page of max_results; PUT .../challenge/<id>/join with {"join":1|0} adds or
 * removes the caller as a participant (participant_count) and answers the challenge; GET
 * .../challenge/joined answers the stored challenges marked joined; GET .../challenge/<id>/ranking
 * ?ranking_type=T answers the ranked participants stored under .../challenge/<id>/ranking/T. Only what
 * the app or a test stored is answered.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class ChallengeEndpoints {

    private ChallengeEndpoints() {
    }

    static void addTo(ApiStubServer server) {
        for (String prefix : new String[]{"", "*/", "*/*/"}) {
            server.route("GET", prefix + "challenge/search", ChallengeEndpoints::search);
            server.route("PUT", prefix + "challenge/*/join", ChallengeEndpoints::join);
            server.route("GET", prefix + "challenge/joined", ChallengeEndpoints::joined);
            server.route("GET", prefix + "challenge/*/ranking", (call, store) -> store.children(call.path + "/" + call.param("ranking_type")));
        }
    }

    private static JsonElement search(ApiStubServer.Call call, ApiStubServer store) {
        String collection = call.path.substring(0, call.path.lastIndexOf("/search"));
        String query = call.param("query");
        String needle = query == null ? "" : query.toLowerCase(Locale.ROOT);
        int page = parseOr(call.param("page"), 1);
        int max = parseOr(call.param("max_results"), 25);
        JsonArray matching = new JsonArray();
        for (JsonElement challenge : store.children(collection)) {
            if (!challenge.isJsonObject()) continue;
            JsonElement name = challenge.getAsJsonObject().get("name");
            String text = name == null || name.isJsonNull() ? "" : name.getAsString().toLowerCase(Locale.ROOT);
            if (text.contains(needle)) matching.add(challenge);
        }
        JsonArray result = new JsonArray();
        int from = Math.max(0, (page - 1) * max);
        for (int index = from; index < matching.size() && index < from + max; index++) {
            result.add(matching.get(index));
        }
        return result;
    }

    private static JsonElement joined(ApiStubServer.Call call, ApiStubServer store) {
        String collection = call.path.substring(0, call.path.lastIndexOf("/joined"));
        JsonArray result = new JsonArray();
        for (JsonElement challenge : store.children(collection)) {
            if (!challenge.isJsonObject()) continue;
            JsonElement joined = challenge.getAsJsonObject().get("joined");
            if (joined != null && !joined.isJsonNull() && joined.getAsInt() == 1) result.add(challenge);
        }
        return result;
    }

    private static JsonElement join(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        synchronized (store) {
            String challengePath = call.path.substring(0, call.path.lastIndexOf("/join"));
            JsonElement stored = store.get(challengePath);
            if (stored == null || !stored.isJsonObject()) {
                throw new ApiStubServer.ApiError(404, "No such challenge");
            }
            JsonObject challenge = stored.getAsJsonObject();
            boolean join = call.body.isJsonObject() && call.body.getAsJsonObject().has("join")
                    && call.body.getAsJsonObject().get("join").getAsInt() == 1;
            boolean joined = challenge.has("joined") && challenge.get("joined").getAsInt() == 1;
            long participants = challenge.has("participant_count") ? challenge.get("participant_count").getAsLong() : 0;
            if (join && !joined) participants++;
            if (!join && joined) participants = Math.max(0, participants - 1);
            challenge.addProperty("participant_count", participants);
            challenge.addProperty("joined", join ? 1 : 0);
            return challenge;
        }
    }

    private static int parseOr(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
