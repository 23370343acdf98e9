/*
 * Part of the stand-in for the app's server (see ApiStubServer): body metric values (v0/syvevio).
 * PUT stores a value under /syvevio/<metric_id> with a new id and answers it as a one-item list;
 * GET answers the stored values changed since sync_from (milliseconds), only those of act_as_user
 * when a coach asks for a client's; DELETE marks the value
 * deleted (kept, so a later GET reports the deletion). Only what the app sent is answered.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SyveVioEndpoints {

    private SyveVioEndpoints() {
    }

    static void addTo(ApiStubServer server) {
        for (String prefix : new String[]{"", "*/", "*/*/"}) {
            server.route("PUT", prefix + "v0/syvevio", SyveVioEndpoints::put);
            server.route("GET", prefix + "v0/syvevio", SyveVioEndpoints::since);
            server.route("DELETE", prefix + "v0/syvevio/*", SyveVioEndpoints::delete);
        }
    }

    private static JsonElement put(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        if (!call.body.isJsonObject()) {
            throw new ApiStubServer.ApiError(400, "A body metric value is required");
        }
        JsonObject sent = call.body.getAsJsonObject();
        if (!sent.has("type") || !sent.has("value")) {
            throw new ApiStubServer.ApiError(400, "type and value are required");
        }
        synchronized (store) {
            long id = store.nextId();
            JsonObject value = new JsonObject();
            value.addProperty("metric_id", id);
            value.add("user_id", sent.get("user_id"));
            value.add("type", sent.get("type"));
            value.addProperty("value", Float.parseFloat(sent.get("value").getAsString()));
            if (sent.has("unit")) value.add("unit", sent.get("unit"));
            value.add("timestamp", sent.get("timestamp"));
            value.addProperty("modified", System.currentTimeMillis() / 1000);
            value.addProperty("deleted", 0);
            store.put("/syvevio/" + id, value);
            JsonArray result = new JsonArray();
            result.add(value);
            return result;
        }
    }

    private static JsonElement since(ApiStubServer.Call call, ApiStubServer store) {
        String syncFrom = call.param("sync_from");
        long syncFromMillis = syncFrom == null ? 0 : Long.parseLong(syncFrom);
        // A coach asks for a client's values as that user (act_as_user).
        String user = call.param("act_as_user");
        JsonArray changed = new JsonArray();
        for (JsonElement value : store.children("/syvevio")) {
            JsonElement owner = value.getAsJsonObject().get("user_id");
            if (user != null && (owner == null || owner.isJsonNull() || !user.equals(owner.getAsString()))) {
                continue;
            }
            if (value.getAsJsonObject().get("modified").getAsLong() * 1000 >= syncFromMillis) {
                changed.add(value);
            }
        }
        return changed;
    }

    private static JsonElement delete(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        synchronized (store) {
            JsonElement value = store.get(call.path.substring(call.path.indexOf("/syvevio/")));
            if (value == null || !value.isJsonObject()) {
                throw new ApiStubServer.ApiError(404, "No such body metric value");
            }
            value.getAsJsonObject().addProperty("deleted", 1);
            value.getAsJsonObject().addProperty("modified", System.currentTimeMillis() / 1000);
            return value;
        }
    }
}
