/*
 * Part of the stand-in for the app's server (see ApiStubServer): a member's activities.
 * PUT .../activity (an activity sent without a server id) stores it under .../activity/<id>, the
 * server giving it its "act_inst_id", and answers it; one sent with its "act_inst_id" is merged
 * into the stored one (generic rules for the rest).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ActivityEndpoints {

    private ActivityEndpoints() {
    }

    static void addTo(ApiStubServer server) {
        server.route("PUT", "*/*/activity", ActivityEndpoints::putActivity);
    }

    private static JsonElement putActivity(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        if (call.body == null || !call.body.isJsonObject()) throw new ApiStubServer.ApiError(400, "Object expected");
        JsonObject activity = call.body.getAsJsonObject().deepCopy();
        if (!activity.has("act_inst_id") || activity.get("act_inst_id").isJsonNull()) {
            activity.addProperty("act_inst_id", store.nextId());
        }
        String path = call.path + "/" + activity.get("act_inst_id").getAsString();
        JsonElement stored = store.get(path);
        if (stored != null && stored.isJsonObject()) {
            JsonObject merged = stored.getAsJsonObject().deepCopy();
            activity.entrySet().forEach(e -> merged.add(e.getKey(), e.getValue()));
            activity = merged;
        }
        store.put(path, activity);
        return activity;
    }
}
