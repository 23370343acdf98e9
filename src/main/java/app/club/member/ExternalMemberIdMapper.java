/*
 * Reads the external member id column from the first row of a cursor and closes the cursor after
 * that read; a cursor with no rows gives null. ClubMemberSync uses it for the super club lookup.
 */
package app.club.member;

import android.database.Cursor;

import rx.functions.Func1;

import o1.v.c.Intrinsics;

public final class ExternalMemberIdMapper<T, R> implements Func1<Cursor, String> {
    public static final ExternalMemberIdMapper INSTANCE = new ExternalMemberIdMapper();

    @Override
    public final String call(Cursor cursor) {
        Intrinsics.d(cursor, "cursor");
        String externalMemberId;
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            ClubMemberTable.Companion.getClass();
            externalMemberId = cursor.getString(cursor.getColumnIndexOrThrow(ClubMemberTable.externalMemberIdColumn));
            cursor.close();
        } else {
            externalMemberId = null;
        }
        return externalMemberId;
    }
}
