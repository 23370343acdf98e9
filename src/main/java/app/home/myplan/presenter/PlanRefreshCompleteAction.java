package app.home.myplan.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Completion callback for a manual full sync started from pull-to-refresh; runs once when the
 * observed sync completes.
 */
public final class PlanRefreshCompleteAction extends Lambda<Unit> implements Function0<Unit> {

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
    return Unit.INSTANCE;
  }

  public final HomeMyPlanPresenter presenter;
}
