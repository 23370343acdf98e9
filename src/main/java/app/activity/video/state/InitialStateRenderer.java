/*
 * Sets up the initial state: controls hidden and overlay shown, then either a play button or the
 * title.
 */
package app.activity.video.state;

import activity.calories.ActivityInfo2;

import activity.definition.ActivityDefinition;

import app.core.di.support.ComponentFactory;

import app.video.view.VideoPlaybackView;

import o1.v.c.Intrinsics;

public final class InitialStateRenderer implements ActivityPlayerStateRenderer {
    public void render(VideoPlaybackView videoPlaybackView, ActivityInfo2 activityInfo) {
        Intrinsics.e(videoPlaybackView, "view");
        Intrinsics.e(activityInfo, "activityInfo");
        ComponentFactory.log(this, "showInitialState");
        videoPlaybackView.hideControls();
        videoPlaybackView.showControlsOverlay();
        ActivityDefinition definition = activityInfo.definition;
        boolean z = false;
        if (definition.isCardioStatic() && videoPlaybackView.isPlaying()) {
            z = true;
        }
        // The play button appears for activities with custom media, or for static cardio while the
        // view is already playing. Example: static cardio that is not playing and has no custom
        // media shows only the title.
        if (definition.hasCustomMedia() || z) {
            videoPlaybackView.showPlayButton();
        } else {
            videoPlaybackView.showTitle();
        }
    }
}
