/*
 * Static helpers written in the form of Kotlin extension functions, where a `$this$` parameter
 * stands for the receiver. They cover reading cursor columns, one-shot SharedPreferences edits,
 * string and StringBuilder joins, SqlBuilder conditions, RxJava wrappers, JSON writing, and view
 * and resource lookups. The class has no fields, so the calls share no state and can run in any
 * order. Many methods take a message string that goes to a Kotlin Intrinsics null check, which
 * throws with that message when the checked value is null.
 */
package app.common.util;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.renderscript.Allocation;
import android.renderscript.Element;

import kotlin.math.MathKt;
import markup.parse.tree.Node;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.operators.SingleToObservable;
import rx.internal.util.ScalarSynchronousObservable;

import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity;

import app.units.Timestamp;
import app.database.SqlUtils;
import app.core.view.ViewUtils;
import app.database.query.SqlBuilder;
import app.database.operation.BuiltQueryOperation;
import app.rx.ErrorLogger;
import app.sync4.ClearPreloadAction;
import app.sync4.TimedAction;
import app.common.image.loader.ThumbnailLoader;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ImageQuality;
import app.db.lorvatra.ScheduleRepository;
import app.medical.info.MedicalInfoRepository;
import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import app.medicalinfo.mapper.MedicalInfoType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.jvm.internal.Intrinsics;

import com.service.client.metrics.data.ValueStore;
import com.service.client.metrics.util.ResultWrapper;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

public class CommonUtilsKt
{
    /**
     * getColumnIndexOrThrow throws IllegalArgumentException for an unknown column. A SQL NULL in
     * that column makes getString return null, and the check then fails with msg.
     */
    public static String getStringColumn(Cursor cursor, String column, String msg)
    {
        String str = cursor.getString(cursor.getColumnIndexOrThrow(column));
        Intrinsics.checkNotNullExpressionValue(str, msg);
        return str;
    }

    /**
     * ScalarSynchronousObservable emits val to each subscriber synchronously and then completes.
     */
    public static ScalarSynchronousObservable<Integer> createIntegerSubject(Integer val, String msg)
    {
        ScalarSynchronousObservable<Integer> observable = ScalarSynchronousObservable.create(val);
        Intrinsics.checkNotNullExpressionValue(observable, msg);
        return observable;
    }

    /**
     * The view is checked before its Resources are used. An unknown resId makes getString throw
     * Resources.NotFoundException.
     */
    public static String getViewString(View view, String viewName, int resId, String msg)
    {
        Intrinsics.checkNotNullExpressionValue(view, viewName);
        String str = view.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(str, msg);
        return str;
    }

    /**
     * The value goes through the adapter first. fieldName is then set as the name on writer, so
     * whatever is written next on writer is tied to it.
     */
    public static void writeIntJson(int val, JsonAdapter adapter, JsonWriter writer, String fieldName) throws IOException
    {
        adapter.toJson(writer, val);
        writer.name(fieldName);
    }

    /**
     * Returns a copy of the current text, not a live view of it; an empty field gives "".
     */
    public static String getEditTextValue(EditText editText, String paramName)
    {
        Intrinsics.checkNotNullExpressionValue(editText, paramName);
        return editText.getText().toString();
    }

    /**
     * capacity only sizes the builder at the start. If it is too small the builder grows, so the
     * logged text is the same either way.
     */
    public static void logWarnTwoStrings(int capacity, String first, String second, String tag)
    {
        Log.w(tag, new StringBuilder(capacity).append(first).append(second).toString());
    }

    /**
     * Subtraction, then multiplication, then addition; for example value 10, factor 4, scale 3,
     * offset 2 gives (10 - 4) * 3 + 2 = 20. int overflow wraps silently.
     */
    public static int computeScaledOffset(int value, int factor, int scale, int offset)
    {
        return (value - factor) * scale + offset;
    }

    /**
     * The warning text is first, second and third joined in that order, logged under tag.
     */
    public static void logWarnFourStrings(int capacity, String first, String second, String third, String tag)
    {
        StringBuilder stringBuilder = new StringBuilder(capacity).append(first).append(second);
        String msg = stringBuilder.append(third).toString();
        Log.w(tag, msg);
    }

    /**
     * The label goes after a leading space. The return value is the whole builder, including
     * anything it held before. The adapter, layout manager and context are printed with their
     * toString, and a missing adapter prints as "null".
     */
    public static String appendExceptionLabel(RecyclerView $this$exceptionLabel, StringBuilder sb)
    {
        // RecyclerView's own exceptionLabel() is package-private; this builds the same label.
        sb.append(" " + $this$exceptionLabel + ", adapter:" + $this$exceptionLabel.getAdapter() + ", layout:" + $this$exceptionLabel.getLayoutManager() + ", context:" + $this$exceptionLabel.getContext());
        return sb.toString();
    }

    /**
     * Same order as writeIntJson: the value is written first, then fieldName is set for the next
     * write.
     */
    public static void writeLongJson(long value, JsonAdapter adapter, JsonWriter writer, String fieldName) throws IOException
    {
        adapter.toJson(writer, value);
        writer.name(fieldName);
    }

    /**
     * Same lookup as getActivityStringRes, but typed to the schedule event detail activity.
     */
    public static String getActivityString(ScheduleEventDetailActivity $this$string, int res, String msg)
    {
        String str = $this$string.getResources().getString(res);
        Intrinsics.checkNotNullExpressionValue(str, msg);
        return str;
    }

    /**
     * Child animations added to this set inherit the duration. A negative duration makes
     * setDuration throw IllegalArgumentException.
     */
    public static AnimatorSet createDurationAnimatorSet(long duration)
    {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    /**
     * For String.class with prefix "(" and suffix ")", the builder gains "String(String)". The
     * returned string is the whole builder.
     */
    public static String appendSimpleNameTwice(Class type, StringBuilder builder, String prefix, String suffix)
    {
        builder.append(type.getSimpleName()).append(prefix);
        builder.append(type.getSimpleName()).append(suffix);
        return builder.toString();
    }

    /**
     * apply() changes the in-memory values at once and writes to disk in the background without
     * reporting a result. Removing a key that is absent changes nothing.
     */
    public static void removePreference(SharedPreferences $this$remove, String key)
    {
        $this$remove.edit().remove(key).apply();
    }

    /**
     * The char is appended as a character, not as its numeric code; for example "a", '-', "b"
     * gives "a-b".
     */
    public static String concatWithChar(String first, char separator, String second)
    {
        return first + separator + second;
    }

    /**
     * Each put helper opens its own editor and applies it, so several calls make several separate
     * writes.
     */
    public static void putIntPreference(SharedPreferences $this$putInt, String key, int value)
    {
        $this$putInt.edit().putInt(key, value).apply();
    }

    public static String concatInt(String first, int second)
    {
        return first + second;
    }

    public static void putLongPreference(SharedPreferences $this$putLong, String key, long value)
    {
        $this$putLong.edit().putLong(key, value).apply();
    }

    public static String concatIntBetween(String first, int second, String third)
    {
        return first + second + third;
    }

    /**
     * The Editor contract treats a null value the same as removing key.
     */
    public static void putStringPreference(SharedPreferences $this$putString, String key, String value)
    {
        $this$putString.edit().putString(key, value).apply();
    }

    public static String concatTwoInts(String first, int second, String third, int fourth)
    {
        return first + second + third + fourth;
    }

    public static void putBooleanPreference(SharedPreferences $this$putBoolean, String key, boolean value)
    {
        $this$putBoolean.edit().putBoolean(key, value).apply();
    }

    /**
     * Ints are written in decimal; for example "x", 1, "y", 2, "z" gives "x1y2z".
     */
    public static String concatFiveParts(String first, int second, String third, int fourth, String fifth)
    {
        return first + second + third + fourth + fifth;
    }

    /**
     * findViewById returns null when no view in the hierarchy has resId. The check then throws
     * with paramName before ViewUtils.hide is reached.
     */
    public static void hideViewById(View view, int resId, String paramName)
    {
        View child = view.findViewById(resId);
        Intrinsics.checkNotNullExpressionValue(child, paramName);
        ViewUtils.hide(child);
    }

    public static String concatLong(String first, long second)
    {
        return first + second;
    }

    /**
     * As with hideViewById, a missing child fails the check before ViewUtils.show is called.
     */
    public static void showViewById(View view, int resId, String paramName)
    {
        View child = view.findViewById(resId);
        Intrinsics.checkNotNullExpressionValue(child, paramName);
        ViewUtils.show(child);
    }

    /**
     * The fragment is printed with its toString; a null fragment prints as "null".
     */
    public static String concatFragment(String first, Fragment fragment, String suffix)
    {
        return first + fragment + suffix;
    }

    /**
     * The condition is appended first and its equality value bound after it. This matches the "
     * prefix column = value" shape noted on appendIntCondition, with column and first passed in
     * that order.
     */
    public static void configureWithInt(SqlBuilder $this$configureWithInt, String column, String first, int second)
    {
        $this$configureWithInt.appendCondition(column, first);
        $this$configureWithInt.whereEquals(second);
    }

    /**
     * Integer division truncates toward zero; for example value 2, scale 3, offset 20, factor 4
     * gives (20 - 6) / 4 = 3. A factor of 0 throws ArithmeticException.
     */
    public static int computeDividedOffset(int value, int scale, int offset, int factor)
    {
        return (offset - value * scale) / factor;
    }

    /**
     * Same steps as configureWithInt, except that second is boxed before it reaches whereEquals.
     */
    public static void configureWithIntegerBox(SqlBuilder $this$configureWithIntegerBox, String column, String first, int second)
    {
        $this$configureWithIntegerBox.appendCondition(column, first);
        $this$configureWithIntegerBox.whereEquals(new Integer(second));
    }

    public static String concatObject(String first, Object second)
    {
        return first + second;
    }

    public static void configureWithLong(SqlBuilder $this$configureWithLong, String column, String first, long second)
    {
        $this$configureWithLong.appendCondition(column, first);
        $this$configureWithLong.whereEquals(second);
    }

    public static String concatStrings(String first, String second)
    {
        return first + second;
    }

    /**
     * The Intent is explicit, with context as its package context and type as the component class.
     */
    public static Intent createIntentFromActivity(Activity $this$Intent, String paramName, Activity context, Class type)
    {
        Intrinsics.checkNotNullParameter($this$Intent, paramName);
        return new Intent(context, type);
    }

    public static String concatThreeStrings(String first, String second, String third)
    {
        return first + second + third;
    }

    /**
     * The condition ends with whereNotNull rather than an equality value. destination is checked
     * between the two builder calls.
     */
    public static void configureAndInit(SqlBuilder $this$configureAndInit, String column, String first, SqlBuilder destination, String paramName)
    {
        $this$configureAndInit.appendCondition(column, first);
        Intrinsics.checkNotNullExpressionValue(destination, paramName);
        $this$configureAndInit.whereNotNull();
    }

    public static String concatType(String first, Type second)
    {
        return first + second;
    }

    /**
     * Mirrors configureAndInit, but the condition ends with whereNull.
     */
    public static void configureAndLoad(SqlBuilder $this$configureAndLoad, String column, String first, SqlBuilder destination, String paramName)
    {
        $this$configureAndLoad.appendCondition(column, first);
        Intrinsics.checkNotNullExpressionValue(destination, paramName);
        $this$configureAndLoad.whereNull();
    }

    /**
     * Returns the whole builder content, not just the appended part, and the builder keeps the
     * appended text. The other append helpers that return a String work the same way.
     */
    public static String appendIntChar(StringBuilder $this$appendIntChar, int num, char ch)
    {
        $this$appendIntChar.append(num).append(ch);
        return $this$appendIntChar.toString();
    }

    /**
     * Stores the timestamp as epoch milliseconds under key, which is the form getEventFromCursor
     * reads back with getLong.
     */
    public static void putEventIdValue(Timestamp timestamp, ContentValues contentValues, String key)
    {
        Long value = timestamp.getMillis();
        contentValues.put(key, value);
    }

    public static String appendIntString(StringBuilder $this$appendIntString, int num, String str)
    {
        $this$appendIntString.append(num).append(str);
        return $this$appendIntString.toString();
    }

    /**
     * The second substring argument is an end index, not a length; "abcdef", 1, 4 appends "bcd".
     * Bounds outside the text throw StringIndexOutOfBoundsException.
     */
    public static void appendSubstring(String text, int offset, int count, StringBuilder builder, String suffix)
    {
        builder.append(text.substring(offset, count));
        builder.append(suffix);
    }

    public static String appendLongString(StringBuilder $this$appendLongString, long num, String str)
    {
        $this$appendLongString.append(num).append(str);
        return $this$appendLongString.toString();
    }

    /**
     * For example "retries: " and 3 log "retries: 3" under tag.
     */
    public static void logWarnIntConcat(String str, int num, String tag)
    {
        Log.w(tag, str + num);
    }

    public static String appendStringChar(StringBuilder $this$appendStringChar, String str, char ch)
    {
        $this$appendStringChar.append(str).append(ch);
        return $this$appendStringChar.toString();
    }

    public static void buildFragmentLabel(String str, Fragment fragment)
    {
        // The built label is not used.
        String label = str + fragment;
    }

    public static String appendTwoStrings(StringBuilder $this$appendTwoStrings, String first, String second)
    {
        $this$appendTwoStrings.append(first).append(second);
        return $this$appendTwoStrings.toString();
    }

    public static void logWarnConcatStrings(String a, String b, String tag)
    {
        Log.w(tag, a + b);
    }

    public static String appendThreeStrings(StringBuilder $this$appendThreeStrings, String first, String second, String third)
    {
        $this$appendThreeStrings.append(first).append(second).append(third);
        return $this$appendThreeStrings.toString();
    }

    /**
     * Returns nothing; the caller reads the result from the builder it passed in.
     */
    public static void appendStringCharString(StringBuilder $this$appendStringCharString, String first, char ch, String second)
    {
        $this$appendStringCharString.append(first).append(ch).append(second);
    }

    /**
     * Multiplication happens before division; value 7, numerator 3, denominator 2, offset 1 gives
     * 21 / 2 = 10, plus 1 = 11. A denominator of 0 throws ArithmeticException.
     */
    public static int computeRatioOffset(int value, int numerator, int denominator, int offset)
    {
        return value * numerator / denominator + offset;
    }

    /**
     * The value stays in the caller's builder after logging. The logged text is everything the
     * builder holds.
     */
    public static void logWarnBuilder(StringBuilder $this$append, String value, String tag)
    {
        $this$append.append(value);
        Log.w(tag, $this$append.toString());
    }

    /**
     * For example value 0.5, min 0, range 10, max 2 gives 0.5 * 10 + 2 = 7.0.
     */
    public static float interpolateFloat(float value, float min, float range, float max)
    {
        return (value - min) * range + max;
    }

    public static String appendFourStrings(StringBuilder $this$appendFourStrings, String first, String second, String third, String fourth)
    {
        $this$appendFourStrings.append(first).append(second).append(third).append(fourth);
        return $this$appendFourStrings.toString();
    }

    /**
     * The executed text is whatever builder already held, then sql, then args, all joined into one
     * string for SqlUtils.tryExecSql on db.
     */
    public static void executeSqlFromBuilder(StringBuilder builder, String sql, String args, SQLiteDatabase db)
    {
        builder.append(sql).append(args);
        SqlUtils.tryExecSql(db, builder.toString());
    }

    /**
     * The division comes before the multiplication, for example 5 / 2 * 3 = 7.5, which is then
     * rounded by MathKt.roundToInt.
     */
    public static int roundScaledFloat(float value, float numerator, float denominator)
    {
        return MathKt.roundToInt(value / numerator * denominator);
    }

    /**
     * The list is printed with its toString, for example "[1, 2]" followed by str.
     */
    public static String appendListString(StringBuilder $this$appendListString, List list, String str)
    {
        $this$appendListString.append(list).append(str);
        return $this$appendListString.toString();
    }

    /**
     * Context counterpart of createIntentFromActivity; it builds an explicit Intent for type.
     */
    public static Intent createIntentFromContext(Context $this$Intent, String paramName, Context context, Class type)
    {
        Intrinsics.checkNotNullParameter($this$Intent, paramName);
        return new Intent(context, type);
    }

    /**
     * The boolean is appended as "true" or "false".
     */
    public static String appendBooleanString(StringBuilder $this$appendBooleanString, boolean bool, String str)
    {
        $this$appendBooleanString.append(bool).append(str);
        return $this$appendBooleanString.toString();
    }

    public static void appendThreeStringsVoid(StringBuilder sb, String first, String second, String third)
    {
        sb.append(first).append(second).append(third);
    }

    /**
     * Arrays.copyOf trims args to length, or pads with nulls that %s prints as "null"; a negative
     * length throws NegativeArraySizeException. Formatting uses the default locale, and a pattern
     * that does not match the arguments throws an IllegalFormatException.
     */
    public static String formatArgs(Object[] args, int length, String pattern, String msg)
    {
        Object[] copied = Arrays.copyOf(args, length);
        String str = String.format(pattern, copied);
        Intrinsics.checkNotNullExpressionValue(str, msg);
        return str;
    }

    public static void appendFourStringsVoid(StringBuilder sb, String first, String second, String third, String fourth)
    {
        sb.append(first).append(second).append(third).append(fourth);
    }

    /**
     * The explicit locale controls digits and separators; for example "%.1f" with 1.5 gives "1,5"
     * under Locale.GERMANY.
     */
    public static String formatArgsWithLocale(Object[] args, int length, Locale locale, String pattern, String msg)
    {
        Object[] copied = Arrays.copyOf(args, length);
        String str = String.format(locale, pattern, copied);
        Intrinsics.checkNotNullExpressionValue(str, msg);
        return str;
    }

    /**
     * Success values go to onSuccess, and errors go to a new ErrorLogger.
     */
    public static void subscribeWithDefaults(Single $this$subscribeBy, ClearPreloadAction onSuccess)
    {
        $this$subscribeBy.subscribe(onSuccess, new ErrorLogger());
    }

    /**
     * This appends the char. new StringBuilder(initial) would resolve to the int capacity
     * constructor and give an empty builder.
     */
    public static StringBuilder newBuilderWithChar(char initial)
    {
        return (new StringBuilder()).append(initial);
    }

    public static void writeBooleanJson(boolean value, JsonAdapter adapter, JsonWriter writer, String fieldName) throws IOException
    {
        adapter.toJson(writer, value);
        writer.name(fieldName);
    }

    /**
     * capacity only sizes the builder at the start; the four strings are appended in order.
     */
    public static StringBuilder newBuilderFromFour(int capacity, String first, String second, String third, String fourth)
    {
        return (new StringBuilder(capacity)).append(first).append(second).append(third).append(fourth);
    }

    /**
     * Compares e with the Element of the allocation's Type, using the Element compatibility rule.
     */
    public static boolean isAllocationCompatible(Allocation $this$isCompatible, Element e)
    {
        return $this$isCompatible.getType().getElement().isCompatible(e);
    }

    /**
     * A null textView fails the check before the new empty builder is returned.
     */
    public static StringBuilder newEmptyBuilderFor(TextView textView, String paramName)
    {
        Intrinsics.checkNotNullExpressionValue(textView, paramName);
        return new StringBuilder();
    }

    /**
     * BooleanFlagField.get reads one flag bit out of the packed int key. The boxed result is
     * checked, then unboxed.
     */
    public static boolean getBooleanFromResult(Flags.BooleanFlagField result, int key, String paramName)
    {
        Boolean value = result.get(key);
        Intrinsics.checkNotNull(value, paramName);
        return value.booleanValue();
    }

    public static StringBuilder newBuilderWithString(String initial)
    {
        return (new StringBuilder()).append(initial);
    }

    public static Bundle createBundleWithString(String key, String value)
    {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static StringBuilder newBuilderWithStringChar(String initial, char ch)
    {
        return (new StringBuilder()).append(initial).append(ch);
    }

    /**
     * The values are end targets, not deltas. A ViewPropertyAnimator starts on its own, so the
     * returned animator is only for further chaining.
     */
    public static ViewPropertyAnimator animateImageAlphaScale(ImageView $this$animate, float alpha, float scaleX, float scaleY, String paramName)
    {
        ViewPropertyAnimator animator = $this$animate.animate().alpha(alpha).scaleX(scaleX).scaleY(scaleY);
        Intrinsics.checkNotNullExpressionValue(animator, paramName);
        return animator;
    }

    /**
     * String.valueOf turns null into "null"; for example "abc", 2 gives 5, and null, 2 gives 6.
     */
    public static int lengthPlusOffset(String $this$plus, int i)
    {
        String text = String.valueOf($this$plus);
        return text.length() + i;
    }

    /**
     * Applies the same two steps as configureWithInt, then builds, so both belong to the returned
     * query.
     */
    public static SqlBuilder.BuiltQuery buildConfigured(SqlBuilder $this$buildConfigured, String column, String first, int second)
    {
        $this$buildConfigured.appendCondition(column, first);
        $this$buildConfigured.whereEquals(second);
        return $this$buildConfigured.build();
    }

    public static StringBuilder newBuilderStrIntStr(String first, int second, String third)
    {
        return (new StringBuilder()).append(first).append(second).append(third);
    }

    /**
     * A new builder with selectAll already applied, ready for conditions.
     */
    public static SqlBuilder createDefaultBuilder()
    {
        SqlBuilder builder = new SqlBuilder();
        builder.selectAll();
        return builder;
    }

    public static StringBuilder newBuilderFiveParts(String first, int second, String third, int fourth, String fifth)
    {
        return (new StringBuilder()).append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Reads the column as epoch milliseconds; an unknown column throws IllegalArgumentException.
     */
    public static Timestamp getEventFromCursor(Cursor $this$event, String column, Timestamp.Companion companion)
    {
        long millis = $this$event.getLong($this$event.getColumnIndexOrThrow(column));
        return companion.ofMillis(millis);
    }

    public static StringBuilder newBuilderTwoParts(String first, String second)
    {
        return (new StringBuilder()).append(first).append(second);
    }

    /**
     * getTimeInMillis is an absolute instant, so the calendar's time zone does not change the
     * result.
     */
    public static Timestamp getEventFromCalendar(Calendar $this$event, String paramName, Timestamp.Companion companion)
    {
        Intrinsics.checkNotNullExpressionValue($this$event, paramName);
        long millis = $this$event.getTimeInMillis();
        return companion.ofMillis(millis);
    }

    public static StringBuilder newBuilderThreeParts(String first, String second, String third)
    {
        return (new StringBuilder()).append(first).append(second).append(third);
    }

    /**
     * Fails on a null receiver with key as the message, then pairs pa with value in a new
     * TimedAction.
     */
    public static TimedAction createKeyedPair(SingleSubscriber $this$to, String key, SingleSubscriber pa, String value)
    {
        Intrinsics.checkNotNullParameter($this$to, key);
        return new TimedAction<>(pa, value);
    }

    public static StringBuilder newBuilderWithHandle(String prefix, KotlinTypeMarker events, String suffix)
    {
        return (new StringBuilder()).append(prefix).append(events).append(suffix);
    }

    /**
     * The string in the named column of the cursor's current row; throws if the column is missing,
     * and a null value fails the not-null check with the given message.
     */
    public static String getCheckedString(Cursor cursor, String column, String message)
    {
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        Intrinsics.checkNotNullExpressionValue(value, message);
        return value;
    }

    /** A new StringBuilder starting with the given text (the start of a generated toString). */
    public static StringBuilder stringBuilderOf(String start)
    {
        return new StringBuilder(start);
    }

    /** Appends value and then suffix, and returns the built string. */
    public static String appendStringAndBuild(StringBuilder builder, String value, String suffix)
    {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * centerCrop2 and error(errorDrawable) are applied to the builder from loadThumbnail. The same
     * builder is returned so the caller can keep chaining.
     */
    public static ImageRequestBuilder createAndSetRequest(ThumbnailLoader loader, String url, ImageQuality quality, int errorDrawable)
    {
        ImageRequestBuilder requestBuilder = loader.loadThumbnail(url, quality);
        requestBuilder.centerCrop2();
        requestBuilder.error(errorDrawable);
        return requestBuilder;
    }

    public static ArrayList createEmptyArrayList(List $this$toMutableList, String paramName)
    {
        Intrinsics.checkNotNullParameter($this$toMutableList, paramName);
        return new ArrayList();
    }

    /**
     * Reads the column with getLong and boxes the result; an unknown column throws
     * IllegalArgumentException.
     */
    public static Long getLongColumn(Cursor $this$getLongColumn, String column)
    {
        int index = $this$getLongColumn.getColumnIndexOrThrow(column);
        return $this$getLongColumn.getLong(index);
    }

    /**
     * Leaves the generator inside an open array after the field name. The caller must write the
     * elements from the returned iterator and then call writeEndArray.
     */
    public static Iterator iteratorAfterFilter(JsonGenerator $this$filteredIf, String label, List list) throws IOException
    {
        $this$filteredIf.writeFieldName(label);
        $this$filteredIf.writeStartArray();
        return list.iterator();
    }

    /**
     * int overflow wraps silently.
     */
    public static int sumFour(int a, int b, int c, int d)
    {
        return a + b + c + d;
    }

    /**
     * newBuilder copies the receiver, and mergeFrom overlays other. Scalar fields set in other
     * replace the copied ones, and repeated fields are appended. The receiver itself is not
     * changed.
     */
    public static ProtoBuf.Type mergeAndBuild(ProtoBuf.Type $this$mergeAndBuild, ProtoBuf.Type other)
    {
        ProtoBuf.Type.Builder builder = ProtoBuf.Type.newBuilder($this$mergeAndBuild);
        builder.mergeFrom(other);
        return builder.build();
    }

    /**
     * The put on editor happens before wrapper.get(), and the result of that call is returned.
     */
    public static Object putLongAndGet(Long value, ValueStore editor, String key, ResultWrapper wrapper)
    {
        Long value1 = value;
        editor.put(key, value1);
        return wrapper.get();
    }

    /**
     * Builds a Node from the string and returns the result of parse.
     */
    public static Node parseNode(String $this$JsonNode)
    {
        return new Node($this$JsonNode).parse();
    }

    /**
     * capacity only sizes the builder at the start; a and x are joined, for example "n=", 4 gives
     * "n=4".
     */
    public static String formatIntStringInt(int capacity, String a, int x)
    {
        return new StringBuilder(capacity).append(a).append(x).toString();
    }

    /**
     * SingleToObservable adapts the OnSubscribe, so the Observable emits the single success value
     * and completes, or emits its error. Each subscribe starts the source again.
     */
    public static Observable toSingleObservable(Single.OnSubscribe $this$singleObservable)
    {
        SingleToObservable source = new SingleToObservable<>($this$singleObservable);
        return Observable.create(source);
    }

    /**
     * For example "w", 3, "h", 4 gives "w3h4".
     */
    public static String formatFiveParts(int capacity, String a, int x1, String b, int x2)
    {
        return new StringBuilder(capacity).append(a).append(x1).append(b).append(x2).toString();
    }

    /**
     * For example "a" has hashCode 97, so seed 1 and multiplier 31 give (97 + 1) * 31 = 3038.
     * Overflow wraps silently.
     */
    public static int hashMixed(String $this$hashCode, int seed, int multiplier)
    {
        int hash = $this$hashCode.hashCode();
        return (hash + seed) * multiplier;
    }

    public static String formatThreeParts(int capacity, String a, String b)
    {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    /**
     * Wraps the built query in a BuiltQueryOperation and returns its Single form.
     */
    public static Single buildFromConfig(SqlBuilder.BuiltQuery query)
    {
        BuiltQueryOperation builder = new BuiltQueryOperation(query);
        return builder.asSingle();
    }

    public static String formatFourParts(int capacity, String a, String b, String c)
    {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    /**
     * The limit is set on the caller's builder before build, so it is part of the query. toSingle
     * emits an error if the source emits no item or more than one.
     */
    public static Single buildWithBuilder(SqlBuilder $this$buildWith, int limit, ScheduleRepository repository)
    {
        $this$buildWith.limit(limit);
        SqlBuilder.BuiltQuery query = $this$buildWith.build();
        return repository.observeFirst(query).toSingle();
    }

    public static String formatFiveStrings(int capacity, String a, String b, String c, String d)
    {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    /**
     * The limit is added to the repository's query for type before build. The built query is
     * checked and then passed back to the same repository.
     */
    public static Single buildAndValidate(MedicalInfoRepository $this$getBestMedicalInfo, MedicalInfoType type, int limit, String paramName)
    {
        SqlBuilder builder = $this$getBestMedicalInfo.buildMedicalInfoQuery(type);
        builder.limit(limit);
        SqlBuilder.BuiltQuery query = builder.build();
        Intrinsics.checkNotNullExpressionValue(query, paramName);
        return $this$getBestMedicalInfo.selectFirstMedicalInfo(query);
    }

    public static String getActivityStringRes(Activity $this$string, int res, String msg)
    {
        String str = $this$string.getResources().getString(res);
        Intrinsics.checkNotNullExpressionValue(str, msg);
        return str;
    }

    /**
     * observeOn moves only the delivery of results and errors to the Android main thread; upstream
     * work keeps its own scheduler.
     */
    public static Single getCheckedValue(Single $this$checked, String paramName)
    {
        Single observed = $this$checked.observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observed, paramName);
        return observed;
    }

    // ---- String and query building in the forms the activity and plan queries call ----

    public static StringBuilder startBuilder(String initial)
    {
        // A null initial throws NullPointerException, because the String constructor reads its
        // length.
        return new StringBuilder(initial);
    }

    public static String concat(String text, long value)
    {
        return text + value;
    }

    /**
     * Returns the builder itself, not a String, so calls can be chained.
     */
    public static StringBuilder appendThree(StringBuilder $this$appendThree, String first, String second, String third)
    {
        return $this$appendThree.append(first).append(second).append(third);
    }

    /**
     * Returns only the built String; the builder still holds the appended text.
     */
    public static String appendTwoToString(StringBuilder $this$appendTwoToString, String first, String second)
    {
        return $this$appendTwoToString.append(first).append(second).toString();
    }

    public static String appendFourToString(StringBuilder $this$appendFourToString, String first, String second, String third, String fourth)
    {
        return $this$appendFourToString.append(first).append(second).append(third).append(fourth).toString();
    }

    /** " prefix column = value" */
    public static SqlBuilder appendLongCondition(SqlBuilder builder, String prefix, String column, long value)
    {
        return builder.appendCondition(prefix, column).whereEquals(value);
    }

    /** " prefix column = value" */
    public static SqlBuilder appendIntCondition(SqlBuilder builder, String prefix, String column, int value)
    {
        return builder.appendCondition(prefix, column).whereEquals(value);
    }

    /** " prefix column" (the builder given twice, as the calling code passes it, with its null-check message). */
    public static SqlBuilder appendCheckedCondition(SqlBuilder builder, String prefix, String column, SqlBuilder checkedBuilder, String message)
    {
        Intrinsics.checkNotNullExpressionValue(checkedBuilder, message);
        return builder.appendCondition(prefix, column);
    }

    /**
     * Follows queued sync work with a WorkInfoObserver: onSuccess once it succeeded, onResult with
     * the failure when it failed or was cancelled, onInfo for the states before that.
     */
    public static void subscribeWithHandlers(androidx.lifecycle.LiveData<java.util.List<androidx.work.WorkInfo>> liveData,
            kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess,
            kotlin.jvm.functions.Function1<? super velrato.android.common.domain.sync.worker.SyncWorker.SyncFailure, kotlin.Unit> onResult,
            kotlin.jvm.functions.Function1<? super androidx.work.WorkInfo, kotlin.Unit> onInfo)
    {
        // observeForever registers without a LifecycleOwner and must be called on the main thread.
        // The observer stays active until it is removed from liveData, and it is handed liveData
        // along with the three callbacks.
        liveData.observeForever(new app.core.util.WorkInfoObserver(liveData, onSuccess, onResult, onInfo));
    }
}
