/*
 * Reads one SubscribedContent from the cursor's current row, using the column names defined in
 * ClubSubscribedContentTable. The cursor must already be positioned on a row.
 */
package content.subscribed;

import android.database.Cursor;

import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase;
import app.db.club.ClubSubscribedContentTable;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribedContentMapper extends MapperBase implements MapperBase.CursorMapper<SubscribedContent> {
    @Override // app.core.util.MapperBase.CursorMapper
    public SubscribedContent mapCursor(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // getColumnIndexOrThrow throws IllegalArgumentException if the query did not select this
        // column.
        long clubId = cursor.getLong(cursor.getColumnIndexOrThrow(ClubSubscribedContentTable.clubIdColumn));
        long contentClubId = cursor.getLong(cursor.getColumnIndexOrThrow(ClubSubscribedContentTable.contentClubIdColumn));
        String contentType = CommonUtilsKt.getCheckedString(cursor, ClubSubscribedContentTable.contentTypeColumn, "CursorHelper.getString(c…ontentTable.CONTENT_TYPE)");
        return new SubscribedContent(clubId, contentClubId, contentType);
    }
}
