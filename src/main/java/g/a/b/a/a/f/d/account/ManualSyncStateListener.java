/*
 * Receives each WorkInfo update of a manually started sync and records the "manual_me" sync method
 * in analytics.
 */
package g.a.b.a.a.f.d.account;

import androidx.work.WorkInfo;

import app.analytics.AnalyticsTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ManualSyncStateListener extends Lambda<Unit> implements Function1<WorkInfo, Unit> {
    public final AccountPresenter presenter;

    public ManualSyncStateListener(AccountPresenter accountPresenter) {
        super(1);
        this.presenter = accountPresenter;
    }

    @Override
    public Unit invoke(WorkInfo workInfo) {
        Intrinsics.checkNotNullParameter(workInfo, "it");
        // Both conditions must hold: the state is RUNNING and the view is visible. Every RUNNING
        // update that passes logs again. An unset analyticsInteractor throws only on that branch.
        if (workInfo.getState() == WorkInfo.State.RUNNING && AccountPresenter.requireView(this.presenter).isVisible()) {
            AccountPresenter accountPresenter = this.presenter;
            AnalyticsTracker analyticsTracker = accountPresenter.analyticsInteractor;
            if (analyticsTracker != null) {
                analyticsTracker.trackSyncMethod("manual_me");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
