/*
 * Part of the stand-in for the app's server (see ApiStubServer): a coach's notes on a club member.
 * POST .../club/<club id>/notes stores the note sent under .../notes/<note id>, the server giving it
 * its "note_id" and "timestamp" (the "timestamp_edit" sent), and answers it; PUT .../club/<id>/notes
 * merges the note sent into the stored one with its "note_id". GET lists them (generic rules).
 * POST .../club/<club id>/member (a coach adding a client) stores the member sent under
 * .../member/<member id>, the server giving it its "member_id", and answers it.
 * PUT .../club/<club id>/member/<member id>/coaches (a member connecting to a coach) stores the link
 * sent under .../coaches/<its coach_member_id>; GET lists the links and DELETE .../coaches/<id>
 * removes one (generic rules).
 * GET .../coach_profiles/detail?user_id=<id> answers the coach profile stored under .../coach_profiles
 * whose "user_id" is the one asked for. POST .../coach_profiles (a coach's new profile, with the
 * "club_id" sent) stores the profile sent under .../coach_profiles/<id> as the signed-in user's: her
 * "user_id", "firstname", "lastname" and her "member_id" in that club.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CoachEndpoints {

    private CoachEndpoints() {
    }

    static void addTo(ApiStubServer server) {
        server.route("POST", "*/*/club/*/notes", CoachEndpoints::createNote);
        server.route("PUT", "*/*/club/*/notes", CoachEndpoints::updateNote);
        server.route("POST", "*/*/club/*/member", CoachEndpoints::createMember);
        server.route("PUT", "*/*/club/*/member/*/coaches", CoachEndpoints::connectCoach);
        server.route("GET", "*/*/coach_profiles/detail", CoachEndpoints::coachProfile);
        server.route("POST", "*/*/coach_profiles", CoachEndpoints::createCoachProfile);
    }

    private static JsonElement createNote(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        JsonObject note = objectSent(call).deepCopy();
        note.addProperty("note_id", store.nextId());
        if (note.has("timestamp_edit")) note.add("timestamp", note.get("timestamp_edit"));
        store.put(call.path + "/" + note.get("note_id").getAsString(), note);
        return note;
    }

    private static JsonElement updateNote(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        JsonObject sent = objectSent(call);
        if (!sent.has("note_id")) throw new ApiStubServer.ApiError(400, "note_id missing");
        String path = call.path + "/" + sent.get("note_id").getAsString();
        JsonElement stored = store.get(path);
        if (stored == null || !stored.isJsonObject()) throw new ApiStubServer.ApiError(404, "Note not found");
        JsonObject note = stored.getAsJsonObject().deepCopy();
        sent.entrySet().forEach(e -> note.add(e.getKey(), e.getValue()));
        if (sent.has("timestamp_edit")) note.add("timestamp", sent.get("timestamp_edit"));
        store.put(path, note);
        return note;
    }

    private static JsonElement createMember(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        JsonObject member = objectSent(call).deepCopy();
        member.addProperty("member_id", store.nextId());
        store.put(call.path + "/" + member.get("member_id").getAsString(), member);
        return member;
    }

    private static JsonElement connectCoach(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        JsonObject link = objectSent(call).deepCopy();
        if (!link.has("coach_member_id")) throw new ApiStubServer.ApiError(400, "coach_member_id missing");
        store.put(call.path + "/" + link.get("coach_member_id").getAsString(), link);
        return link;
    }

    private static JsonElement coachProfile(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        String userId = call.param("user_id");
        for (JsonElement coach : store.children(call.path.substring(0, call.path.lastIndexOf('/')))) {
            if (coach.isJsonObject() && coach.getAsJsonObject().has("user_id")
                    && coach.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                return coach;
            }
        }
        throw new ApiStubServer.ApiError(404, "Coach not found");
    }

    private static JsonElement createCoachProfile(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        JsonObject user = AccountEndpoints.current(call, store).getAsJsonObject();
        JsonObject profile = objectSent(call).deepCopy();
        profile.addProperty("id", store.nextId());
        profile.add("user_id", user.get("user_id"));
        for (String name : new String[]{"firstname", "lastname"}) {
            if (user.has(name)) profile.add(name, user.get(name));
        }
        if (user.has("club_members")) {
            for (JsonElement member : user.getAsJsonArray("club_members")) {
                if (member.getAsJsonObject().get("club_id").getAsString().equals(profile.get("club_id").getAsString())) {
                    profile.add("member_id", member.getAsJsonObject().get("member_id"));
                }
            }
        }
        store.put(call.path + "/" + profile.get("id").getAsString(), profile);
        return profile;
    }

    private static JsonObject objectSent(ApiStubServer.Call call) throws ApiStubServer.ApiError {
        if (call.body == null || !call.body.isJsonObject()) throw new ApiStubServer.ApiError(400, "Object expected");
        return call.body.getAsJsonObject();
    }
}
