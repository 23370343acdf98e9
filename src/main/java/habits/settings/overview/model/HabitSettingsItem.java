/*
 * Immutable pair of a habit and the subtitle text shown as its goal line in the settings list,
 * with both required non-null at construction. Two items are equal when both their habit and
 * subtitle are equal.
 */
package habits.settings.overview.model;

import app.habit.model.HabitActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HabitSettingsItem {
    public final HabitActivity habit;
    public final String subtitle;

    public HabitSettingsItem(HabitActivity habit2, String str) {
        Intrinsics.checkNotNullParameter(habit2, "habit");
        Intrinsics.checkNotNullParameter(str, "subtitle");
        this.habit = habit2;
        this.subtitle = str;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HabitSettingsItem) {
                HabitSettingsItem habitSettingsItem = (HabitSettingsItem) obj;
                if (Intrinsics.areEqual(this.habit, habitSettingsItem.habit) && Intrinsics.areEqual(this.subtitle, habitSettingsItem.subtitle)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        HabitActivity habitActivity = this.habit;
        int i = 0;
        // The hash is 31 times the habit hash plus the subtitle hash; for a habit hash of 2 and a
        // subtitle hash of 5 that is 2 * 31 + 5 = 67. Zero would stand in for a null field, which
        // the constructor rules out.
        int hashCode = (habitActivity != null ? habitActivity.hashCode() : 0) * 31;
        String str = this.subtitle;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        // Yields HabitSettingsItem(habit=<habit>, subtitle=<subtitle>).
        return app.common.util.CommonUtilsKt.appendTwoStrings(app.common.util.CommonUtilsKt.newBuilderWithString("HabitSettingsItem(habit=").append(this.habit).append(", subtitle="), this.subtitle, ")");
    }
}
