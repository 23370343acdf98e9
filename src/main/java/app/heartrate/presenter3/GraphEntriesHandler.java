/*
 * Kotlin one-argument function that forwards a loaded list of graph entries to
 * HeartRatePresenter.updateStats and returns Unit.
 */
package app.heartrate.presenter3;

import velrato.android.common.presentation.progress.detail.model.graph.TimestampedValue;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the loaded graph entries to the presenter.
 */
public final class GraphEntriesHandler extends Lambda<Unit> implements Function1<List<? extends TimestampedValue>, Unit> {
    public final HeartRatePresenter presenter;

    @Override
    public Unit invoke(List<? extends TimestampedValue> entries) {
        // The raw cast lets the wildcard list reach updateStats, which takes
        // List<TimestampedValue>.
        List graphEntries = (List) entries;
        presenter.updateStats(graphEntries);
        return Unit.INSTANCE;
    }

    public GraphEntriesHandler(HeartRatePresenter presenter) {
        // Arity 1 for the Kotlin Lambda base class, matching the single list argument of invoke.
        super(1);
        this.presenter = presenter;
    }

}
