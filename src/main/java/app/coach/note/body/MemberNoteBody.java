/*
 * Builds the JSON body for a member note. Fields are written only when a member id is given;
 * otherwise an error is logged and the object stays empty.
 */
package app.coach.note.body;

import app.account.data.CursorUtils;
import app.units.Timestamp;

import app.core.common.data.api.SafeJsonObject;

import org.json.JSONException;

public class MemberNoteBody extends SafeJsonObject {

    public MemberNoteBody(Long noteId, Long memberId, String noteText,
                          String noteType, Timestamp timestampEdit, Boolean deleted) {

        if (memberId != null) {

            try {
                put("member_id", memberId);
                put("note_text", noteText);
                put("note_type", noteType);
                // timestampEdit and deleted must be non-null: a null here throws
                // NullPointerException, which the JSONException catch does not handle.
                put("timestamp_edit", timestampEdit.getSeconds());
                put("deleted", deleted ? 1 : 0);

                // A null or zero note id leaves note_id out of the body.
                if (noteId != null && noteId != 0) {
                    put("note_id", noteId);
                }
            } catch (JSONException e) {
                CursorUtils.logException(e);
            }
        } else {
            CursorUtils.logError("Member note cannot be sent for member with remote id NULL");
        }

    }
}
