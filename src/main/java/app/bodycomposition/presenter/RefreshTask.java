/*
 * Calls the presenter's refresh each time a sync reports that it has finished.
 */
package app.bodycomposition.presenter;

import app.sync4.SyncStateAction;

public final class RefreshTask extends SyncStateAction {
    public final BodyCompositionPresenter presenter;

    public RefreshTask(BodyCompositionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSyncFinished() {
        presenter.refresh();
    }
}
