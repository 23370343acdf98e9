package app.home.myplan.view;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.calendar.daypage.DayPageFragment;
import app.home.myplan.presenter.HomeMyPlanPresenter;

import o1.v.c.Intrinsics;

/**
 * Day page callbacks for the plan screen. Each call goes through the fragment's presenter and
 * needs its view to be attached.
 */
public final class EmptyStateListener implements DayPageFragment.DayPageListener {

  public EmptyStateListener(MyPlanFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void showMessage(String confirmationText) {
    Intrinsics.e(confirmationText, "confirmationText");
    HomeMyPlanPresenter presenter = fragment.getPresenter();
    // The history reload is started before the confirmation appears and the loading indicator is
    // hidden.
    presenter.loadHabitsHistory();
    presenter.showConfirmation(confirmationText);
    HomeMyPlanPresenter.HomeMyPlanView view = presenter.view;
    // A view that was never attached throws here instead of silently skipping hideLoading.
    if (view == null) {
      Intrinsics.m("view");
      throw null;
    }
    view.hideLoading();
  }

  @Override public void clearSelection() {
    HomeMyPlanPresenter presenter = fragment.getPresenter();
    EventParameters parameters = new EventParameters();
    // The method value tells this FAB menu opening apart from other entry points in analytics.
    parameters.put(AnalyticsParameter.METHOD, "empty_state_button");
    AnalyticsTracker analyticsInteractor = presenter.analyticsInteractor;
    if (analyticsInteractor == null) {
      Intrinsics.m("analyticsInteractor");
      throw null;
    }
    analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_FAB_MENU_CLICKED, parameters);
    HomeMyPlanPresenter.HomeMyPlanView view = presenter.view;
    if (view == null) {
      Intrinsics.m("view");
      throw null;
    }
    // The menu opens only after the event is tracked, so a missing tracker stops both.
    view.openFabMenu();
  }

  public final MyPlanFragment fragment;
}
