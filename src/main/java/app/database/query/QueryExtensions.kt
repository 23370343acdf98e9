package app.database.query

import android.database.Cursor
import app.core.util.MapperBase
import app.core.view.ViewUtils
import app.di.component.AppComponentImpl

/**
 * Runs the built query on the application database; the caller closes the cursor (mapRows does).
 */
fun SqlBuilder.BuiltQuery.executeQuery(): Cursor =
    (ViewUtils.getAppGraph() as AppComponentImpl).database.rawQuery(sql, null)

/**
 * Maps every row, then closes the cursor.
 */
fun <T> Cursor.mapRows(mapper: (Cursor) -> T): List<T> = use {
    val rows = ArrayList<T>()
    while (moveToNext()) {
        rows.add(mapper(this))
    }
    rows
}

/**
 * Maps the row the cursor stands on (the first when it stands before it); null when there is none.
 */
fun <T> Cursor.mapRow(mapper: (Cursor) -> T): T? =
    if ((position >= 0 && !isAfterLast) || moveToFirst()) mapper(this) else null

fun <T> Cursor.mapAll(mapper: MapperBase.CursorMapper<T>): List<T> = mapRows { mapper.mapCursor(it) }

fun queryCursor(query: SqlBuilder.BuiltQuery): Cursor = query.executeQuery()

fun <T> mapToList(cursor: Cursor, mapper: MapperBase.CursorMapper<T>): List<T> = cursor.mapAll(mapper)
