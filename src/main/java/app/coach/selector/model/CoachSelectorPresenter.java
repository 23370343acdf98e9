/*
 * Holds an analytics tracker and a view reference on a lifecycle-scoped base, and defines the view
 * contract for reading the selected coach and the selector's visibility.
 */
package app.coach.selector.model;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.bread.crumb.BreadCrumbFragment;

public final class CoachSelectorPresenter extends LifecycleScopeActivity {

    public AnalyticsTracker analyticsInteractor;
    public CoachSelectorView view;

    public interface CoachSelectorView {
        BreadCrumbFragment.PageActions getSelectedCoach();

        boolean isCoachSelectorVisible();
    }
}
