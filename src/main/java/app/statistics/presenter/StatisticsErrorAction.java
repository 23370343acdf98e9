/*
 * RxJava error callback for the statistics load: it ignores the throwable and lets the presenter
 * hide the loader and show its error message.
 */
package app.statistics.presenter;

public final class StatisticsErrorAction<T> implements rx.functions.Action1 {

    @Override
    public void call(final Object o) {
        this.presenter.showLoadError();
    }

    public final StatisticsPresenter presenter;

    public StatisticsErrorAction(final StatisticsPresenter statisticsPresenter) {
        this.presenter = statisticsPresenter;
    }
}
