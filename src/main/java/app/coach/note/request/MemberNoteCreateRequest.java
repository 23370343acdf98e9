/*
 * Builds a POST request on API version 1 that creates a member note under a club, with the note
 * fields carried by a MemberNoteBody.
 */
package app.coach.note.request;

import app.api.request.ApiRequest.ApiVersion;
import app.api.request.PostJsonRequest;
import app.coach.note.body.MemberNoteBody;

import java.util.Locale;

import org.json.JSONObject;

public class MemberNoteCreateRequest extends PostJsonRequest {

    public long clubId;
    public MemberNoteBody body;

    public MemberNoteCreateRequest(long clubId, MemberNoteBody body) {
        this.clubId = clubId;
        this.body = body;
    }

    @Override
    public String urlPath() {
        // Club 42 gives club/42/notes, the same path the update request uses; only the HTTP method
        // differs.
        return String.format(Locale.ENGLISH, "club/%s/notes", clubId);
    }

    @Override
    public ApiVersion getApiVersion() {
        return ApiVersion.V1;
    }

    @Override
    public JSONObject createJsonBody() {
        return body;
    }
}
