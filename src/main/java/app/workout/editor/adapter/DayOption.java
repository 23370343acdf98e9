/*
 * Options offered for a workout day. Each one carries the string resource id for its label, which
 * getNameResId returns.
 */
package app.workout.editor.adapter;

import velrato.android.virtuagym.pro.pft.R;

public enum DayOption {
    DUPLICATE_DAY(R.string.workout_editor_duplicate_day),
    DELETE_DAY(R.string.workout_editor_delete_day);
    
    public final int nameResId;

    DayOption(int i) {
        this.nameResId = i;
    }

    public final int getNameResId() {
        return this.nameResId;
    }
}
