/*
 * Toggles playback when the video frame is tapped, using the presenter's playing flag to choose
 * between pausing with true and starting 2D playback. The presenter is fetched from the
 * ActivityVideoView on every click rather than kept.
 */
package app.video.view;

import android.view.View;
import app.video.playback.VideoPresenter;
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView;

public final class VideoFrameClickListener implements View.OnClickListener {
    public final ActivityVideoView activityVideoView;

    public VideoFrameClickListener(ActivityVideoView activityVideoView) {
        this.activityVideoView = activityVideoView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoPresenter videoPresenter = this.activityVideoView.getPresenter();
        videoPresenter.logDebug("onVideoFrameClicked");
        if (videoPresenter.playing) {
            videoPresenter.pauseVideo(true);
        } else {
            videoPresenter.play2DVideo();
        }
    }
}
