/*
 * Rx action that ignores whatever value it receives and calls onViewResumed on the held
 * HomePresenter each time it runs.
 */
package app.cycling;

import rx.functions.Action1;

public final class ScreenRefresher<T> implements Action1<Object> {
    public final HomePresenter controller;

    public ScreenRefresher(HomePresenter homePresenter) {
        this.controller = homePresenter;
    }

    @Override // d3.t.Action1
    public final void call(Object obj) {
        this.controller.onViewResumed();
    }
}
