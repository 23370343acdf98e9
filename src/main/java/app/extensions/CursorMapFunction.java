/*
 * Wraps a cursor mapper as a Kotlin one-argument function, so code that expects a function can
 * turn a cursor into a mapped object. The cursor is passed through unchanged, and a null cursor
 * fails the parameter check.
 */
package app.extensions;

import android.database.Cursor;

import app.core.util.MapperBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CursorMapFunction extends Lambda<Object> implements Function1<Cursor, Object> {
    public final MapperBase.CursorMapper $mapper;

    public CursorMapFunction(MapperBase.CursorMapper cursorMapper) {
        super(1);
        this.$mapper = cursorMapper;
    }

    @Override
    public Object invoke(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "it");
        return this.$mapper.mapCursor(cursor);
    }
}
