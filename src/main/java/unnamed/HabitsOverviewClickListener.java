/*
 * Handles the navigation buttons of the habits overview. Modes 0 and 1 shift the presenter's
 * selected day by +7 and -7. Mode 2 opens habit settings through the presenter's navigator and
 * throws if that navigator was never set.
 */
package unnamed;

import android.view.View;

import habits.navigation.HabitNavigator;
import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HabitsOverviewClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        // The shift amount is the only difference between modes 0 and 1, and it is passed
        // unchanged to the presenter.
        if (i == 0) {
            ((HabitsOverviewActivity) this.target).getPresenter().shiftSelectedDay(7);
        } else if (i == 1) {
            ((HabitsOverviewActivity) this.target).getPresenter().shiftSelectedDay(-7);
        } else if (i == 2) {
            HabitNavigator navigator = ((HabitsOverviewActivity) this.target).getPresenter().navigator;
            if (navigator != null) {
                navigator.openHabitSettings();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
        } else {
            // Any mode other than 0, 1 or 2 throws NullPointerException.
            throw null;
        }
    }

    public HabitsOverviewClickListener(int mode2, Object target2) {
        this.mode = mode2;
        this.target = target2;
    }
}
