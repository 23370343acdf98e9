/*
 * Gives Kotlin code top-level and extension forms of CommonUtilsKt's static helpers, and most of
 * them just forward their arguments. The preference writers, the image animation and the calendar
 * conversion each come twice: once as an extension, and once as a plain function that takes the
 * object first. The plain forms get their own JVM names. executeQuery and mapAll are used as a
 * pair: the first opens a cursor on the app graph's database, and the second reads it and closes
 * it.
 */
@file:JvmName("CommonUtilsExt")

package app.common.util

import android.content.SharedPreferences
import android.database.Cursor
import android.widget.ImageView
import android.view.ViewPropertyAnimator
import app.account.data.CursorUtils
import app.core.util.MapperBase
import app.core.view.ViewUtils
import app.database.query.SqlBuilder
import app.di.component2.AppGraph
import app.prefs.UserPreferences
import app.units.Timestamp
import rx.Single
import velrato.android.common.data.db.InvalidCursorException
import java.util.Calendar

// The Kotlin forms (top-level and extension functions) of CommonUtilsKt's static helpers, as the
// Kotlin callers import them from app.common.util.

fun SharedPreferences.putIntPreference(key: String, value: Int) = CommonUtilsKt.putIntPreference(this, key, value)

/**
 * An extension and a plain function with the same receiver-first parameters compile to the same
 * static method, e.g. putIntPreference(SharedPreferences, String, int). Without this name the two
 * would clash. Java callers reach this plain form as putIntPreferenceTo.
 */
@JvmName("putIntPreferenceTo")
fun putIntPreference(prefs: SharedPreferences, key: String, value: Int) = CommonUtilsKt.putIntPreference(prefs, key, value)

fun SharedPreferences.putLongPreference(key: String, value: Long) = CommonUtilsKt.putLongPreference(this, key, value)

@JvmName("putLongPreferenceTo")
fun putLongPreference(prefs: SharedPreferences, key: String, value: Long) = CommonUtilsKt.putLongPreference(prefs, key, value)

fun SharedPreferences.putStringPreference(key: String, value: String?) = CommonUtilsKt.putStringPreference(this, key, value)

@JvmName("putStringPreferenceTo")
fun putStringPreference(prefs: SharedPreferences, key: String, value: String?) = CommonUtilsKt.putStringPreference(prefs, key, value)

fun SharedPreferences.putBooleanPreference(key: String, value: Boolean) = CommonUtilsKt.putBooleanPreference(this, key, value)

@JvmName("putBooleanPreferenceTo")
fun putBooleanPreference(prefs: SharedPreferences, key: String, value: Boolean) = CommonUtilsKt.putBooleanPreference(prefs, key, value)

fun SharedPreferences.removePreference(key: String) = CommonUtilsKt.removePreference(this, key)

/** Removes a key from the app's preferences. */
fun UserPreferences.removePreference(key: String) = CommonUtilsKt.removePreference(prefs, key)

fun ImageView.animateImageAlphaScale(alpha: Float, scaleX: Float, scaleY: Float, paramName: String): ViewPropertyAnimator =
    CommonUtilsKt.animateImageAlphaScale(this, alpha, scaleX, scaleY, paramName)

/**
 * The same JVM clash applies here as with the preference writers. From Java this form is
 * animateImageAlphaScaleOf.
 */
@JvmName("animateImageAlphaScaleOf")
fun animateImageAlphaScale(view: ImageView, alpha: Float, scaleX: Float, scaleY: Float, paramName: String): ViewPropertyAnimator =
    CommonUtilsKt.animateImageAlphaScale(view, alpha, scaleX, scaleY, paramName)

fun SqlBuilder.configureWithInt(prefix: String, column: String, value: Int) = CommonUtilsKt.configureWithInt(this, prefix, column, value)

fun SqlBuilder.configureWithLong(prefix: String, column: String, value: Long) = CommonUtilsKt.configureWithLong(this, prefix, column, value)

fun configureWithIntegerBox(builder: SqlBuilder, prefix: String, column: String, value: Int) =
    CommonUtilsKt.configureWithIntegerBox(builder, prefix, column, value)

fun createDefaultBuilder(): SqlBuilder = CommonUtilsKt.createDefaultBuilder()

fun newBuilderWithString(initial: String): StringBuilder = CommonUtilsKt.newBuilderWithString(initial)

fun concatWithChar(first: String, separator: Char, second: String): String = CommonUtilsKt.concatWithChar(first, separator, second)

fun computeDividedOffset(value: Int, scale: Int, offset: Int, factor: Int): Int = CommonUtilsKt.computeDividedOffset(value, scale, offset, factor)

fun roundScaledFloat(value: Float, numerator: Float, denominator: Float): Int = CommonUtilsKt.roundScaledFloat(value, numerator, denominator)

fun Calendar.getEventFromCalendar(): Timestamp = CommonUtilsKt.getEventFromCalendar(this, "calendar", Timestamp)

/**
 * This form takes the companion from the caller, where the extension passes Timestamp's own. Java
 * reaches it as getEventFromCalendarOf.
 */
@JvmName("getEventFromCalendarOf")
fun getEventFromCalendar(calendar: Calendar, companion: Timestamp.Companion): Timestamp =
    CommonUtilsKt.getEventFromCalendar(calendar, "calendar", companion)

/**
 * The cast only changes the static type. Generics are erased, so nothing is checked when it runs,
 * and a wrong element type fails later, where a value is used.
 */
@Suppress("UNCHECKED_CAST")
fun buildFromConfig(query: SqlBuilder.BuiltQuery): Single<Any?> = CommonUtilsKt.buildFromConfig(query) as Single<Any?>

/**
 * This goes to the same sink as Logger.logException, called directly.
 */
fun logException(exception: Throwable) = CursorUtils.logException(exception)

/** Runs a built query on the app's database; the caller closes the cursor. */
fun executeQuery(query: SqlBuilder.BuiltQuery): Cursor =
    ViewUtils.getAppGraph<AppGraph>().database.rawQuery(query.sql, null)

/**
 * Maps every row of the cursor and closes it. Rows the mapper rejects as invalid are logged and
 * left out, as CursorQuery does.
 */
fun <T> mapAll(cursor: Cursor, mapper: MapperBase.CursorMapper<T>): List<T> {
    val results = ArrayList<T>()
    // use closes the cursor both when the loop ends and when any exception other than
    // InvalidCursorException escapes the mapper. In that case the rows mapped so far are lost.
    cursor.use {
        // moveToNext steps on from the cursor's current position. A fresh cursor from executeQuery
        // is read from its first row, but rows before a position the caller already moved to are
        // skipped.
        while (it.moveToNext()) {
            try {
                results.add(mapper.mapCursor(it))
            } catch (e: InvalidCursorException) {
                // Only this exception type is caught, so one bad row costs only that row. For
                // example, three rows with the second invalid give a list of two.
                CursorUtils.logException(e)
            }
        }
    }
    return results
}

/** CommonUtilsKt.createAndSetRequest with the loader as receiver and the callers' parameter names. */
fun app.common.image.loader.ThumbnailLoader.createAndSetRequest(imageUrl: String?, imageQuality: app.common.image.loader.ImageQuality, fallbackResource: Int): app.common.image.loader.ImageRequestBuilder =
    CommonUtilsKt.createAndSetRequest(this, imageUrl, imageQuality, fallbackResource)
