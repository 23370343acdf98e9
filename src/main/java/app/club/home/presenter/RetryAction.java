/*
 * Sync callback that rebuilds the club home through the presenter's bindClubHome once a sync
 * finishes.
 */
package app.club.home.presenter;

import app.sync4.SyncStateAction;

public final class RetryAction extends SyncStateAction {
    public final ClubChsPresenter presenter;

    public RetryAction(ClubChsPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSyncFinished() {
        presenter.bindClubHome();
    }
}
