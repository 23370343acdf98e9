/*
 * Callback given a sync failure that calls showDone on the weight-input view; the failure value is
 * only null-checked, so each call ends in showDone, as ViewReadyAction does, unless the view is
 * unset, which throws UninitializedPropertyAccessException.
 */
package app.onboarding.loading.presenter;

import velrato.android.common.domain.sync.worker.SyncWorker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncCompletedAction extends Lambda<Unit> implements Function1<SyncWorker.SyncFailure, Unit> {
    public final WeightInputPresenter presenter;

    @Override
    public Unit invoke(SyncWorker.SyncFailure value) {
        Intrinsics.checkNotNullParameter(value, "it");

        WeightInputPresenter.View view = presenter.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }

        view.showDone();
        return Unit.INSTANCE;
    }

    public SyncCompletedAction(WeightInputPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
