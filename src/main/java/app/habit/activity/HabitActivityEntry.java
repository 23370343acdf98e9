/*
 * Holds one activity row for habit use: the mapped Activity, its Type, a float amount and the day
 * as text. HabitActivityCursorMapper fills the amount from the default MET column.
 */
package app.habit.activity;

import activity.plan.Activity;

import velrato.android.activity_core.domain.model.activitydefinition.Type;

import o1.v.c.Intrinsics;

public final class HabitActivityEntry {
    public final Activity activity;

    public final float amount;

    public final String day;

    public final Type type;

    public HabitActivityEntry(Activity activity, Type type, float amount, String day) {
        Intrinsics.e(activity, "activity");
        Intrinsics.e(type, "type");
        Intrinsics.e(day, "day");
        this.activity = activity;
        this.type = type;
        this.amount = amount;
        this.day = day;
    }
}
