/*
 * Binds each kind of sync work to its scheduler task info; its one entry pairs a work name with
 * the payment sync worker class.
 */
package app.sync.worker;

import velrato.android.common.domain.sync.worker.IABPaymentSyncWorker;

public enum SyncWorkType {
    IAB_PAYMENT_SYNC(new SyncTaskScheduler.SyncTaskInfo("iab_payment_sync", IABPaymentSyncWorker.class));

    public final SyncTaskScheduler.SyncTaskInfo type;

    SyncWorkType(SyncTaskScheduler.SyncTaskInfo syncTaskInfo) {
        this.type = syncTaskInfo;
    }

    public final SyncTaskScheduler.SyncTaskInfo getType() {
        return type;
    }
}
