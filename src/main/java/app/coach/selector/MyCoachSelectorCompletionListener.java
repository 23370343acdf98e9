/*
 * Clears the coach selector's videoIsPlaying flag once its MediaPlayer reaches the end of
 * playback.
 */
package app.coach.selector;

import android.media.MediaPlayer;

import velrato.android.virtuagym.presentation.widget.coachselection.MyCoachSelectorView;

public final class MyCoachSelectorCompletionListener implements MediaPlayer.OnCompletionListener {

    public MyCoachSelectorCompletionListener(MyCoachSelectorView myCoachSelectorView) {
        selector = myCoachSelectorView;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        selector.videoIsPlaying = false;
    }

    public final MyCoachSelectorView selector;
}
