/*
 * Updates rows of the plan table with the given values and where clause, returning the
 * affected-row count from SQLiteDatabase.update as the operation's result.
 */
package app.elralor.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.database.operation.IntTransactionOperation;
import app.plan.db.PlanTable;

public final class UpdateContentValuesOperation extends IntTransactionOperation {

    public final ContentValues contentValues;
    public final String whereClauseById;
    public final String[] whereArgsById;

    /**
     * The clause and args are passed on unchanged, so the clause's placeholders and the argument
     * count must match.
     */
    public UpdateContentValuesOperation(ContentValues contentValues, String whereClauseById, String[] whereArgsById) {
        this.contentValues = contentValues;
        this.whereClauseById = whereClauseById;
        this.whereArgsById = whereArgsById;
    }

    @Override
    public int computeResult() {
        SQLiteDatabase sQLiteDatabase = this.database;
        return sQLiteDatabase.update(PlanTable.TABLE_NAME, this.contentValues, this.whereClauseById, this.whereArgsById);
    }
}
