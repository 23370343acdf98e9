/*
 * Keeps one optional listener in a public field, notified when a muscle group is selected (with a
 * string and a float) or deselected.
 */
package app.activity.musclegroup.selection;

import app.base3.LifecycleScopeHolder;

public final class MuscleGroupSelectionPresenter extends LifecycleScopeHolder {
    public MuscleGroupClickedListener clickedListener;

    public interface MuscleGroupClickedListener {
        void onMuscleGroupSelected(String str, float f);

        void onMuscleGroupDeselected();
    }
}
