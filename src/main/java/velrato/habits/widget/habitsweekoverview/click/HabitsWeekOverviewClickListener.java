/*
 * Decides where a tap on the week overview widget leads, based on the presenter's habit weeks.
 * With at least one week it builds an intent for HabitsOverviewActivity from the navigator's
 * activity, starts it for a result, then applies a push-in-from-right transition; with none it
 * opens habit settings instead. Both branches need the presenter's navigator, and the first also
 * needs the navigator's activity, to be set beforehand.
 */
package velrato.habits.widget.habitsweekoverview.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.common.util.CommonUtilsKt;
import app.intent.PageTransition;
import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity;
import velrato.android.features.habits.presentation.widget.habitsweekoverview.view.HabitsWeekOverviewWidget;
import velrato.habits.widget.habitsweekoverview.presenter.HabitsWeekOverviewPresenter;
import habits.navigation.HabitNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class HabitsWeekOverviewClickListener implements View.OnClickListener {
    public final HabitsWeekOverviewWidget this$0;

    public HabitsWeekOverviewClickListener(HabitsWeekOverviewWidget habitsWeekOverviewWidget) {
        this.this$0 = habitsWeekOverviewWidget;
    }

    @Override
    public final void onClick(View view) {
        HabitsWeekOverviewPresenter habitsWeekOverviewPresenter = this.this$0.getPresenter();
        // habitWeeks starts as an empty list in the presenter, so a tap before any weeks are
        // stored takes the settings branch.
        if (!habitsWeekOverviewPresenter.habitWeeks.isEmpty()) {
            HabitNavigator habitNavigator = habitsWeekOverviewPresenter.navigator;
            if (habitNavigator != null) {
                HabitsOverviewActivity.Companion companion = HabitsOverviewActivity.Companion;
                Activity activity = habitNavigator.activity;
                // The activity is checked before building the intent and again before starting it,
                // each time throwing UninitializedPropertyAccessException if unset.
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                if (companion == null) {
                    throw null;
                }
                Intent intent = CommonUtilsKt.createIntentFromActivity(activity, "context", activity, HabitsOverviewActivity.class);
                PageTransition pageTransition = PageTransition.PUSH_IN_FROM_RIGHT;
                Activity activity2 = habitNavigator.activity;
                if (activity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // 34 is the request code the overview screen answers with
                activity2.startActivityForResult(intent, 34);
                // Runs only after startActivityForResult, passing the PUSH_IN_FROM_RIGHT
                // transition picked above.
                habitNavigator.applyTransition(pageTransition);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
        } else {
            // Empty-week branch; an unset navigator here also ends in
            // UninitializedPropertyAccessException.
            HabitNavigator habitNavigator2 = habitsWeekOverviewPresenter.navigator;
            if (habitNavigator2 != null) {
                habitNavigator2.openHabitSettings();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
        }
    }
}
