/*
 * Click handler bound to a WorkoutHistoryActivity that, on any click, opens the workout overview
 * for the current moment through the navigator held by the activity's presenter.
 */
package app.workout.current.ui;

import app.deeplink.Navigator;
import android.view.View;


import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivity;

import app.units.Timestamp;

import o1.v.c.Intrinsics;

public final class HistoryEmptyClickListener implements View.OnClickListener {

    public final WorkoutHistoryActivity activity;

    public HistoryEmptyClickListener(WorkoutHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Navigator navigator2 = activity.getPresenter().navigator;
        // A navigator that was never set ends the click with an exception instead of navigating.
        if (navigator2 == null) {
            Intrinsics.m("navigator");
            throw null;
        }
        Navigator.openWorkoutOverview$default(navigator2, Timestamp.Companion.now(), null, 2);
    }
}
