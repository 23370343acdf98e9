/*
 * Handles a failed video download: it logs the failure, reports an error event through the
 * presenter, then asks the presenter's view to show its error state. A null view ends the call
 * with an exception instead of being skipped.
 */
package app.video.playback;

import app.video.view.VideoPlaybackView;
import rx.functions.Action1;
import o1.v.c.Intrinsics;

public final class DownloadErrorAction<T> implements Action1<Throwable> {
    public final VideoPresenter presenter;

    public DownloadErrorAction(VideoPresenter videoPresenter) {
        this.presenter = videoPresenter;
    }

    @Override // d3.t.Action1
    public void call(Throwable error) {
        this.presenter.logDebug("onVideoDownloadError");
        this.presenter.sendErrorEvent();
        VideoPresenter videoPresenter = this.presenter;
        VideoPlaybackView videoPlaybackView = videoPresenter.view;
        if (videoPlaybackView != null) {
            videoPlaybackView.showError();
        } else {
            Intrinsics.m("view");
            throw null;
        }
    }
}
