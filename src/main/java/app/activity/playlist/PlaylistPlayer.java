/*
 * Runs a rep countdown for the current playlist item on a once-a-second Countdown. Each tick
 * lowers the item's remaining reps, may seek the audio player to the new count, and posts the item
 * on the player bus. When the countdown completes, the completion listener is told if one is set.
 * audioPlayer, currentPlaylistItem and playerBus must be set before ticks arrive.
 */
package app.activity.playlist;

import app.speech.callbacks.AudioPlayer;
import app.timer.Countdown;
import app.timer.TimerInterval;

public final class PlaylistPlayer implements PlaybackControls {
    /**
     * Created with the player, ticking in seconds and reporting back through the inner listener.
     */
    public final Countdown ticker = new Countdown(TimerInterval.SECONDS, new PlaylistTickListener());
    public AudioPlayer audioPlayer;
    public RepsItem currentPlaylistItem;
    public CompletionListener completionListener;
    public PlayerBus playerBus;

    @Override
    public void reset() {
        ticker.stop();
        completionListener = null;
    }

    @Override
    public void stop() {
        ticker.stop();
    }

    public final class PlaylistTickListener implements Countdown.CountdownListener {
        @Override
        public void onTick(int i) {
            // One rep less per tick, never below zero
            int remainingReps = currentPlaylistItem.remainingReps;
            if (remainingReps > 0) {
                // Example: 3 becomes 2; 0 stays 0.
                remainingReps--;
            }
            RepsItem repsItem = currentPlaylistItem;
            repsItem.remainingReps = remainingReps;
            // Keep the audio position in step with the remaining reps
            if (!repsItem.activityInfo.definition.hasMissingYoutubeId() && remainingReps > 0) {
                if (!audioPlayer.canSeekTo(remainingReps)) {
                    audioPlayer.seekTo(remainingReps);
                }
            }
            // Posted on every tick, including ticks where the count stays at zero.
            playerBus.postRepsItem(currentPlaylistItem);
        }

        @Override
        public void onComplete() {
            if (completionListener != null) {
                completionListener.onComplete();
            }
        }
    }
}
