package app.units2;

import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import o1.v.c.Intrinsics;
import app.common.di.ResourceResolver;
import app.res.drawable.PluralIds;
import res.StringResources;

import static app.common.util.CommonUtilsKt.concatStrings;
import static app.common.util.CommonUtilsKt.formatArgs;
import static app.common.util.CommonUtilsKt.newBuilderWithString;

/**
 * Turns a Duration into display text in one of several styles using string and plural resources.
 */
public final class DurationFormatter {

    public ResourceResolver resourceRetriever;

    public enum FormatStyle {
        NORMAL,
        SHORT,
        VERY_SHORT,
        TECHNICAL,
        TECHNICAL_SHORT,
        TECHNICAL_MINUTES_SECONDS
    }

    /**
     * @param duration     The duration to format
     * @param format       The format style to apply
     * @param smallestUnit The smallest unit to display
     * @return Format duration to a readable string with abbreviation
     */
    public final String format(Duration duration, FormatStyle format, TimeUnit smallestUnit) {
        Intrinsics.e(duration, "duration");
        Intrinsics.e(format, "format");
        Intrinsics.e(smallestUnit, "smallestUnit");

        switch (format) {
            case NORMAL:
            case SHORT:
                int hoursFormat = PluralIds.duration_hours;
                int minutesFormat = PluralIds.duration_minutes;
                int secondsFormat = PluralIds.duration_seconds;
                if (format == FormatStyle.SHORT) {
                    hoursFormat = PluralIds.duration_hours_short;
                    minutesFormat = PluralIds.duration_minutes_short;
                    secondsFormat = PluralIds.duration_seconds_short;
                }
                String durationString = "";

                // A zero part is left out, so a zero duration in NORMAL or SHORT gives an empty
                // string.
                if (duration.hours > 0)
                    durationString = resourceRetriever.getPluralFormatted(hoursFormat, duration.hours, duration.hours);

                // HOURS as smallestUnit shows only hours; MINUTES stops before seconds.
                if (smallestUnit != TimeUnit.HOURS) {
                    if (duration.minutes > 0) {
                        if (durationString.length() > 0) {
                            durationString = concatStrings(durationString, " ");
                        }
                        StringBuilder builder = newBuilderWithString(durationString);
                        int minutes = duration.minutes;
                        builder.append(resourceRetriever.getPluralFormatted(minutesFormat, minutes, minutes));
						durationString = builder.toString();
                    }

                    if (smallestUnit != TimeUnit.MINUTES && duration.seconds > 0) {
                        StringBuilder builder = newBuilderWithString(durationString.length() > 0 ? concatStrings(durationString, " ") : durationString);
                        int seconds = duration.seconds;
						builder.append(resourceRetriever.getPluralFormatted(secondsFormat, seconds, seconds));
						durationString = builder.toString();
                    }

                }
                return durationString;
            case VERY_SHORT:
                return formatVeryShort(duration, smallestUnit);
            case TECHNICAL:
                return formatTechnical(duration);
            case TECHNICAL_SHORT: {
                String technicalShort = formatTechnical(duration);
                // Strips only the leading "00:" pairs, so 01:00:05 stays 01:00:05.
                while (technicalShort.startsWith("00:"))
                    technicalShort = technicalShort.substring(3);
                if (duration.totalSeconds() < 60)
                    technicalShort = ":" + technicalShort;
                return technicalShort;
            }
            case TECHNICAL_MINUTES_SECONDS:
                // Minutes here are total minutes, so 75 minutes 3 seconds gives "75:03".
                return formatArgs(new Object[]{duration.totalMinutes(), duration.seconds}, 2, "%02d:%02d", "java.lang.String.format(format, *args)");
            default:
                // Only reached if FormatStyle gains a constant not handled above.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Format a Duration in "technical" format
     *
     * @param duration The duration to format
     * @return hh:mm:ss, or hh:mm:ss.ms when millis are set
     */
    public final String formatTechnical(Duration duration) {
        String technicalFormat;
        if (duration.millis > 0) {
            // Millis are printed with two digits minimum, so 5 shows as "05".
            technicalFormat = formatArgs(new Object[]{duration.hours, duration.minutes, duration.seconds, duration.millis}, 4,
                    "%02d:%02d:%02d.%02d", "java.lang.String.format(format, *args)");
        } else {
            technicalFormat = formatArgs(new Object[]{duration.hours, duration.minutes, duration.seconds}, 3, "%02d:%02d:%02d", "java.lang.String.format(format, *args)");
        }
        return technicalFormat;
    }

    /**
     * Format a duration in the most condense way possible
     *
     * @param duration     The duration to format
     * @param smallestUnit the smallest unit to display
     * @return xh xm from 90 minutes on, otherwise xm xs, xm, xs (with xh, xm and/or xs missing when necessary)
     */
    private String formatVeryShort(Duration duration, TimeUnit smallestUnit) {
        String veryShort = "";

        // From 90 minutes on only hours and minutes are shown, with seconds rounding the minutes.
        if (duration.totalMinutes() >= 90/*1.5 hours*/) {
            if(duration.hours>0){
                veryShort = duration.hours + resourceRetriever.getString(StringResources.duration_hours_veryshort);
            }

            int minutes = duration.minutes;
            // 30 seconds or more rounds up; 59 minutes can become 60 rather than carrying into the
            // hours.
            if (duration.seconds >= 30)
                minutes++;

            // The leading space is added even when there is no hour part.
            veryShort += " " + minutes + resourceRetriever.getString(StringResources.duration_minutes_veryshort);
        } else {
            // Below 90 minutes all hours are folded into total minutes.
            if (duration.totalMinutes() > 0) {
                veryShort = new StringBuilder().append("").append(duration.totalMinutes())
                        .append(resourceRetriever.getString(StringResources.duration_minutes_veryshort)).toString();
            }
            if (smallestUnit != TimeUnit.MINUTES) {
                if (veryShort.length() > 0)
                    veryShort = concatStrings(veryShort, " ");

                if (duration.seconds > 0) {
                    veryShort = new StringBuilder().append(veryShort).append(duration.seconds)
                            .append(resourceRetriever.getString(StringResources.duration_seconds_veryshort)).toString();
                }
            }
        }
        return veryShort;
    }

    /**
     * Formats with seconds as the smallest unit when bit 4 of the mask is set
     *
     * @param duration The duration to format
     * @param format   The format style to apply
     * @return The formatted duration
     */
    public static String formatWithDefaults(DurationFormatter durationFormatter, Duration duration, FormatStyle format, TimeUnit smallestUnit, int mask) {
        // Bit value 4 forces seconds as the smallest unit; other bits are ignored.
        if ((mask & 4) != 0)
            smallestUnit = TimeUnit.SECONDS;
        return durationFormatter.format(duration, format, smallestUnit);
    }

}
