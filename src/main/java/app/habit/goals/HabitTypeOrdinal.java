/*
 * Kotlin function object that maps a HabitActivity to the ordinal of its habit type, shared
 * through INSTANCE.
 */
package app.habit.goals;

import app.habit.model.HabitActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HabitTypeOrdinal extends Lambda<Integer> implements Function1<HabitActivity, Integer> {
    public static final HabitTypeOrdinal INSTANCE = new HabitTypeOrdinal();

    @Override
    public Integer invoke(HabitActivity settingsItem) {
        return settingsItem.getHabitType().ordinal();
    }

    public HabitTypeOrdinal() {
        // Arity one, matching Function1.
        super(1);
    }
}
