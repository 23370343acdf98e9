package app.units2;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.activitydefinition.sync.SupportedLocales;
import app.units.Timestamp;
import o1.v.c.Intrinsics;

/**
 * Formats timestamps either with a fixed English pattern or with a pattern adapted to the default
 * supported locale.
 */
public final class DateFormatter {

    /**
     * Each constant's name shows the output for the first of January 1970; the string is a
     * SimpleDateFormat pattern.
     */
    public enum DatePattern {
        /*General date formatting.*/
        _1("d"),
        _1_JAN("d MMM"),
        _1_JAN_70("d MMM yy"),
        _1_JAN_1970("d MMM y"),
        _1_JANUARY("d MMMM"),
        _1_01_1970_HYPHENATED("d-M-y"),
        _01_01_1970_HYPHENATED("dd-MM-yyyy"),
        _1970_01_01_HYPHENATED("yyyy-MM-dd"),
        _1970_01_01_SLASHED("yyyy/MM/dd"),
        _THU("E"),
        _THURSDAY("EEEE"),
        _THURSDAY_1_JANUARY("EEEE d MMMM"),
        _JANUARY("MMMM"),
        _JANUARY_1("MMMM d"),
        /*For time formatting*/
        _TIME("HH:mm");
        public final String format;

        DatePattern(String format) {
            this.format = format;
        }

        public final String getFormat() {
            return format;
        }

    }

    /**
     * Create a string representation of the timestamp given the format
     *
     * @param dateFormat Formatting style to apply
     * @param timestamp  unix millis for the date
     * @return The formatted string
     */
    public final String formatDate(DatePattern dateFormat, Timestamp timestamp) {
        Intrinsics.e(dateFormat, "dateFormat");
        Intrinsics.e(timestamp, "timestamp");
        // Locale.ENGLISH keeps month and day names in English whatever the device locale, so the
        // pattern is applied exactly as written.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat.getFormat(), Locale.ENGLISH);
        // SimpleDateFormat uses the device's default time zone, so the same millis can give a
        // different day on another device.
        String format = simpleDateFormat.format(Long.valueOf(timestamp.getMillis()));
        Intrinsics.d(format, "SimpleDateFormat(dateFor\u2026.format(timestamp.millis)");
        return format;
    }


    /**
     * Create a string representation of the timestamp given the format
     *
     * @param dateFormat Formatting style to apply
     * @param timestamp  unix millis for the date
     * @return The formatted string
     */
    public final String formatDateLocalized(DatePattern dateFormat, Timestamp timestamp) {
        Intrinsics.e(dateFormat, "dateFormat");
        Intrinsics.e(timestamp, "timestamp");
        Locale defaultSupportedLocale = SupportedLocales.getDefaultSupportedLocale();
        // The skeleton is reordered and punctuated for the locale, so "d MMM" may come out as "MMM
        // d"; the output order is not fixed.
        String bestDateTimePattern = android.text.format.DateFormat.getBestDateTimePattern(defaultSupportedLocale, dateFormat.getFormat());
        // The best pattern uses ICU's letters (such as "ccc" for a weekday), which ICU's formatter reads.
        android.icu.text.SimpleDateFormat simpleDateFormat = new android.icu.text.SimpleDateFormat(bestDateTimePattern, defaultSupportedLocale);
        String format = simpleDateFormat.format(Long.valueOf(timestamp.getMillis()));
        Intrinsics.d(format, "SimpleDateFormat(localeD\u2026.format(timestamp.millis)");
        return format;
    }

}
