/*
 * No-argument callback that calls showDone on the weight-input presenter's view, throwing
 * UninitializedPropertyAccessException when that view has not been assigned yet.
 */
package app.onboarding.loading.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewReadyAction extends Lambda<Unit> implements Function0<Unit> {
    public final WeightInputPresenter presenter;

    @Override
    public Unit invoke() {
        WeightInputPresenter.View view = presenter.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }

        view.showDone();
        return Unit.INSTANCE;
    }

    public ViewReadyAction(WeightInputPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
