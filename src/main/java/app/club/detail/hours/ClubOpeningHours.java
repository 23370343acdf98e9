/*
 * Holds a club's opening periods as a required non-null list of time slots, with a display text
 * that may be null; it is Serializable.
 */
package app.club.detail.hours;

import java.io.Serializable;
import java.util.List;

import app.schedule.timeslot.TimeSlot;
import kotlin.jvm.internal.Intrinsics;

public final class ClubOpeningHours implements Serializable {
    public final String displayText;
    public final List<TimeSlot> openingPeriods;

    public ClubOpeningHours(List<TimeSlot> list, String str) {
        Intrinsics.checkNotNullParameter(list, "openingPeriods");
        this.openingPeriods = list;
        this.displayText = str;
    }
}
