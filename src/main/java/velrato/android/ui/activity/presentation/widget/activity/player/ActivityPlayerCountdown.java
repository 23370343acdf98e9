package velrato.android.ui.activity.presentation.widget.activity.player;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import app.activity.player.countdown.CountdownAnimationListener;
import app.activity.player.countdown.CountdownTickTask;
import app.speech.callbacks.AudioPlayer;
import kotlin.jvm.internal.Ref;

/**
 * The count shown before an activity plays: from the start time down to 1, a second each, then
 * "GO"; its listener hears each tick and the end.
 */
public final class ActivityPlayerCountdown extends AppCompatTextView {
    public Listener listener;
    public CountDownTimer countDownTimer;
    private int startTime;
    private AudioPlayer audioPlayer;

    public interface Listener {
        void onCountdownCancelled();

        void onCountdownFinished();

        void onCountdownTick(int seconds, int millisRemaining);
    }

    public ActivityPlayerCountdown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getStartTime() {
        return startTime;
    }

    public AudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    public void setAudioPlayer(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    /** Counts down from the given seconds (CountdownTickTask). */
    public void start(int seconds) {
        startTime = seconds;
        setVisibility(View.VISIBLE);
        Ref.IntRef counter = new Ref.IntRef();
        counter.element = seconds;
        Ref.LongRef timeLeft = new Ref.LongRef();
        timeLeft.element = seconds * 1000L;
        post(new CountdownTickTask(this, counter, timeLeft));
    }

    /** Stops a running count and hides it. */
    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            setVisibility(View.GONE);
            if (listener != null) {
                listener.onCountdownCancelled();
            }
        }
    }

    public static void setCountdownText(ActivityPlayerCountdown view, String text) {
        view.setText(text);
    }

    /** Shows the text growing in; when it has grown, the next lower count follows (CountdownAnimationListener). */
    public static void animateCountdownText(ActivityPlayerCountdown view, String text) {
        view.setText(text);
        ScaleAnimation animation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setAnimationListener(new CountdownAnimationListener(view, text));
        view.startAnimation(animation);
    }
}
