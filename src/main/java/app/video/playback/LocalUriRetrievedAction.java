/*
 * Receives the URI of a locally stored video and loads it into the presenter's view. It logs three
 * debug steps, clears whatever video the view holds, then hands it the new URI. The view is read
 * from the presenter twice, and a null at either read ends the call with an exception before the
 * URI is set.
 */
package app.video.playback;

import android.net.Uri;
import app.video.view.VideoPlaybackView;
import rx.functions.Action1;
import o1.v.c.Intrinsics;

public final class LocalUriRetrievedAction<T> implements Action1<Uri> {
    public final VideoPresenter presenter;

    public LocalUriRetrievedAction(VideoPresenter videoPresenter) {
        this.presenter = videoPresenter;
    }

    @Override // d3.t.Action1
    public void call(Uri uri) {
        VideoPresenter videoPresenter = this.presenter;
        Intrinsics.d(uri, "uri");
        videoPresenter.logDebug("onLocalVideoUriRetrieved");
        videoPresenter.logDebug("onUriRetrieved");
        videoPresenter.logDebug("prepareVideoView");
        VideoPlaybackView videoPlaybackView = videoPresenter.view;
        if (videoPlaybackView == null) {
            Intrinsics.m("view");
            throw null;
        }
        videoPlaybackView.clearVideo();
        VideoPlaybackView videoPlaybackView2 = videoPresenter.view;
        if (videoPlaybackView2 != null) {
            videoPlaybackView2.setVideoUri(uri);
        } else {
            Intrinsics.m("view");
            throw null;
        }
    }
}
