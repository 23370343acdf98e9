/*
 * Writes each MemberNote into member_note with SQLite REPLACE and yields 1 for each row written
 * and 0 otherwise. The constructor builds a ConnectComponent from the app graph and creates the
 * mapper that measureItem checks before mapping any fields.
 */
package app.member.note.cache.op;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import app.common.util.CommonUtilsKt;
import app.core.view.ViewUtils;
import app.database.operation.ListSumOperation;
import app.di.component.ConnectComponent;
import app.member.note.entity.MemberNote;
import app.member.note.entity.MemberNoteRepository;
import app.units.Timestamp;
import o1.v.c.Intrinsics;

public class UpsertNote extends ListSumOperation {
    public MemberNoteRepository mapper;

    public UpsertNote(List list) {
        super(list);

        ConnectComponent.Builder builder = ConnectComponent.builder();
        builder.parentComponent(ViewUtils.getAppGraph());
        builder.build();
        this.mapper = new MemberNoteRepository();
    }

    @Override // app.database.operation.ListSumOperation
    public int measureItem(Object obj) {
        boolean replaced;
        MemberNote memberNote = (MemberNote) obj;
        SQLiteDatabase sQLiteDatabase = this.database;
        MemberNoteRepository memberNoteRepository = this.mapper;
        if (memberNoteRepository != null) {
            Intrinsics.e(memberNote, "memberNote");
            ContentValues contentValues = new ContentValues();
            Long id = memberNote.id;
            // With no _id, SQLite assigns a fresh one and the note is inserted. With an existing
            // _id, REPLACE drops the old row and writes this one, so any column left out here is
            // reset rather than kept.
            if (id != null) {
                contentValues.put("_id", id);
            }
            Long noteId = memberNote.noteId;
            // A null note_id is left out, so it is stored as NULL.
            if (noteId != null) {
                contentValues.put("note_id", noteId);
            }
            Long localMemberId = memberNote.localMemberId;
            // These two ids are written even when null, which stores NULL.
            contentValues.put("local_member_id", localMemberId);
            Long memberId = memberNote.memberId;
            contentValues.put("member_id", memberId);
            contentValues.put("club_id", Long.valueOf(memberNote.clubId));
            Timestamp timestamp = memberNote.timestamp;
            // A null timestamp leaves the column out, which stores NULL.
            if (timestamp != null) {
                CommonUtilsKt.putEventIdValue(timestamp, contentValues, "timestamp");
            }
            contentValues.put("note_text", memberNote.noteText);
            contentValues.put("note_type", memberNote.noteType);
            contentValues.put("from_user_avatar", memberNote.fromUserAvatar);
            contentValues.put("from_user_name", memberNote.fromUserName);
            contentValues.put("from_user_id", memberNote.fromUserId);
            CommonUtilsKt.putEventIdValue(memberNote.modified, contentValues, "modified");
            // Boolean values are bound as 1 or 0.
            contentValues.put("deleted", Boolean.valueOf(memberNote.deleted));
            contentValues.put("dirty", Boolean.valueOf(memberNote.dirty));
            // replace returns the new row id, or -1 on error; a row id of 7 counts as 1, and -1
            // counts as 0.
            if (sQLiteDatabase.replace("member_note", null, contentValues) > 0) {
                replaced = true;
            } else {
                replaced = false;
            }
            return replaced ? 1 : 0;
        }
        throw null;
    }
}
