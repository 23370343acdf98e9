/*
 * Completes the waiting Single subscriber with a null success value when the sync listener reports
 * that the sync has finished.
 */
package app.coach.sync;

import rx.SingleSubscriber;

import app.coach.activation.presenter.ElriTecSyncListener;

public final class SyncCancelListener extends ElriTecSyncListener {

    @Override
    public void onSyncFinished() {
        subscriber.onSuccess((Object)null);
    }

    public SyncCancelListener(SingleSubscriber subscriber) {
        super();
        this.subscriber = subscriber;
    }

    public final SingleSubscriber subscriber;
}
