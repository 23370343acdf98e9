/*
 * Soft-deletes a cached note: the row stays in place, with deleted and dirty set to 1 and modified
 * stamped with the current time in milliseconds.
 */
package app.member.note.cache.op;

import android.content.ContentValues;

import app.database.operation.IntTransactionOperation;
import app.units.Timestamp;

public final class MarkNoteDeleted extends IntTransactionOperation {
    public final long noteId;

    public MarkNoteDeleted(long noteId) {
        this.noteId = noteId;
    }

    @Override // app.database.operation.IntTransactionOperation
    public int computeResult() {
        // Non-positive ids return 0 before any update is built.
        if (this.noteId <= 0) {
            return 0;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("modified", Long.valueOf(Timestamp.Companion.now().getMillis()));
        contentValues.put("deleted", 1);
        contentValues.put("dirty", 1);
        return this.database.update("member_note", contentValues, idClause("_id", this.noteId), idArgs(this.noteId));
    }
}
