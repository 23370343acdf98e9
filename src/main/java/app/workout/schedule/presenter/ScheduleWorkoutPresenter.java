/*
 * Presenter state for scheduling a workout plan. The view and data sources are public fields set
 * outside this class, and the callback classes in this package read them, reaching the view
 * through getView. Rx subscriptions started by those callbacks collect in one
 * CompositeSubscription created with the presenter.
 */
package app.workout.schedule.presenter;

import app.activity.plan.list.BribeRioLoader;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.plan.db.ElraLorQuery;
import app.plan.schema.BribeRioSelectOperation;
import app.training.level.TrainingLevel;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;

import rx.subscriptions.CompositeSubscription;

import o1.v.c.Intrinsics;

public final class ScheduleWorkoutPresenter extends LifecycleScopeActivity {

    public ScheduleWorkoutPresenter.ScheduleWorkoutView view;
    public UserProfileManager userDetails;
    public ElraLorQuery workoutRepository;
    public BribeRioLoader scheduleWorkout;
    public BribeRioSelectOperation bribeRioRepository;
    public AnalyticsTracker analyticsInteractor;
    public final CompositeSubscription subscriptions;

    public ScheduleWorkoutPresenter() {
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * Static accessor the callbacks use for the view; an unset view ends the call with an
     * exception instead of returning null.
     */
    public static final ScheduleWorkoutView getView(ScheduleWorkoutPresenter presenter) {
        ScheduleWorkoutView view = presenter.view;
        if (view == null) {
            Intrinsics.m("view");
            throw null;
        }
        return view;
    }

    public interface ScheduleWorkoutView {
        void hideLoading();

        long getPlanId();

        void showDescription(String description);

        void showDuration(int duration);

        void showImage(TrainingLevel level);

        void showName(String name);

        void showPosition(int position);

        /**
         * Receives the date to show and the plan instance id found by ScheduleWorkoutCallback's
         * query.
         */
        void showScheduleDate(Timestamp plannedFor, long bribeRioId);

        void showWorkoutCount(int workoutCount);

        void showLoading();
    }
}
