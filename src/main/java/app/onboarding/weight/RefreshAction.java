/*
 * No-argument callback that calls refresh on the weight intake fragment it was built with, once
 * per invocation.
 */
package app.onboarding.weight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final WeightIntakeFragment presenter;

    @Override
    public Unit invoke() {
        presenter.refresh();
        return Unit.INSTANCE;
    }

    public RefreshAction(WeightIntakeFragment weightIntakeFragment) {
        super(0);
        this.presenter = weightIntakeFragment;
    }
}
