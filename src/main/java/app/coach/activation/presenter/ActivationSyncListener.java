/*
 * Sync-bus listener that starts the presenter's invite-code activation once the all-coach-clients
 * sync state arrives.
 */
package app.coach.activation.presenter;

public final class ActivationSyncListener extends AllCoachClientsSyncListener {

    public final ElriTecActivationPresenter presenter;

    public ActivationSyncListener(ElriTecActivationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSyncFinished() {
        presenter.activate();
    }
}
