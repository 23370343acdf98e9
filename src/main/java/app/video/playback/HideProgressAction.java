/*
 * For any emitted value, whatever it is, calls the presenter's pauseVideo with false; the value is
 * never inspected.
 */
package app.video.playback;

import rx.functions.Action1;

public final class HideProgressAction<T> implements Action1<Object> {
    public final VideoPresenter presenter;

    public HideProgressAction(VideoPresenter videoPresenter) {
        this.presenter = videoPresenter;
    }

    @Override // d3.t.Action1
    public final void call(Object value) {
        this.presenter.pauseVideo(false);
    }
}
