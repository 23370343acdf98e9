package app.heartrate.presenter3;

import velrato.android.common.presentation.progress.detail.model.graph.TimestampedValue;

import java.util.List;

import o1.o;
import o1.v.b.l;
import o1.v.c.j;

/**
 * Passes the loaded graph entries to the presenter.
 */
public final class GraphEntriesHandler extends j implements l<List<? extends TimestampedValue>, o> {
    public final HeartRatePresenter presenter;

    @Override
    public Object invoke(Object entries) {
        // Unchecked cast; the list's elements are used as TimestampedValue by updateStats.
        List graphEntries = (List) entries;
        presenter.updateStats(graphEntries);
        // Returns the Unit value o.a because this implements a function type whose result is
        // ignored.
        return o.a;
    }

    public GraphEntriesHandler(HeartRatePresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

}
