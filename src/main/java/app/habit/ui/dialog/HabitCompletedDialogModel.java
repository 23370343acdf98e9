/*
 * Serializable page model that HabitCompletedPagerAdapter stores in each page fragment's
 * arguments. The constructor copies the state's title and description string ids and its habit
 * type's icon id into fields. equals and hashCode compare only state, so two models with the same
 * state are equal whatever the other fields hold.
 */
package app.habit.ui.dialog;

import java.io.Serializable;

import o1.v.c.Intrinsics;

/**
 * The model that is used to populate the {@link HabitCompletedDialog}
 */
public final class HabitCompletedDialogModel implements Serializable {

    public HabitCompletedDialogState state;

    public int titleId;

    public int descriptionId;

    public int iconResId;

    @Override
    public String toString() {
        StringBuilder stringBuilder = app.common.util.CommonUtilsKt.newBuilderWithString("HabitCompletedDialogModel(habitCompletedDialogState=");
        stringBuilder.append(this.state);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HabitCompletedDialogModel)) {
                return false;
            }
            return Intrinsics.a(this.state, ((HabitCompletedDialogModel) obj).state);
        }

        return true;
    }

    @Override
    public int hashCode() {
        HabitCompletedDialogState state = this.state;
        // state is a public mutable field and may be null here, in which case the hash is 0.
        return state != null ? state.hashCode() : 0;
    }

    public HabitCompletedDialogModel(HabitCompletedDialogState habitCompletedDialogState) {
        Intrinsics.e(habitCompletedDialogState, "habitCompletedDialogState");

        this.state = habitCompletedDialogState;
        this.titleId = habitCompletedDialogState.getTitleId();
        this.descriptionId = this.state.getDescriptionId();
        this.iconResId = this.state.getHabitType().getIconResId();
    }
}
