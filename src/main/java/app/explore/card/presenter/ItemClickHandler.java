/*
 * Opens the detail screen for a tapped workout preview on the explore card. The item's id and the
 * current time go to the presenter's navigator, which is held in the field named tracker.
 */
package app.explore.card.presenter;

import app.deeplink.Navigator;
import app.units.Timestamp;
import app.workout.list.item.WorkoutPreviewListItem;

import rx.functions.Action1;

import o1.v.c.Intrinsics;

public final class ItemClickHandler<T> implements Action1 {
    public final CardPresenter presenter;

    @Override
    public void call(Object obj) {
        WorkoutPreviewListItem workoutPreviewListItem = (WorkoutPreviewListItem) obj;
        CardPresenter cardPresenter = this.presenter;
        Intrinsics.d(workoutPreviewListItem, "it");
        // A null presenter or navigator ends in throw null, so the presenter must be fully set up
        // before any item is tapped.
        if (cardPresenter != null) {
            Intrinsics.e(workoutPreviewListItem, "item");
            Navigator activityNavigator = cardPresenter.tracker;
            if (activityNavigator != null) {
                // The timestamp is taken when the item is tapped, not when it was loaded.
                activityNavigator.openWorkoutDetail(workoutPreviewListItem.id, Timestamp.Companion.now());
            } else {
                Intrinsics.m("navigator");
                throw null;
            }
        } else {
            throw null;
        }
    }

    public ItemClickHandler(CardPresenter cardPresenter) {
        this.presenter = cardPresenter;
    }
}
