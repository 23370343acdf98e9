/*
 * Kotlin one-argument callback that receives a SyncWorker.SyncFailure, makes no use of its
 * content, and only hides the refresh indicator. The spinner started by onRefresh therefore stops
 * on this path without the list being reloaded.
 */
package app.notification.presenter;

import velrato.android.common.domain.sync.worker.SyncWorker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncCompleteAction extends Lambda<Unit> implements Function1<SyncWorker.SyncFailure, Unit> {
    public final NotificationCenterPresenter presenter;

    @Override
    public Unit invoke(SyncWorker.SyncFailure failure) {
        Intrinsics.e(failure, "it");
        NotificationCenterPresenter.NotificationCenterView view = NotificationCenterPresenter.getView(this.presenter);
        view.hideRefreshing();
        return Unit.INSTANCE;
    }

    public SyncCompleteAction(NotificationCenterPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
