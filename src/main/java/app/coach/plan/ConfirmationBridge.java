/*
 * Relays events from the calendar's day pages to the plan presenter of a CoachPlanFragment, looked
 * up fresh on each call through getPresenter. showMessage shows the confirmation and refreshes the
 * plan, and clearSelection calls showLoading on the presenter's view.
 */
package app.coach.plan;

import app.calendar.daypage.DayPageFragment;
import velrato.coach.client.plan.presenter.ElriTecPlanPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationBridge implements DayPageFragment.DayPageListener {
    public final CoachPlanFragment fragment;

    public ConfirmationBridge(CoachPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.calendar.daypage.DayPageFragment.DayPageListener
    public void showMessage(String confirmationText) {
        Intrinsics.checkNotNullParameter(confirmationText, "confirmationText");
        ElriTecPlanPresenter presenter = this.fragment.getPresenter();
        if (presenter != null) {
            Intrinsics.checkNotNullParameter(confirmationText, "confirmationText");
            // The confirmation is shown before the plan cards are refreshed, and both go through
            // the presenter.
            presenter.showConfirmation(confirmationText);
            ElriTecPlanPresenter.PlanView planView = presenter.view;
            if (planView != null) {
                planView.refreshPlan();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else {
            throw null;
        }
    }

    @Override // app.calendar.daypage.DayPageFragment.DayPageListener
    public void clearSelection() {
        ElriTecPlanPresenter.PlanView planView = this.fragment.getPresenter().view;
        if (planView != null) {
            // On this fragment, showLoading toggles the host activity's navigation items; a
            // presenter with no view yet throws instead.
            planView.showLoading();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }
}
