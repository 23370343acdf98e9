/*
 * Per-row mapper that CursorListMapper hands to QueryExtensionsKt.mapRows; each cursor row is
 * passed to the CursorActivityMapper held in the ColumnNamer.
 */
package app.activity.selector;

import android.database.Cursor;

import app.player.model.PlayerItem;

import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CursorActivityFunction extends Lambda<PlayerItem> implements Function1<Cursor, PlayerItem> {
    public final ColumnNamer dependencies;

    @Override
    public PlayerItem invoke(Cursor cursor) {
        Intrinsics.e(cursor, "cursorRow");
        // The mapper is read at each call rather than at construction, so it may be set on the
        // ColumnNamer after this function is made; if it is unset, the call throws.
        CursorActivityMapper cursorActivityMapper = this.dependencies.activityMapper;
        if (cursorActivityMapper != null) {
            return cursorActivityMapper.mapCursor(cursor);
        }
        Intrinsics.m("mapper");
        throw null;
    }

    public CursorActivityFunction(ColumnNamer columnNamer) {
        super(1);
        this.dependencies = columnNamer;
    }
}
