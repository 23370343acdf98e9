/*
 * Deletes one user's club member rows, matched on the user id column with the profile's userId,
 * and returns the number of rows removed, 0 when none match.
 */
package app.db.user;

import android.database.sqlite.SQLiteDatabase;

import app.club.member.ClubMemberTable;
import app.measure.quantity.UserProfile;
import app.database.operation.IntTransactionOperation;

public final class UserRowDeleter extends IntTransactionOperation {
    public final UserProfile user;

    public UserRowDeleter(UserProfile user) {
        this.user = user;
    }

    @Override
    public int computeResult() {
        SQLiteDatabase sQLiteDatabase = this.database;
        String str = ClubMemberTable.tableName;
        return sQLiteDatabase.delete(str, idClause(ClubMemberTable.userIdColumn, user.userId), idArgs(user.userId));
    }
}
