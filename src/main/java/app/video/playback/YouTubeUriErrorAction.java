/*
 * Handles a failed YouTube URI lookup: logs it, reports an error event through the presenter, then
 * shows the view's YouTube-specific error rather than the generic one used for failed downloads. A
 * null view ends the call with an exception.
 */
package app.video.playback;

import app.video.view.VideoPlaybackView;
import rx.functions.Action1;
import o1.v.c.Intrinsics;

public final class YouTubeUriErrorAction<T> implements Action1<Throwable> {
    public final VideoPresenter presenter;

    public YouTubeUriErrorAction(VideoPresenter videoPresenter) {
        this.presenter = videoPresenter;
    }

    @Override // d3.t.Action1
    public void call(Throwable error) {
        this.presenter.logDebug("onYouTubeUriNotRetrieved");
        this.presenter.sendErrorEvent();
        VideoPresenter videoPresenter = this.presenter;
        VideoPlaybackView videoPlaybackView = videoPresenter.view;
        if (videoPlaybackView != null) {
            videoPlaybackView.showYouTubeError();
        } else {
            Intrinsics.m("view");
            throw null;
        }
    }
}
