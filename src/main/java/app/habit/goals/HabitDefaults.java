/*
 * Builds new HabitActivity records for the current user, with a preset goal amount and preferred
 * weekdays for each habit type.
 */
package app.habit.goals;

import app.habit.model.HabitActivity;
import app.habit.model.HabitType;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import kotlin.collections.SetsKt;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class HabitDefaults {
    public UserProfileManager userDetails;

    // Bits 8 and 0x10 of defaultsMask select the default completion timestamps.
    public static HabitActivity createHabit(HabitDefaults defaults, HabitType type, float amount, Set preferredDays,
            Timestamp lastDayCompleted, Timestamp lastWeekCompleted, int defaultsMask) {
        // Mask 24 (8 | 0x10), which every createDefaultHabit call passes, sets both bits. Both
        // completion timestamps therefore start at millisecond zero, and the notifier's
        // isBefore(now) checks pass on first use. With bit 8 clear the given lastDayCompleted is
        // kept, and with bit 0x10 clear the week timestamp is null.
        Timestamp dayCompleted;
        if ((defaultsMask & 8) != 0) {
            dayCompleted = Timestamp.Companion.ofMillis(0L);
        } else {
            dayCompleted = lastDayCompleted;
        }
        Timestamp weekCompleted;
        if ((defaultsMask & 0x10) != 0) {
            weekCompleted = Timestamp.Companion.ofMillis(0L);
        } else {
            weekCompleted = null;
        }
        // Created and modified share one now value. By the column order in
        // HabitCursorMapper.mapCursor, the two leading nulls fill _id and remote_id and the final
        // true fills dirty.
        Timestamp now = Timestamp.Companion.now();
        long userId = defaults.userDetails.getUserId();
        String technicalValue = type.getTechnicalValue();
        return new HabitActivity(null, null, userId, technicalValue, false, amount, preferredDays, dayCompleted,
                weekCompleted, now, now, true);
    }

    /**
     * Steps default to 10000 on all weekdays, cardio to 20 on Monday, Wednesday and Saturday, and
     * strength to 8 on Tuesday and Thursday; any other type throws.
     */
    public final HabitActivity createDefaultHabit(HabitType type) {
        HabitActivity habit;
        switch (type) {
            case STEPS:
                habit = createHabit(this, HabitType.STEPS, 10000.0F, HabitActivity.Weekday.Companion.getALL(), null, null, 24);
                break;
            case CARDIO: {
                Set preferredDays = SetsKt.setOf(new HabitActivity.Weekday[]{HabitActivity.Weekday.MONDAY,
                        HabitActivity.Weekday.WEDNESDAY, HabitActivity.Weekday.SATURDAY});
                habit = createHabit(this, HabitType.CARDIO, 20.0F, preferredDays, null, null, 24);
                break;
            }
            case STRENGTH: {
                Set preferredDays = SetsKt.setOf(new HabitActivity.Weekday[]{HabitActivity.Weekday.TUESDAY,
                        HabitActivity.Weekday.THURSDAY});
                habit = createHabit(this, HabitType.STRENGTH, 8.0F, preferredDays, null, null, 24);
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return habit;
    }
}
