/*
 * Turns the schedule screen's inputs into a scheduled-workouts request when the generate control
 * is clicked. The click gathers the chosen weekdays, the start and end dates and the user's
 * weights from ScheduleWorkoutActivity, and packs them into ScheduleOptions. It then drives the
 * activity's presenter directly: it shows the loading state, loads the plan by the view's plan id,
 * expands it through ScheduleWorkoutsFunc and hands the outcome to ScheduleWorkoutCallback. Every
 * activity and presenter field read here must already be set, or the click ends with an exception.
 */
package app.schedule.workout.plan;

import android.view.View;

import app.core.view.ViewUtils;
import app.measure.quantity.ClampedMeasure;
import app.plan.db.ElraLorQuery;
import app.schedule.options.ScheduleOptions;
import app.workout.schedule.presenter.ScheduleWorkoutCallback;
import app.workout.schedule.presenter.ScheduleWorkoutPresenter;
import app.workout.schedule.presenter.ScheduleWorkoutsFunc;
import app.units.Timestamp;

import rx.Single;
import rx.Subscription;

import velrato.android.common.presentation.widget.dayselector.DaySelectorWidget;
import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity;

import java.util.List;
import java.util.Set;

import o1.v.c.Intrinsics;

import app.res.ViewIds;

public final class GenerateScheduleClickListener implements View.OnClickListener {

    public final ScheduleWorkoutActivity activity;

    public GenerateScheduleClickListener(ScheduleWorkoutActivity scheduleWorkoutActivity) {
        this.activity = scheduleWorkoutActivity;
    }

    @Override
    public final void onClick(View v) {
        // The selected days come from the day selector widget as they are; an empty selection is
        // passed on without any check here.
        Set<Integer> selectedDaysSet = ((DaySelectorWidget) this.activity._$_findCachedViewById(ViewIds.workout_days_widget)).getSelectedDays();
        ScheduleWorkoutActivity activity = this.activity;
        Timestamp startDate = activity.startDate;
        if (startDate == null) {
            Intrinsics.m("startDate");
            throw null;
        }
        Timestamp endDate = activity.endDate;
        if (endDate == null) {
            Intrinsics.m("endDate");
            throw null;
        }

        List<ClampedMeasure> userWeights = activity.getUserWeights();
        // The options object bundles the four inputs, and the steps below read them back out of it
        // rather than using the locals above.
        ScheduleOptions options = new ScheduleOptions(startDate, endDate, selectedDaysSet, userWeights);
        ScheduleWorkoutPresenter scheduleWorkoutPresenter = this.activity.presenter;
        if (scheduleWorkoutPresenter == null) {
            Intrinsics.m("presenter");
            throw null;
        }
        Intrinsics.e(options, "scheduleOptions");
        Timestamp timestamp = options.getStartDate();
        Intrinsics.c(timestamp);
        Timestamp timestamp2 = options.getEndDate();
        Intrinsics.c(timestamp2);

        Set set = options.getSelectedDays();
        Intrinsics.c(set);
        List weights = options.getUserWeights();
        // The callback gets the same weights and start date that the schedule step receives, so
        // the result handler and the builder work from one set of inputs.
        ScheduleWorkoutCallback onScheduled = new ScheduleWorkoutCallback<>(scheduleWorkoutPresenter, weights, timestamp);
        ScheduleWorkoutPresenter.ScheduleWorkoutView view = scheduleWorkoutPresenter.view;
        if (view == null) {
            Intrinsics.m("view");
            throw null;
        }
        // Loading is shown before the request chain is built, so the loading state is already
        // visible when the asynchronous work starts.
        view.showLoading();
        ElraLorQuery elraLorRepository = scheduleWorkoutPresenter.workoutRepository;
        if (elraLorRepository == null) {
            Intrinsics.m("elraLorRepository");
            throw null;
        }
        ScheduleWorkoutPresenter.ScheduleWorkoutView scheduleView = scheduleWorkoutPresenter.view;
        if (scheduleView == null) {
            Intrinsics.m("view");
            throw null;
        }
        // loads the plan definition and builds the scheduled workouts from it
        Single schedule = elraLorRepository.getById(scheduleView.getPlanId())
            .flatMap(new ScheduleWorkoutsFunc<>(scheduleWorkoutPresenter, weights, timestamp, timestamp2, set));
        Intrinsics.d(schedule, "elraLorRepository\u2026     }\n\n                }");
        // Schedulers are applied before subscribing, and onScheduled receives the result of the
        // whole plan-to-schedule chain.
        Subscription subscription = ViewUtils.subscribeToResult(ViewUtils.applySchedulers(schedule), onScheduled);
        // Keeping the subscription in the presenter's CompositeSubscription lets it be
        // unsubscribed together with the presenter's other work.
        scheduleWorkoutPresenter.subscriptions.add(subscription);
    }
}
