/*
 * Runs a reload on the presenter when invoked with an integer, clearing the entries first and then
 * loading data again.
 */
package app.progress.detail.presenter.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

//reload the graph and its data
public final class ReloadAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ProgressTrackerDetailPresenter presenter;

    /**
     * The Integer is unboxed but its value is not used, so a null argument would throw on
     * unboxing; the entries are reset before data is loaded again.
     */
    @Override
    public Unit invoke(Integer obj) {
        ((Number) obj).intValue();
        presenter.resetEntries();
        presenter.loadData();

        return Unit.INSTANCE;
    }

    public ReloadAction(ProgressTrackerDetailPresenter progressTrackerDetailPresenter) {
        super(1);
        presenter = progressTrackerDetailPresenter;
    }
}
