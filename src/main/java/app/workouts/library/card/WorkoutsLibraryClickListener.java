/*
 * Sends a tap on the workouts library card to the workout overview screen, stamped with the
 * current time. The navigator is read from the card's presenter on each tap; if it is unset, throw
 * null ends the click.
 */
package app.workouts.library.card;

import app.deeplink.Navigator;
import android.view.View;

import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view.WorkoutsLibraryCard;

import app.units.Timestamp;

import o1.v.c.Intrinsics;

public final class WorkoutsLibraryClickListener implements View.OnClickListener {
    public final WorkoutsLibraryCard card;

    public WorkoutsLibraryClickListener(WorkoutsLibraryCard workoutsLibraryCard) {
        this.card = workoutsLibraryCard;
    }

    @Override
    public final void onClick(View view) {
        Navigator activityNavigator = this.card.getPresenter().navigator;
        if (activityNavigator != null) {
            Navigator.openWorkoutOverview$default(activityNavigator, Timestamp.Companion.now(), null, 2);
        } else {
            Intrinsics.m("navigator");
            throw null;
        }
    }
}
