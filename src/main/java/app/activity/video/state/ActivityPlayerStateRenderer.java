/*
 * Prepares a playback view for one player state, given the activity being shown.
 */
package app.activity.video.state;

import activity.calories.ActivityInfo2;

import app.video.view.VideoPlaybackView;

public interface ActivityPlayerStateRenderer {
    void render(VideoPlaybackView videoPlaybackView, ActivityInfo2 activityInfo);
}
