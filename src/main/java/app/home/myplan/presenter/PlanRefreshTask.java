package app.home.myplan.presenter;

import app.sync4.SyncState;
import app.sync4.SyncStateAction;

/**
 * Sync-state action whose only job is to stop the loading indicator once the sync finishes.
 */
public final class PlanRefreshTask extends SyncStateAction {

  public PlanRefreshTask(HomeMyPlanPresenter presenter, SyncState syncState) {
    super(syncState);
    this.presenter = presenter;
  }

  @Override public void onSyncFinished() {
    HomeMyPlanPresenter.requireView(this.presenter).hideLoading();
  }

  public final HomeMyPlanPresenter presenter;
}
