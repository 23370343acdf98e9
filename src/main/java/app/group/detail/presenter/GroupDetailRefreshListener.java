/*
 * Sync-state listener that reloads the group detail from remote each time a sync finishes.
 */
package app.group.detail.presenter;

import app.sync4.SyncStateAction;

public final class GroupDetailRefreshListener extends SyncStateAction {

    public final GroupDetailPresenter presenter;

    public GroupDetailRefreshListener(GroupDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSyncFinished() {
        this.presenter.reloadDataFromRemote();
    }
}
