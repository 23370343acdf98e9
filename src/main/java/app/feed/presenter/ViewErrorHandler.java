/*
 * Error action with the same steps as ErrorHandler. On any Throwable it asks the presenter to
 * loadStreamItems, then shows the retry state on its view. A view that is not yet set ends in
 * Intrinsics.m and a throw.
 */
package app.feed.presenter;

import rx.functions.Action1;

import o1.v.c.Intrinsics;

public final class ViewErrorHandler<T> implements Action1 {
    public final StreamPresenter presenter;

    public ViewErrorHandler(StreamPresenter streamPresenter) {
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
