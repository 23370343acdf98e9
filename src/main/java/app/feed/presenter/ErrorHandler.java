/*
 * Error action for the stream screen. On any Throwable it calls loadStreamItems on the presenter,
 * then shows the retry state on its view. A view that is not yet set ends in Intrinsics.m and a
 * throw.
 */
package app.feed.presenter;

import rx.functions.Action1;

import o1.v.c.Intrinsics;

public final class ErrorHandler<T> implements Action1 {
    public final StreamPresenter presenter;

    public ErrorHandler(StreamPresenter streamPresenter) {
        this.presenter = streamPresenter;
    }

    @Override // d3.t.Action1
    public void call(Object obj) {
        Throwable error = (Throwable) obj;
        this.presenter.loadStreamItems();
        StreamPresenter.StreamView streamView = this.presenter.view;
        if (streamView != null) {
            streamView.showRetry();
        } else {
            Intrinsics.m("view");
            throw null;
        }
    }
}
