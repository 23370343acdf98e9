/*
 * Error action that hides the progress bar and then shows the error state on the presenter's view;
 * the Throwable itself is never inspected.
 */
package app.feed.presenter;

import rx.functions.Action1;

public final class ErrorRecoveryHandler<T> implements Action1 {
    public final StreamPresenter presenter;

    public ErrorRecoveryHandler(StreamPresenter streamPresenter) {
        this.presenter = streamPresenter;
    }

    @Override // d3.t.Action1
    public void call(Object obj) {
        Throwable error = (Throwable) obj;
        this.presenter.getView().hideProgressBar();
        this.presenter.getView().showError();
    }
}
