/*
 * Writes localId into note_id and clears dirty on the row matched by the note's own _id, returning
 * the rows updated.
 */
package app.member.note.cache.op;

import android.content.ContentValues;

import app.database.operation.IntTransactionOperation;
import app.member.note.entity.MemberNote;

public class MarkNoteSynced extends IntTransactionOperation {
    public final long localId;
    public final MemberNote note;

    public MarkNoteSynced(MemberNote memberNote, long localId) {
        this.note = memberNote;
        this.localId = localId;
    }

    @Override // app.database.operation.IntTransactionOperation
    public int computeResult() {
        // The guard checks localId, the value written to note_id, not the row id; a value of 0 or
        // below returns 0 and leaves the table untouched.
        if (this.localId <= 0) {
            return 0;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("note_id", Long.valueOf(this.localId));
        contentValues.put("dirty", 0);
        // Unboxing note.id requires the note to carry a non-null id.
        long id = this.note.id;
        return this.database.update("member_note", contentValues, idClause("_id", id), idArgs(id));
    }
}
