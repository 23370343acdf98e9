/*
 * On each emission, which carries no value, calls the presenter's pauseVideo with true, the
 * opposite flag to HideLoadingAction.
 */
package app.video.playback;

import rx.functions.Action1;

public final class ShowLoadingAction<T> implements Action1<Void> {
    public final VideoPresenter presenter;

    public ShowLoadingAction(VideoPresenter videoPresenter) {
        this.presenter = videoPresenter;
    }

    @Override // d3.t.Action1
    public void call(Void ignored) {
        this.presenter.pauseVideo(true);
    }
}
