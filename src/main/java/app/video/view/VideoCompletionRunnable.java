/*
 * Repeating task that reports completion of a HackedVideoView's playback. Each run logs the view's
 * remove flag, calls its completion listener if one is set, and reschedules itself on the view's
 * handler after delayMillis.
 */
package app.video.view;

import android.media.MediaPlayer;
import app.account.data.CursorUtils;
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView;

public class VideoCompletionRunnable implements Runnable {
    /**
     * Milliseconds between runs, passed unchanged to postDelayed; for example 500 repeats the
     * completion callback about twice per second while rescheduling continues.
     */
    public final int delayMillis;
    public final HackedVideoView view;

    public VideoCompletionRunnable(HackedVideoView hackedVideoView, int delayMillis) {
        this.view = hackedVideoView;
        this.delayMillis = delayMillis;
    }

    @Override // java.lang.Runnable
    public void run() {
        CursorUtils.logBreadcrumb("run: videoCompletionCallback remove? " + this.view.removeCompletionCallback);
        HackedVideoView hackedVideoView = this.view;
        MediaPlayer.OnCompletionListener onCompletionListener = hackedVideoView.onCompletionListener;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(hackedVideoView.mediaPlayer);
        }
        // Keep reporting completion until the callback is removed or the player is gone
        if (!hackedVideoView.removeCompletionCallback && hackedVideoView.mediaPlayer != null) {
            hackedVideoView.handler.postDelayed(this, this.delayMillis);
        }
    }
}
