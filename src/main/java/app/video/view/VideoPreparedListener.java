/*
 * Handles the MediaPlayer's prepared event. It enables looping and records the video as prepared
 * and not playing. It then reports an error event when autoPlay is off or the presenter disallows
 * playback. Otherwise it schedules StartPlaybackCallback through runAfterCountdown with a count of
 * 3.
 */
package app.video.view;

import android.media.MediaPlayer;
import app.video.playback.StartPlaybackCallback;
import app.video.playback.VideoPresenter;
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView;
import o1.v.c.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ActivityVideoView activityVideoView;

    public VideoPreparedListener(ActivityVideoView activityVideoView) {
        this.activityVideoView = activityVideoView;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Intrinsics.d(mediaPlayer, "mediaPlayer");
        mediaPlayer.setLooping(true);
        VideoPresenter videoPresenter = this.activityVideoView.getPresenter();
        videoPresenter.logDebug("onVideoPrepared");
        videoPresenter.videoPrepared = true;
        videoPresenter.playing = false;
        // An error event is sent even when the only reason is that autoPlay is off, and
        // videoPrepared stays true either way.
        if (!videoPresenter.autoPlay || !videoPresenter.canPlayVideo()) {
            videoPresenter.sendErrorEvent();
            return;
        }
        videoPresenter.logDebug("playPreparedVideo");
        if (!videoPresenter.playing) {
            videoPresenter.runAfterCountdown(3, new StartPlaybackCallback(videoPresenter));
        }
    }
}
