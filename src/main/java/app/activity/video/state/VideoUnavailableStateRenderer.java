package app.activity.video.state;

import activity.calories.ActivityInfo2;

import app.core.di.support.ComponentFactory;

import app.video.view.VideoPlaybackView;

/**
 * Written for the build: the state of an activity whose video can't be had (VideoPresenter's
 * onLocalUriNotRetrieved): no loading, no controls, the still image with the error message.
 */
public final class VideoUnavailableStateRenderer implements ActivityPlayerStateRenderer {
    public void render(VideoPlaybackView videoPlaybackView, ActivityInfo2 activityInfo) {
        ComponentFactory.log(this, "showVideoUnavailableState");
        videoPlaybackView.hideLoading();
        videoPlaybackView.hideControls();
        videoPlaybackView.showThumbnail();
        videoPlaybackView.showErrorMessage();
    }
}
