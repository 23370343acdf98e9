/*
 * Handles clicks on habit cards inside the plan overview widget by opening the clicked habit's
 * detail screen through the presenter's navigator. The presenter is fetched from the widget on
 * each click, so the widget needs its presenter, and the presenter its navigator, before any card
 * is clicked.
 */
package velrato.habits.widget.habitplanoverview.click;

import app.habit.model.HabitActivity;
import velrato.android.features.habits.presentation.widget.habitcard.HabitCardWidget;
import velrato.android.features.habits.presentation.widget.habitplanoverview.view.HabitPlanOverviewWidget;
import velrato.habits.widget.habitplanoverview.presenter.HabitPlanOverviewPresenter;
import habits.navigation.HabitNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class HabitPlanOverviewCardListener implements HabitCardWidget.HabitCardListener {
    public final HabitPlanOverviewWidget this$0;

    public HabitPlanOverviewCardListener(HabitPlanOverviewWidget habitPlanOverviewWidget) {
        this.this$0 = habitPlanOverviewWidget;
    }

    @Override
    public void onHabitClick(HabitActivity habitActivity) {
        Intrinsics.checkNotNullParameter(habitActivity, "habit");
        HabitPlanOverviewPresenter habitPlanOverviewPresenter = this.this$0.getPresenter();
        if (habitPlanOverviewPresenter != null) {
            Intrinsics.checkNotNullParameter(habitActivity, "habit");
            // An unset navigator raises UninitializedPropertyAccessException naming "navigator"
            // instead of opening anything.
            HabitNavigator habitNavigator = habitPlanOverviewPresenter.navigator;
            if (habitNavigator != null) {
                habitNavigator.openHabitDetail(habitActivity);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
        } else {
            // A missing presenter ends the click with a NullPointerException.
            throw null;
        }
    }
}
