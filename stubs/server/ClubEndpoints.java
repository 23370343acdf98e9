/*
 * Part of the stand-in for the app's server (see ApiStubServer): the club schedule. A club's class
 * events are stored with the generic rules under .../club/<club id>/event (one object per id,
 * "start" and "end" in epoch seconds). GET .../club/<id>/event/<yyyy>/<MM>/<dd>/to/<yyyy>/<MM>/<dd>
 * answers the stored events of that club whose start falls on one of the days from the first to
 * the last (the server's time zone), earliest first; GET .../club/<id>/event/<guid>/details answers
 * the stored event of that guid. Only what the app or a test stored is answered.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ClubEndpoints {

    private ClubEndpoints() {
    }

    static void addTo(ApiStubServer server) {
        server.route("GET", "*/*/club/*/event/*/*/*/to/*/*/*", ClubEndpoints::eventsInRange);
        server.route("GET", "*/*/club/*/event/*/details", ClubEndpoints::eventDetails);
    }

    /** GET .../club/<id>/event/<guid>/details: the stored event of that guid, as a list of one. */
    private static JsonElement eventDetails(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        JsonElement event = store.get(call.path.substring(0, call.path.length() - "/details".length()));
        if (event == null) throw new ApiStubServer.ApiError(404, "No such event");
        JsonArray result = new JsonArray();
        result.add(event);
        return result;
    }

    private static JsonElement eventsInRange(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        String[] segments = call.path.substring(1).split("/");
        LocalDate first;
        LocalDate last;
        try {
            first = LocalDate.of(Integer.parseInt(segments[5]), Integer.parseInt(segments[6]), Integer.parseInt(segments[7]));
            last = LocalDate.of(Integer.parseInt(segments[9]), Integer.parseInt(segments[10]), Integer.parseInt(segments[11]));
        } catch (RuntimeException e) {
            throw new ApiStubServer.ApiError(400, "Bad date range");
        }
        String collection = "/" + String.join("/", segments[0], segments[1], segments[2], segments[3], segments[4]);
        List<JsonElement> matching = new ArrayList<>();
        for (JsonElement event : store.children(collection)) {
            if (!event.isJsonObject() || !event.getAsJsonObject().has("start")) continue;
            LocalDate day = Instant.ofEpochSecond(event.getAsJsonObject().get("start").getAsLong())
                    .atZone(ZoneId.systemDefault()).toLocalDate();
            if (!day.isBefore(first) && !day.isAfter(last)) matching.add(event);
        }
        matching.sort(Comparator.comparingLong(event -> event.getAsJsonObject().get("start").getAsLong()));
        JsonArray result = new JsonArray();
        matching.forEach(result::add);
        return result;
    }
}
