/*
 * Handles a tap on a workout preview item by opening the workout's detail screen through the
 * presenter's navigator. The exception is a selected item tapped by a user who is not pro, which
 * only hides the create button.
 */
package app.workout.browser.main.presenter;

import app.deeplink.Navigator;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import app.workout.list.item.WorkoutPreviewListItem;
import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;

public final class ElraLorOpenAction<T> implements Action1 {
    public final WorkoutOverviewPresenter presenter;

    public ElraLorOpenAction(WorkoutOverviewPresenter workoutOverviewPresenter) {
        this.presenter = workoutOverviewPresenter;
    }

    @Override
    public void call(Object obj) {
        // The incoming value must be a WorkoutPreviewListItem, or the cast throws.
        WorkoutPreviewListItem workoutPreviewListItem = (WorkoutPreviewListItem) obj;
        long id = workoutPreviewListItem.id;
        // userDetails is read only for selected items. An unset presenter field throws
        // UninitializedPropertyAccessException here and below.
        if (workoutPreviewListItem.selected) {
            UserProfileManager userProfileManager = this.presenter.userDetails;
            if (userProfileManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                throw null;
            } else if (!userProfileManager.isProUser()) {
                WorkoutOverviewPresenter.WorkoutOverviewView workoutOverviewView = this.presenter.view;
                if (workoutOverviewView != null) {
                    workoutOverviewView.hideCreateButton();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            }
        }
        // Reached for unselected items and for pro users. The user id from the view is wrapped
        // with Timestamp.ofMillis and passed along with the workout id.
        Navigator activityNavigator = this.presenter.navigator;
        if (activityNavigator != null) {
            Timestamp.Companion timestampFactory = Timestamp.Companion;
            WorkoutOverviewPresenter.WorkoutOverviewView workoutOverviewView2 = this.presenter.view;
            if (workoutOverviewView2 != null) {
                activityNavigator.openWorkoutDetail(id, timestampFactory.ofMillis(workoutOverviewView2.getUserId()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
    }
}
