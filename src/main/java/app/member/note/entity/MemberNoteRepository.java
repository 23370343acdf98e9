package app.member.note.entity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.account.data.CursorUtils;
import app.core.util.MapperBase;
import app.units.Timestamp;
import velrato.android.virtuagym.domain.api.coach.note.jsonmodel.MemberNoteJsonModel;

/**
 * Reads a member_note row (columns as MemberNoteMigration creates them) into a MemberNote, and maps
 * the notes the server sends. Stored timestamps are in milliseconds; the server's are in seconds,
 * like the timestamp_edit that MemberNoteBody sends.
 */
public class MemberNoteRepository extends MapperBase
        implements MapperBase.CursorMapper<MemberNote>, MapperBase.ListMapper<MemberNoteJsonModel, MemberNote> {

    @Override
    public MemberNote mapCursor(Cursor cursor) {
        MemberNote note = new MemberNote();
        note.id = CursorUtils.getNullableLong(cursor, "_id");
        note.noteId = CursorUtils.getNullableLong(cursor, "note_id");
        note.localMemberId = CursorUtils.getNullableLong(cursor, "local_member_id");
        note.memberId = CursorUtils.getNullableLong(cursor, "member_id");
        note.clubId = cursor.getLong(cursor.getColumnIndexOrThrow("club_id"));
        note.timestamp = millis(cursor, "timestamp");
        note.noteText = cursor.getString(cursor.getColumnIndexOrThrow("note_text"));
        note.noteType = cursor.getString(cursor.getColumnIndexOrThrow("note_type"));
        note.fromUserAvatar = cursor.getString(cursor.getColumnIndexOrThrow("from_user_avatar"));
        note.fromUserName = cursor.getString(cursor.getColumnIndexOrThrow("from_user_name"));
        note.fromUserId = CursorUtils.getNullableLong(cursor, "from_user_id");
        note.modified = millis(cursor, "modified");
        note.deleted = CursorUtils.getBoolean(cursor, "deleted");
        note.dirty = CursorUtils.getBoolean(cursor, "dirty");
        return note;
    }

    /**
     * A downloaded note is clean. Its ids are the server's: noteId, and memberId for the client's
     * remote member id; the local member id and club are filled in by the caller.
     */
    @Override
    public MemberNote mapJson(MemberNoteJsonModel json) {
        MemberNote note = new MemberNote();
        note.noteId = json.noteId;
        note.memberId = json.memberId;
        note.noteText = json.noteText;
        note.noteType = json.noteType;
        note.fromUserAvatar = json.fromUserAvatar;
        note.fromUserName = json.fromUserName;
        note.fromUserId = json.fromUserId;
        note.timestamp = Timestamp.Companion.ofSeconds(json.timestamp);
        note.modified = note.timestamp;
        note.deleted = json.deleted;
        note.dirty = false;
        return note;
    }

    @Override
    public List<MemberNote> mapList(List<MemberNoteJsonModel> items) {
        List<MemberNote> notes = new ArrayList<>(items.size());
        for (MemberNoteJsonModel item : items) {
            notes.add(mapJson(item));
        }
        return notes;
    }

    private static Timestamp millis(Cursor cursor, String column) {
        Long value = CursorUtils.getNullableLong(cursor, column);
        return value != null ? Timestamp.Companion.ofMillis(value) : null;
    }
}
