/*
 * Single-argument Kotlin function that runs after SyveVioDialogPresenter saves a measurement. It
 * discards the integer it is given and pushes a null item onto MetricsHolder's shared void signal.
 */
package app.progress.card.presenter;

import app.progress.metrics.MetricsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressTrackerCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final SyveVioDialogPresenter presenter;

    public ProgressTrackerCallback(SyveVioDialogPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(Integer obj) {
        ((Number) obj).intValue();
        SyveVioDialogPresenter presenter = this.presenter;
        MetricsHolder metricsHolder = presenter.progressTrackerBus;
        if (metricsHolder != null) {
            // The instance bus is only checked for being set; the signal goes through
            // MetricsHolder.Companion. If the bus is unset, the method ends in a throw.
            MetricsHolder.Companion.getVoidSignal().onNext(null);
            return Unit.INSTANCE;
        }
        Intrinsics.m("progressTrackerBus");
        throw null;
    }
}
