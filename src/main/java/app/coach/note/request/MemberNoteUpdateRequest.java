/*
 * Builds a PUT request that updates a member note in a club. The path carries no note id, so the
 * note is named only by the note_id key in the body.
 */
package app.coach.note.request;

import app.api.request.ApiRequest.ApiVersion;
import app.api.request.PutJsonRequest;
import app.coach.note.body.MemberNoteBody;

import java.util.Locale;

import org.json.JSONObject;

public final class MemberNoteUpdateRequest extends PutJsonRequest {

    public final long clubId;
    public final MemberNoteBody body;

    public MemberNoteUpdateRequest(long clubId, MemberNoteBody mRequestBody) {
        this.clubId = clubId;
        this.body = mRequestBody;
    }

    @Override
    public String urlPath() {
        // Same club/<id>/notes path as creation.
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
