/*
 * Turns the current row of a cursor over the instructions table into a Description holding that
 * row's description text.
 */
package app.activity.db.read;

import android.database.Cursor;

import app.plan.description.Description;
import app.core.util.MapperBase;

import kotlin.jvm.internal.Intrinsics;

public final class DescriptionCursorMapper extends MapperBase implements MapperBase.CursorMapper {

    @Override // app.core.util.MapperBase.CursorMapper
    public Object mapCursor(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        String string = cursor.getString(cursor.getColumnIndexOrThrow(ActivityInstructionsTable.COLUMN_DESCRIPTION));
        // A null description column fails here with an exception instead of producing a
        // Description with null text.
        Intrinsics.checkNotNullExpressionValue(string, "description");
        return new Description(string);
    }
}
