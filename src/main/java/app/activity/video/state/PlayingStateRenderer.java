/*
 * Shows the playing state with the same steps as the paused renderer, except that it calls
 * startPlayback where that one calls stop.
 */
package app.activity.video.state;

import activity.calories.ActivityInfo2;

import app.core.di.support.ComponentFactory;

import app.video.view.VideoPlaybackView;

import o1.v.c.Intrinsics;

public final class PlayingStateRenderer implements ActivityPlayerStateRenderer {
    public void render(VideoPlaybackView videoPlaybackView, ActivityInfo2 activityInfo) {
        Intrinsics.e(videoPlaybackView, "view");
        Intrinsics.e(activityInfo, "activityInfo");
        ComponentFactory.log(this, "showPlayingState");
        videoPlaybackView.hideControls();
        // Static cardio activities skip the playing-state display; the video is started in every
        // case.
        if (!activityInfo.definition.isCardioStatic()) {
            videoPlaybackView.showPlayingState();
        }
        videoPlaybackView.startPlayback();
    }
}
