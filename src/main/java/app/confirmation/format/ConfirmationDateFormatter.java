/*
 * Builds confirmation messages for added, copied and moved activities and for joined or cancelled
 * events, all from strings and plurals through the resource resolver. Each message takes a day
 * phrase from formatDate: today, tomorrow or yesterday when they apply, otherwise day of month and
 * month name.
 */
package app.confirmation.format;

import android.text.format.DateUtils;

import velrato.android.virtuagym.pro.pft.R;

import app.common.di.ResourceResolver;
import app.units.Timestamp;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationDateFormatter {
    /**
     * Must be set before any method runs, since every message is read through it.
     */
    public ResourceResolver resourceRetriever;

    public final String formatAddedConfirmation(int count, Timestamp timestamp) {
        // A null timestamp falls back to now, so the message names today.
        Timestamp date = timestamp == null ? Timestamp.Companion.now() : timestamp;
        // count is passed twice, once to pick the plural form and once as the format argument, so
        // 3 picks the plural form that shows "3".
        return resourceRetriever.getPluralWithArgs(R.plurals.confirmation_added_activities, count, count, formatDate(date));
    }

    /**
     * For additions whose count and day are not known (the calendar's generic add).
     */
    public final String formatGenericAddedConfirmation() {
        return resourceRetriever.getString(R.string.confirmation_added_generic);
    }

    public final String formatCopiedConfirmation(int count, Timestamp timestamp) {
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        return resourceRetriever.getPluralWithArgs(R.plurals.confirmation_copied_activities, count, count, formatDate(timestamp));
    }

    public final String formatDate(Timestamp timestamp) {
        // Checked in order today, tomorrow, yesterday; only dates matching none of them get a day
        // and month.
        if (timestamp.isToday()) {
            return resourceRetriever.getString(R.string.today);
        }
        if (timestamp.isTomorrow()) {
            return resourceRetriever.getString(R.string.tomorrow);
        }
        if (timestamp.isYesterday()) {
            return resourceRetriever.getString(R.string.yesterday);
        }
        // 10 is DateUtils.LENGTH_LONG, so the full month name follows the day number and a space.
        return timestamp.getDayOfMonth() + " " + DateUtils.getMonthString(timestamp.getMonth(), 10);
    }

    public final String formatJoinedEvent(String eventName, Timestamp timestamp) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        return resourceRetriever.getFormattedString(R.string.confirmation_joined_event, eventName, formatDate(timestamp));
    }

    public final String formatCancelledEvent(String eventName, Timestamp timestamp) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        return resourceRetriever.getFormattedString(R.string.confirmation_cancelled_event, eventName, formatDate(timestamp));
    }

    public final String formatMovedConfirmation(int count, Timestamp timestamp) {
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        return resourceRetriever.getPluralWithArgs(R.plurals.confirmation_moved_activities, count, count, formatDate(timestamp));
    }
}
