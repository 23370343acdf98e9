/*
 * Receives a YouTube video URI and chooses how to use it. If the presenter's YouTube player is
 * already initialized, it hands over to onYouTubePrepared and the URI goes unused. Otherwise the
 * view is asked to play the URI directly, and a null view ends the call with an exception.
 */
package app.video.playback;

import android.net.Uri;
import app.video.view.VideoPlaybackView;
import rx.functions.Action1;
import o1.v.c.Intrinsics;

public final class YouTubeUriRetrievedAction<T> implements Action1<Uri> {
    public final VideoPresenter presenter;

    public YouTubeUriRetrievedAction(VideoPresenter videoPresenter) {
        this.presenter = videoPresenter;
    }

    @Override // d3.t.Action1
    public void call(Uri uri) {
        VideoPresenter videoPresenter = this.presenter;
        Intrinsics.d(uri, "uri");
        videoPresenter.logDebug("onYouTubeUriRetrieved");
        if (videoPresenter.youTubeInitialized) {
            videoPresenter.onYouTubePrepared();
            return;
        }
        VideoPlaybackView videoPlaybackView = videoPresenter.view;
        if (videoPlaybackView != null) {
            videoPlaybackView.playYouTubeVideo(uri);
        } else {
            Intrinsics.m("view");
            throw null;
        }
    }
}
