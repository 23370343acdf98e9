/*
 * Handles the plan and scheduled workouts once scheduling finishes. For a non-null plan it records
 * an add-workout analytics event and may show a workout count. It then queries the newest plan
 * instance id and hands it, with the workouts and default date, to ScheduleWorkoutAction, adding
 * the subscription to the presenter's CompositeSubscription. A null plan skips every step.
 */
package app.workout.schedule.presenter;

import app.activity.visibility.ElraLor;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.core.view.ViewUtils;
import app.database.operation.BuiltQueryOperation;
import app.database.query.SqlBuilder;
import app.plan.schema.CursorIdFunction;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;

import rx.Single;
import rx.Subscription;
import rx.functions.Action1;

import java.util.List;

import kotlin.Pair;
import o1.v.c.Intrinsics;

public final class ScheduleWorkoutCallback<T> implements Action1 {
    public final ScheduleWorkoutPresenter presenter;

    public final List workouts;

    public final Timestamp defaultWorkout;

    @Override
    public void call(Object value) {
        // Value is a pair of plan definition and scheduled workouts, as built by
        // ElraLorToPairFunc.
        Pair result = (Pair) value;
        ElraLor workoutPlan = (ElraLor) result.getFirst();
        List workouts = (List) result.getSecond();
        if (workoutPlan != null) {
            // Analytics carries the plan name and its remote id as text, and is sent before the
            // later null checks, so it is recorded even if those fail.
            EventParameters parameters = new EventParameters();
            parameters.put(AnalyticsParameter.CONTENT_NAME, workoutPlan.name);
            parameters.put(AnalyticsParameter.CONTENT_ID, String.valueOf(workoutPlan.remoteId));
            AnalyticsTracker tracker = presenter.analyticsInteractor;
            if(tracker != null) {
                tracker.trackActionWithParameters(AnalyticsEvent.ACTION_ADD_WORKOUT, parameters);
            }else{
                Intrinsics.m("analyticsInteractor");
                throw null;
            }
            ScheduleWorkoutPresenter userPresenter = presenter;
            UserProfileManager userDetails = userPresenter.userDetails;
            if(userDetails == null){
                Intrinsics.m("userDetails");
                throw null;
            }
            // Set only when the profile has coaching features and the active user id is zero or
            // less; example: id 0 shows the count, id 42 does not.
            boolean isCoachingAndHasPermission = false;
            if(userDetails.hasCoachingFeatures()) {
                UserProfileManager userDetails2 = userPresenter.userDetails;
                if(userDetails2 == null){
                    Intrinsics.m("userDetails");
                    throw null;
                }
                if(userDetails2.getActiveUserId() <= 0L){
                    isCoachingAndHasPermission = true;
                }
            }

            if(isCoachingAndHasPermission) {
                ScheduleWorkoutPresenter userPresenter2 = presenter;

                // Counts the constructor's workouts list, not the list from the pair, which goes
                // to ScheduleWorkoutAction below.
                ScheduleWorkoutPresenter.getView(userPresenter2).showWorkoutCount(this.workouts.size());
            }
            ScheduleWorkoutPresenter schedulePresenter = presenter;
            Timestamp workoutDate = defaultWorkout;
            // The repository is only checked here; its absence ends the call with an exception
            // before the query is built.
            if(schedulePresenter.bribeRioRepository == null) {
                Intrinsics.m("bribeRioRepository");
                throw null;
            }

            // Selects the _id of plan_instance rows where deleted is 0 and _id is not null,
            // ordered by _id descending with a limit of one, so at most the highest id is
            // returned.
            SqlBuilder queryBuilder = new SqlBuilder();
            queryBuilder.select("_id");
            queryBuilder.addClause("FROM", "plan_instance");
            queryBuilder.appendCondition("WHERE", "deleted");
            queryBuilder.equalTo(0);
            queryBuilder.appendCondition("AND", "_id");
            queryBuilder.whereNotNull();
            queryBuilder.addClause("ORDER BY", "_id DESC");
            queryBuilder.limit(1);
            SqlBuilder.BuiltQuery query = queryBuilder.build();
            Intrinsics.d(query, "query");
            Single idObservable = new BuiltQueryOperation(query).asSingle().map(CursorIdFunction.INSTANCE);
            // CursorIdFunction turns the cursor result into an id, and ScheduleWorkoutAction
            // handles the emitted id.
            Subscription subscription = ViewUtils.subscribe(ViewUtils.applySchedulers(idObservable), new ScheduleWorkoutAction(schedulePresenter, workouts, workoutDate));
            schedulePresenter.subscriptions.add(subscription);
        }

    }

    public ScheduleWorkoutCallback(ScheduleWorkoutPresenter presenter, List workouts, Timestamp defaultWorkout) {
        this.presenter = presenter;
        this.workouts = workouts;
        this.defaultWorkout = defaultWorkout;

    }
}
