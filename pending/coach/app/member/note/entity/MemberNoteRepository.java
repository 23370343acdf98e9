package app.member.note.entity;

import android.database.Cursor;

import app.account.data.CursorUtils;
import app.core.util.MapperBase;
import app.units.Timestamp;

/**
 * Reads a member_note row (columns as MemberNoteMigration creates them) into a MemberNote.
 * Timestamps are stored in milliseconds.
 */
public class MemberNoteRepository extends MapperBase implements MapperBase.CursorMapper<MemberNote> {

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

    private static Timestamp millis(Cursor cursor, String column) {
        Long value = CursorUtils.getNullableLong(cursor, column);
        return value != null ? Timestamp.Companion.ofMillis(value) : null;
    }
}
