package app.cycling;

import app.sync4.SyncStateAction;

/**
 * Reloads the unread badge count each time a sync finishes.
 */
public final class LoadUnreadTask extends SyncStateAction {

  public final HomeTabsPresenter presenter;

  public LoadUnreadTask(HomeTabsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSyncFinished() {
    this.presenter.loadUnreadCount();
  }
}
