/*
 * Shows the downloading state: logs it, hides subtitles, then shows the view's playing state and
 * title. The activity info is passed to the two Intrinsics.e calls but is not used by any of the
 * view calls.
 */
package app.activity.video.state;

import activity.calories.ActivityInfo2;

import app.core.di.support.ComponentFactory;

import app.video.view.VideoPlaybackView;

import o1.v.c.Intrinsics;

public final class DownloadingStateRenderer implements ActivityPlayerStateRenderer {
    public void render(VideoPlaybackView videoPlaybackView, ActivityInfo2 activityInfo) {
        Intrinsics.e(videoPlaybackView, "view");
        Intrinsics.e(activityInfo, "activityInfo");
        ComponentFactory.log(this, "showDownloadingState");
        videoPlaybackView.hideSubtitles();
        videoPlaybackView.showPlayingState();
        videoPlaybackView.showTitle();
    }
}
