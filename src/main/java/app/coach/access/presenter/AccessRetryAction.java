/*
 * Sync-state callback that runs the coaching access presenter's retry once a sync finishes, so the
 * access screen repeats its attempt after syncing.
 */
package app.coach.access.presenter;

import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenter;

import app.sync4.SyncStateAction;

/**
 * Lets the presenter retry when the action is triggered.
 */
public final class AccessRetryAction extends SyncStateAction {

    public final CoachingAccessPresenter presenter;

    public AccessRetryAction(CoachingAccessPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSyncFinished() {
        presenter.retry();
    }
}
