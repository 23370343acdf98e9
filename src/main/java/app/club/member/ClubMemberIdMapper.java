/*
 * Reads the club member id column from the first row of a cursor and closes the cursor after that
 * read; a cursor with no rows gives null.
 */
package app.club.member;

import android.database.Cursor;

import rx.functions.Func1;

import o1.v.c.Intrinsics;

public final class ClubMemberIdMapper<T, R> implements Func1<Cursor, String> {
    public static final ClubMemberIdMapper INSTANCE = new ClubMemberIdMapper();

    @Override
    public final String call(Cursor cursor) {
        Intrinsics.d(cursor, "cursor");
        String clubMemberId;
        if (cursor.getCount() > 0) {
            // A fresh cursor sits before its first row, so moveToNext lands on row 0.
            cursor.moveToNext();
            ClubMemberTable.Companion.getClass();
            clubMemberId = cursor.getString(cursor.getColumnIndexOrThrow(ClubMemberTable.clubMemberIdColumn));
            cursor.close();
        } else {
            clubMemberId = null;
        }
        return clubMemberId;
    }
}
