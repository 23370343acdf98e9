/*
 * Click handler for the habit intake screen. It chooses the next screen from the user profile and
 * then tells the view the intake is complete. Every dependency comes from the activity's
 * presenter, and the handler fails with an exception when any of them is unset.
 */
package app.habit.intake.view;

import app.deeplink.Navigator;
import android.view.View;

import velrato.android.virtuagym.presentation.screen.onboarding.habit.view.HabitIntakeActivity;

import app.habit.intake.presenter.HabitIntakePresenter;
import app.userprofile.UserProfileManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HabitIntakeClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public final HabitIntakeActivity activity;

    public HabitIntakeClickHandler(HabitIntakeActivity habitIntakeActivity) {
        super(1);
        this.activity = habitIntakeActivity;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.e(view, "it");
        HabitIntakePresenter habitIntakePresenter = this.activity.presenter;
        if (habitIntakePresenter != null) {
            UserProfileManager userProfileManager = habitIntakePresenter.userDetails;
            if (userProfileManager != null) {
                // Either flag leads to the pro intake: a pro user without the metric weight
                // preference still goes there, and only a user with neither flag goes home.
                if (userProfileManager.hasMetricWeightPref() || userProfileManager.isProUser()) {
                    Navigator activityNavigator = habitIntakePresenter.navigator;
                    if (activityNavigator != null) {
                        activityNavigator.openProIntake();
                    } else {
                        Intrinsics.m("navigator");
                        throw null;
                    }
                } else {
                    Navigator activityNavigator = habitIntakePresenter.navigator;
                    if (activityNavigator != null) {
                        activityNavigator.openHome();
                    } else {
                        Intrinsics.m("navigator");
                        throw null;
                    }
                }
                // The view is told only after navigation has been requested, so an unset navigator
                // stops the handler before onIntakeCompleted runs.
                HabitIntakePresenter.HabitIntakeView habitIntakeView = habitIntakePresenter.view;
                if (habitIntakeView != null) {
                    habitIntakeView.onIntakeCompleted();
                    return Unit.INSTANCE;
                }
                Intrinsics.m("view");
                throw null;
            }
            Intrinsics.m("userDetails");
            throw null;
        }
        // Each null dependency ends here or in a matching branch; throw null raises
        // NullPointerException if the call before it returns.
        Intrinsics.m("presenter");
        throw null;
    }
}
