/*
 * Clears the dirty flag on the member_note row whose _id equals noteId and returns the number of
 * rows updated.
 */
package app.member.note.cache.op;

import android.content.ContentValues;

import app.database.operation.IntTransactionOperation;

public final class MarkNoteClean extends IntTransactionOperation {
    public final long noteId;

    public MarkNoteClean(long noteId) {
        this.noteId = noteId;
    }

    @Override // app.database.operation.IntTransactionOperation
    public int computeResult() {
        // Ids of zero or below count as zero rows, without touching the database.
        if (this.noteId <= 0) {
            return 0;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("dirty", 0);
        return this.database.update("member_note", contentValues, idClause("_id", this.noteId), idArgs(this.noteId));
    }
}
