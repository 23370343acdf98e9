/*
 * Handles a tap on a workout in the card's list through the card's presenter. It first logs an
 * explore-item click with content type workout, but only while the presenter's isLoading flag is
 * set. It then opens the workout detail for the item's id when the user is pro or the item is not
 * marked selected; otherwise it clears the view's workouts. Each presenter dependency is read at
 * click time, and a missing one throws.
 */
package g.a.b.a.f.o.card;

import app.deeplink.Navigator;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.fenbefen.presenter.FenbeFenPresenter;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import app.workout.list.WorkoutListAdapter;
import app.workout.list.item.WorkoutPreviewListItem;

import velrato.android.virtuagym.presentation.widget.fenbefen.view.WorkoutsCard;

import o1.v.c.Intrinsics;

public final class WorkoutCardClickListener implements WorkoutListAdapter.ItemClickListener {
    public final WorkoutsCard card;

    public WorkoutCardClickListener(WorkoutsCard workoutsCard) {
        this.card = workoutsCard;
    }

    @Override // app.workout.list.WorkoutListAdapter.ItemClickListener
    public void onItemClick(WorkoutPreviewListItem workoutPreviewListItem) {
        Intrinsics.e(workoutPreviewListItem, "item");
        FenbeFenPresenter cardPresenter = this.card.getCardPresenter();
        if (cardPresenter != null) {
            if (cardPresenter.isLoading) {
                EventParameters eventParameters = new EventParameters();
                eventParameters.put(AnalyticsParameter.CONTENT_TYPE, "workout");
                AnalyticsTracker analyticsTracker = cardPresenter.analyticsInteractor;
                if (analyticsTracker != null) {
                    analyticsTracker.trackActionWithParameters(AnalyticsEvent.ACTION_EXPLORE_ITEM_CLICK, eventParameters);
                } else {
                    Intrinsics.m("analyticsInteractor");
                    throw null;
                }
            }
            UserProfileManager userProfileManager = cardPresenter.userDetails;
            if (userProfileManager == null) {
                Intrinsics.m("userDetails");
                throw null;
            } else if (userProfileManager.isProUser() || !workoutPreviewListItem.selected) {
                Navigator activityNavigator = cardPresenter.navigator;
                if (activityNavigator != null) {
                    // The timestamp passed along is taken at the moment of the click.
                    activityNavigator.openWorkoutDetail(workoutPreviewListItem.id, Timestamp.Companion.now());
                } else {
                    Intrinsics.m("navigator");
                    throw null;
                }
            } else {
                FenbeFenPresenter.View2 view = cardPresenter.view;
                if (view != null) {
                    view.clearWorkouts();
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            }
        } else {
            throw null;
        }
    }
}
