/*
 * Builds a GET request listing one member's notes in a club, optionally narrowed to a single note
 * type.
 */
package app.coach.note.request;

import android.net.Uri;

import androidx.annotation.Nullable;

import app.api.request.ApiRequest.ApiVersion;
import app.api.request.GetRequest;

import app.member.note.data.NoteType;

import java.util.Locale;

public class MemberNoteListRequest extends GetRequest {

    public final long clubId;
    public final long memberId;
    /**
     * Null means no type filter; see urlPath.
     */
    @Nullable
    public final NoteType noteType;

    public MemberNoteListRequest(long clubId, long memberId, @Nullable NoteType noteType) {
        this.clubId = clubId;
        this.memberId = memberId;
        this.noteType = noteType;
    }

    @Override
    public String urlPath() {
        // With no note type, note_type is still sent but empty: club 4, member 8 and a null type
        // give club/4/notes?note_type=&member_id=8.
        return Uri.parse(
                String.format(Locale.ENGLISH, "club/%s/notes", clubId))
                .buildUpon()
                .appendQueryParameter("note_type", noteType != null ? noteType.getTechnicalValue() : "")
                .appendQueryParameter("member_id", String.valueOf(memberId))
                .build().toString();
    }

    @Override
    public ApiVersion getApiVersion() {
        return ApiVersion.V1;
    }
}
