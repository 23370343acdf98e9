package app.home.myplan.presenter;

import o1.Unit;
import o1.v.b.Function0;
import o1.v.c.Lambda;

/**
 * Completion callback for a manual full sync started from pull-to-refresh; runs once when the
 * observed sync completes.
 */
public final class PlanRefreshCompleteAction extends Lambda
    implements Function0<Unit> {

  public PlanRefreshCompleteAction(HomeMyPlanPresenter presenter) {
    super(0);
    this.presenter = presenter;
  }

  @Override public Unit invoke() {
    // Clears any status shown by the view before the history reload, then the loading indicator
    // goes last.
    HomeMyPlanPresenter.requireView(this.presenter).showNothing();
    this.presenter.loadHabitsHistory();
    HomeMyPlanPresenter.requireView(this.presenter).hideLoading();
    return Unit.a;
  }

  public final HomeMyPlanPresenter presenter;
}
