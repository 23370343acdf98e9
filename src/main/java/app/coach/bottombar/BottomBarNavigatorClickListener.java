/*
 * Handles clicks on the coach's selected-client bottom bar by opening a detail screen through the
 * navigator held by the bar's presenter.
 */
package app.coach.bottombar;

import app.deeplink.Navigator;
import android.view.View;

import velrato.android.virtuagym.presentation.widget.coach.bottombar.CoachSelectedClientBottomBar;


import kotlin.jvm.internal.Intrinsics;

public final class BottomBarNavigatorClickListener implements View.OnClickListener {

    public BottomBarNavigatorClickListener(CoachSelectedClientBottomBar coachSelectedClientBottomBar) {
        bar = coachSelectedClientBottomBar;
    }

    @Override
    public final void onClick(View view) {

        Navigator activityNavigator = bar.getPresenter().navigator;
        // navigator is a late-initialized property, so an uninjected one makes the Kotlin runtime
        // throw UninitializedPropertyAccessException and the next line is never reached.
        if (activityNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
        // The $default variant fills in default values for omitted parameters, and the last
        // argument tells it which ones.
        Navigator.openElriTecDetail$default(activityNavigator, true, false, 2);
    }

    public final CoachSelectedClientBottomBar bar;
}
