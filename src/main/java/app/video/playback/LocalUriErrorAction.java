/*
 * Handles a failed lookup of a locally stored video by falling back to a download when one was
 * requested and the presenter allows playback; otherwise it only reports an error event.
 */
package app.video.playback;

import rx.functions.Action1;

public final class LocalUriErrorAction<T> implements Action1<Throwable> {
    public final VideoPresenter presenter;

    public LocalUriErrorAction(VideoPresenter videoPresenter) {
        this.presenter = videoPresenter;
    }

    @Override // d3.t.Action1
    public void call(Throwable error) {
        this.presenter.logDebug("onLocalVideoUriNotRetrieved");
        // Both conditions must hold, and the download keeps the presenter's current autoPlay
        // setting.
        if (this.presenter.downloadRequested && this.presenter.canPlayVideo()) {
            this.presenter.startDownloadingVideo(this.presenter.autoPlay);
        } else {
            this.presenter.sendErrorEvent();
        }
    }
}
