/*
 * MediaPlayer info listener that acts only on the rendering-start event. It turns on looping, then
 * updates the presenter's view according to autoPlay: a pause button when autoPlay is set,
 * otherwise the playing-state display. In both cases the loading indicator is hidden afterwards.
 * Returning true marks the event as handled, while every other info code returns false so it
 * counts as unhandled.
 */
package app.video.view;

import android.media.MediaPlayer;
import app.video.playback.VideoPresenter;
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView;
import o1.v.c.Intrinsics;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final ActivityVideoView activityVideoView;

    public VideoInfoListener(ActivityVideoView activityVideoView) {
        this.activityVideoView = activityVideoView;
    }

    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // 3: the first video frame has been rendered
        if (what != 3) {
            return false;
        }
        Intrinsics.d(mediaPlayer, "mediaPlayer");
        mediaPlayer.setLooping(true);
        VideoPresenter videoPresenter = this.activityVideoView.getPresenter();
        videoPresenter.logDebug("onVideoRenderingStarted");
        if (videoPresenter.autoPlay) {
            VideoPlaybackView videoPlaybackView = videoPresenter.view;
            if (videoPlaybackView != null) {
                videoPlaybackView.showPauseButton();
            } else {
                Intrinsics.m("view");
                throw null;
            }
        } else {
            VideoPlaybackView videoPlaybackView2 = videoPresenter.view;
            if (videoPlaybackView2 != null) {
                videoPlaybackView2.showPlayingState();
            } else {
                Intrinsics.m("view");
                throw null;
            }
        }
        // The view is read again from the presenter for this step; a null view at any of the three
        // reads ends the call with an exception before true is returned.
        VideoPlaybackView videoPlaybackView3 = videoPresenter.view;
        if (videoPlaybackView3 != null) {
            videoPlaybackView3.hideLoading();
            return true;
        }
        Intrinsics.m("view");
        throw null;
    }
}
