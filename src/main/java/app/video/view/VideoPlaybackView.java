/*
 * Contract between the video presenter and its on-screen player, covering URI-based video, YouTube
 * playback, loading and error states, controls, thumbnails, titles, subtitles and a seconds
 * counter. The presenter callbacks in this package call into it, for example clearVideo followed
 * by setVideoUri for a local file, or openUri when no video is loaded yet.
 */
package app.video.view;

import android.net.Uri;
import activity.calories.ActivityInfo2;
import app.ui.becomepro.BecomeProHelper;
import velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter;

public interface VideoPlaybackView {

    public interface Listener {
        void onResult(BecomeProHelper.BecomeProMessageType becomeProMessageType);
    }

    void clearVideo();

    void cueVideo(String youtubeId);

    void hideCounter();

    void initYouTubePlayer();

    void play();

    void showYouTubePlayer();

    /**
     * StartPlaybackCallback stores this value as the activity's timeoutMillis right after playback
     * starts.
     */
    int getDuration();

    void hideControls();

    void hideLoading();

    void hideSubtitles();

    void hideThumbnail();

    boolean isPlaying();

    void openUri(Uri uri);

    void pause();

    void playYouTubeVideo(Uri uri);

    void release();

    void seekToStart();

    void setActivityInfo(ActivityInfo2 activityInfo2, boolean autoPlay, boolean showControls);

    void setCounter(int seconds, SecondsCounter.Listener listener);

    void setTitle(String title);

    void setVideoUri(Uri uri);

    void showBuffering();

    void showControlsOverlay();

    void showError();

    void showErrorMessage();

    void showPauseButton();

    void showPlayButton();

    void showPlayingState();

    void showThumbnail();

    void showTitle();

    void showYouTubeError();

    void start();

    void startPlayback();

    void stop();
}
