/*
 * Presenter that holds only its view, through which a muscle choice is confirmed, read back and
 * displayed.
 */
package app.presentation.muscle.filter;

import app.base3.LifecycleScopeHolder;

public final class MuscleFilterPresenter extends LifecycleScopeHolder {
    public MuscleFilterView view;

    public interface MuscleFilterView {
        void confirmSelection(String str, String str2);

        String getSelectedMuscle();

        void showSelectedMuscle(String str);
    }
}
