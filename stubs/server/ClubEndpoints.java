/*
 * Part of the stand-in for the app's server (see ApiStubServer): the club schedule. A club's class
 * events are stored with the generic rules under .../club/<club id>/event (one object per id,
 * "start" and "end" in epoch seconds). GET .../club/<id>/event/<yyyy>/<MM>/<dd>/to/<yyyy>/<MM>/<dd>
 * answers the stored events of that club whose start falls on one of the days from the first to
 * the last (the server's time zone), earliest first; GET .../club/<id>/event/<guid>/details answers
 * the stored event of that guid. GET .../club/search answers the stored clubs (.../club/<id>, with a
 * "club_id") whose gps_location lies between north/south_latitude and east/west_longitude and that
 * offer each of the services[] asked for (service_id). GET .../club/<id>/member/<id>/credit/<service>/history
 * answers the credit changes stored under it whose "timestamp" is at or after timestamp_from. POST .../club/<id>/credit
 * adds the body's credit_amount to the stored credit (.../club/<id>/credit/<n>) of its member_id and service_type and
 * stores the change with its notes in that credit's history. Only what the app or a test stored is answered.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ClubEndpoints {

    private ClubEndpoints() {
    }

    static void addTo(ApiStubServer server) {
        server.route("GET", "*/*/club/*/event/*/*/*/to/*/*/*", ClubEndpoints::eventsInRange);
        server.route("GET", "*/*/club/*/event/*/details", ClubEndpoints::eventDetails);
        server.route("GET", "*/*/club/search", ClubEndpoints::searchClubs);
        server.route("GET", "*/*/club/*/member/*/credit/*/history", ClubEndpoints::creditHistory);
        server.route("POST", "*/*/club/*/credit", ClubEndpoints::addCredit);
    }

    /** POST .../club/<id>/credit: the body's credit_amount added to the stored credit of its member and service, the change kept in its history. */
    private static JsonElement addCredit(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        JsonObject body = call.body.getAsJsonObject();
        for (JsonElement element : store.children(call.path)) {
            JsonObject credit = element.getAsJsonObject();
            if (credit.get("member_id").equals(body.get("member_id")) && credit.get("service_type").equals(body.get("service_type"))) {
                credit.addProperty("credit_amount", credit.get("credit_amount").getAsInt() + body.get("credit_amount").getAsInt());
                JsonObject change = new JsonObject();
                change.addProperty("id", store.nextId());
                change.add("change", body.get("credit_amount"));
                change.add("balance", credit.get("credit_amount"));
                change.add("note", body.get("notes"));
                change.addProperty("unlimited", false);
                change.addProperty("timestamp", System.currentTimeMillis() / 1000);
                store.put(call.path.replace("/credit", "/member/" + body.get("member_id") + "/credit/" + body.get("service_type").getAsString()
                        + "/history/" + change.get("id")), change);
                return credit;
            }
        }
        throw new ApiStubServer.ApiError(404, "No such credit");
    }

    /** GET .../club/<id>/member/<id>/credit/<service>/history: the stored changes at or after timestamp_from (seconds). */
    private static JsonElement creditHistory(ApiStubServer.Call call, ApiStubServer store) {
        long from = call.param("timestamp_from") == null ? 0 : Long.parseLong(call.param("timestamp_from"));
        JsonArray result = new JsonArray();
        for (JsonElement change : store.children(call.path)) {
            if (change.getAsJsonObject().get("timestamp").getAsLong() >= from) result.add(change);
        }
        return result;
    }

    /** GET .../club/<id>/event/<guid>/details: the stored event of that guid. */
    private static JsonElement eventDetails(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        JsonElement event = store.get(call.path.substring(0, call.path.length() - "/details".length()));
        if (event == null) throw new ApiStubServer.ApiError(404, "No such event");
        return event;
    }

    /** GET .../club/search: the stored clubs in the box that offer the services asked for. */
    private static JsonElement searchClubs(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        double north, south, east, west;
        try {
            north = Double.parseDouble(call.param("north_latitude"));
            south = Double.parseDouble(call.param("south_latitude"));
            east = Double.parseDouble(call.param("east_longitude"));
            west = Double.parseDouble(call.param("west_longitude"));
        } catch (RuntimeException e) {
            throw new ApiStubServer.ApiError(400, "Bad search area");
        }
        List<String> wanted = new ArrayList<>();
        for (String pair : call.query.split("&")) {
            if (pair.startsWith("services[]=") || pair.startsWith("services%5B%5D=")) {
                wanted.add(URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
            }
        }
        JsonArray result = new JsonArray();
        for (JsonElement element : store.children(call.path.substring(0, call.path.length() - "/search".length()))) {
            if (!element.isJsonObject() || !element.getAsJsonObject().has("club_id") || !element.getAsJsonObject().has("gps_location")) continue;
            JsonObject club = element.getAsJsonObject();
            double lat = club.getAsJsonObject("gps_location").get("lat").getAsDouble();
            double lng = club.getAsJsonObject("gps_location").get("lng").getAsDouble();
            if (lat > north || lat < south || lng > east || lng < west) continue;
            Set<String> offered = new HashSet<>();
            if (club.has("services")) {
                for (JsonElement service : club.getAsJsonArray("services")) offered.add(service.getAsJsonObject().get("service_id").getAsString());
            }
            if (offered.containsAll(wanted)) result.add(club);
        }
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
