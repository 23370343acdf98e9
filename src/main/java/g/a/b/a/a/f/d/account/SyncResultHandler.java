/*
 * Sync failure callback that SyncRefreshListener passes to WorkInfoObserver. The failure value is
 * only checked for null. The handler itself just puts the account view back into its loading state
 * through showLoading.
 */
package g.a.b.a.a.f.d.account;

import velrato.android.common.domain.sync.worker.SyncWorker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncResultHandler extends Lambda<Unit> implements Function1<SyncWorker.SyncFailure, Unit> {
    public final AccountPresenter presenter;

    public SyncResultHandler(AccountPresenter accountPresenter) {
        super(1);
        this.presenter = accountPresenter;
    }

    @Override
    public Unit invoke(SyncWorker.SyncFailure syncFailure) {
        Intrinsics.checkNotNullParameter(syncFailure, "it");
        AccountPresenter.requireView(this.presenter).showLoading();
        return Unit.INSTANCE;
    }
}
