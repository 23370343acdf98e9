/*
 * Runnable that, when run, shows the empty state on the view of the presenter owned by the given
 * ApiResponseAction.
 */
package app.feed.presenter;

public final class PostLoadRunnable implements Runnable {
    public final StreamPresenter.ApiResponseAction owner;

    public PostLoadRunnable(StreamPresenter.ApiResponseAction apiResponseAction) {
        this.owner = apiResponseAction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StreamPresenter.getView(this.owner.presenter).showEmpty();
    }
}
