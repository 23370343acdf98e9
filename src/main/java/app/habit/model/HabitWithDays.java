/*
 * Pairs a habit with its list of per-day progress. It decides completion by comparing how many of
 * those days reached their goal against how many preferred days the habit has.
 */
package app.habit.model;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import o1.v.c.Intrinsics;

public final class HabitWithDays {

    public final List<DayProgress> days;

    public final HabitActivity habit;

    /**
    * A habit is completed once the number of days with a reached goal covers its preferred days.
    */
    public final boolean isCompleted() {
        List<DayProgress> days = this.days;
        int reachedCount;
        // The empty-list branch gives the same 0 that the loop would, without iterating.
        if (days instanceof Collection && days.isEmpty()) {
            reachedCount = 0;
        } else {
            reachedCount = 0;

            for (DayProgress day : days) {
                if (day.isGoalReached()) {
                    ++reachedCount;
                    // The count can only drop below zero by wrapping past Integer.MAX_VALUE, and
                    // throwCountOverflow reports that as an error.
                    if (reachedCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }

        // Example: with three preferred days, goals reached on two days gives false and on three
        // or more gives true. An empty preferredDays set makes the habit complete even with no
        // days.
        return reachedCount >= this.habit.preferredDays.size();
    }

    public HabitWithDays(HabitActivity habit, List<DayProgress> days) {
        Intrinsics.e(habit, "habit");
        Intrinsics.e(days, "days");
        this.habit = habit;
        this.days = days;
    }
}
