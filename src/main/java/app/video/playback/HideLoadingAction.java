/*
 * For every emitted value calls the presenter's pauseVideo with false, never reading the value
 * itself; HideProgressAction does exactly the same.
 */
package app.video.playback;

import rx.functions.Action1;

public final class HideLoadingAction<T> implements Action1<Object> {
    public final VideoPresenter presenter;

    public HideLoadingAction(VideoPresenter videoPresenter) {
        this.presenter = videoPresenter;
    }

    @Override // d3.t.Action1
    public final void call(Object value) {
        this.presenter.pauseVideo(false);
    }
}
