package com.android.tools.r8;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Stand-in for R8's outline class com.android.tools.r8.GeneratedOutlineSupport (shrunk name
 * p0.b.c.a.a; also imported as app.common.util.GeneratedOutlineSupport). The shrinker writes it per
 * app, moving small recurring code snippets into it (string building, preference writes, a
 * String.format with its null check ...); no registry serves it. Each member here does what its
 * snippet did, worked out from its callers (see stubs/README.md). Snippets that use the app's own
 * classes (SqlBuilder, Timestamp, TimedAction, ImageRequestBuilder ...) are not here: their callers
 * write the snippet out in place.
 */
public final class GeneratedOutlineSupport {
    private GeneratedOutlineSupport() {
    }

    /** new StringBuilder().append(text) */
    public static StringBuilder i0(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    /** new StringBuilder().append(first).append(second) */
    public static StringBuilder n0(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    /** new StringBuilder().append(text).append(c) */
    public static StringBuilder j0(String text, char c) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        builder.append(c);
        return builder;
    }

    /** first + second */
    public static String Q(String first, String second) {
        return first + second;
    }

    /** builder.append(value).append(end).toString() */
    public static String X(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** builder.append(a).append(b).append(c).toString() */
    public static String Y(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    /** builder.append(int).append(end).toString() */
    public static String U(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** builder.append(boolean).append(end).toString() */
    public static String c0(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** prefs.edit().putBoolean(key, value).apply() */
    public static void K0(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** prefs.edit().putInt(key, value).apply() */
    public static void H0(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /** prefs.edit().putLong(key, value).apply() */
    public static void I0(SharedPreferences prefs, String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /** prefs.edit().putString(key, value).apply() */
    public static void J0(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** an AnimatorSet with the given duration */
    public static AnimatorSet F0(long duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    /** Single.just(value), checked not null with the given expression text */
    public static Single A0(int value, String expression) {
        Single single = Single.just(Integer.valueOf(value));
        Intrinsics.checkNotNullExpressionValue(single, expression);
        return single;
    }

    /** String.format(format, first count args), checked not null with the given expression text */
    public static String d0(Object[] args, int count, String format, String expression) {
        String formatted = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, expression);
        return formatted;
    }

    /** checks the parameter, then starts the list that the caller fills */
    public static ArrayList q0(Object parameter, String name) {
        Intrinsics.checkNotNullParameter(parameter, name);
        return new ArrayList();
    }

    /** the column's long value */
    public static Long r(Cursor cursor, String column) {
        return Long.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow(column)));
    }

    /** (end - start) * fraction + offset */
    public static float a(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }

    /** checks the parameter, then an Intent for the class */
    public static Intent Q0(Object parameter, String name, Context context, Class<?> cls) {
        Intrinsics.checkNotNullParameter(parameter, name);
        return new Intent(context, cls);
    }

    /** observable.observeOn(mainThread()), checked not null with the given expression text */
    public static <T> Observable<T> z0(Observable<T> observable, String expression) {
        Observable<T> observed = observable.observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observed, expression);
        return observed;
    }

    /** single.observeOn(mainThread()), checked not null with the given expression text */
    public static <T> Single<T> z0(Single<T> single, String expression) {
        Single<T> observed = single.observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observed, expression);
        return observed;
    }

    /** second group of snippets, reached as GeneratedOutlineSupport.a.X(...) */
    public static final Snippets a = new Snippets();

    public static final class Snippets {
        private Snippets() {
        }

        /** (int) (value / (float) max * scale): 150 of 200 scaled by 100 gives 75 */
        public int b(int value, int max, float scale) {
            return (int) ((((float) value) / ((float) max)) * scale);
        }

        /** String.format(locale, format, first count args), checked not null with the given expression text */
        public String e0(Object[] args, int count, Locale locale, String format, String expression) {
            String formatted = String.format(locale, format, Arrays.copyOf(args, count));
            Intrinsics.checkNotNullExpressionValue(formatted, expression);
            return formatted;
        }
    }
}
