/*
 * Copies the current plan into a custom plan when the user may do so, given a count of the user's
 * existing custom plans. A user without pro sees the upgrade prompt instead. When the copy is
 * allowed, it runs through the presenter's interactor, and PlanResultAction handles the copied
 * plan. Example: a count of 0 on a plan that is not pro-only goes on to copy, while a pro user
 * goes on at any count.
 */
package app.workout.detail;

import rx.Subscription;

import app.core.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CopyWorkoutHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final WorkoutDetailPresenter presenter;

    public CopyWorkoutHandler(WorkoutDetailPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(Integer value) {
        int customPlanCount = value.intValue();
        boolean isProUser = presenter.userDetails.isProUser();
        boolean noPro = !isProUser;
        boolean hasCustomPlan = customPlanCount >= 1;
        // Non-pro users are stopped when the count is at least one or the plan is pro-only.
        if (noPro) {
            if (hasCustomPlan || presenter.result.elraLor.proOnly) {
                WorkoutDetailPresenter.accessView(presenter).showUpgradeRequired();
                return Unit.INSTANCE;
            }
        }
        WorkoutDetailPresenter presenter = this.presenter;
        // The copy runs with the shared schedulers, and its result goes to PlanResultAction.
        Subscription subscription = ViewUtils.subscribeToResult(ViewUtils.applySchedulers(presenter.activityItemInteractor.copy(presenter.result.elraLor)), new PlanResultAction<>(presenter));

        // Kept in the presenter's subscription set together with its other subscriptions.
        presenter.subscriptions.add(subscription);
        return Unit.INSTANCE;
    }
}
