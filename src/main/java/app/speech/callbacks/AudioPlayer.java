package app.speech.callbacks;

import android.app.Activity;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.speech.tts.TextToSpeech;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.common.di.ResourceResolver;
import app.units2.Duration;
import app.units2.DurationFormatter;
import kotlin.Unit;
import velrato.android.virtuagym.pro.pft.R;

/**
 * Speaks the cues of the activity player (counts, time left, the next activity after a rest) with
 * the shared text-to-speech engine, and plays the count tick.
 */
public final class AudioPlayer {
    /** Remaining rep counts that are always announced (every tenth rep is announced too). */
    public static final int[] repsToAnnounce = {1, 2, 3, 4, 5};

    /** The shared engine; TtsInitListener clears it when the engine fails to start. */
    public static TextToSpeech ttsEngine;

    public Activity activity;
    public AssetManager assetManager;
    public ResourceResolver resourceRetriever;
    public DurationFormatter durationFormatter;
    public EmptyHolder emptyHolder;

    private int countPosition = -1;
    private ToneGenerator toneGenerator;

    private TextToSpeech engine() {
        if (ttsEngine == null && activity != null) {
            ttsEngine = new TextToSpeech(activity.getApplicationContext(), new TtsInitListener(new LanguageSetter()));
        }
        return ttsEngine;
    }

    /** Speaks the text at once, dropping what was being said; false when there is no engine. */
    public boolean speak(String text) {
        TextToSpeech tts = engine();
        if (tts == null) {
            return false;
        }
        return tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text) == TextToSpeech.SUCCESS;
    }

    /** Says the count when it is one of the last five; true when it was said. */
    public boolean announceCount(long count) {
        if (count < 1 || count > 5) {
            return false;
        }
        countPosition = (int) count;
        return speak(String.valueOf(count));
    }

    /** Says the time left at each whole minute and at 30 and 10 seconds; true when it was said. */
    public boolean announceTimeLeft(int secondsLeft) {
        if (secondsLeft <= 5 || !(secondsLeft % 60 == 0 || secondsLeft == 30 || secondsLeft == 10)) {
            return false;
        }
        String time = durationFormatter.format(new Duration(secondsLeft, TimeUnit.SECONDS), DurationFormatter.FormatStyle.NORMAL, TimeUnit.SECONDS);
        return speak(resourceRetriever.getFormattedStringWithArg(R.string.media_diary_time_left, time));
    }

    /** Names the activity that follows a rest and how long it lasts. */
    public void introduceRest(int restSeconds, String activityName, Duration next) {
        String rest = durationFormatter.format(new Duration(restSeconds, TimeUnit.SECONDS), DurationFormatter.FormatStyle.NORMAL, TimeUnit.SECONDS);
        String nextDuration = durationFormatter.format(next, DurationFormatter.FormatStyle.NORMAL, TimeUnit.SECONDS);
        speak(resourceRetriever.getFormattedStringWithThreeArgs(R.string.media_diary_rest_intro, rest, activityName, nextDuration));
    }

    /** True when the count cue already stands at the given rep. */
    public boolean canSeekTo(int reps) {
        return countPosition == reps;
    }

    /** Moves the count cue to the given rep and says it. */
    public void seekTo(int reps) {
        countPosition = reps;
        announceCount(reps);
    }

    public void playTick() {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        }
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 100);
    }

    /** The sound at the end of a countdown. */
    public void playFinishSound() {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        }
        toneGenerator.startTone(ToneGenerator.TONE_PROP_ACK, 200);
    }

    /** Silences what is being said; the count cue keeps its place. */
    public void pause() {
        if (ttsEngine != null) {
            ttsEngine.stop();
        }
    }

    public void stop() {
        if (ttsEngine != null) {
            ttsEngine.stop();
        }
        countPosition = -1;
    }

    private static final class LanguageSetter extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
        LanguageSetter() {
            super(0);
        }

        @Override
        public Unit invoke() {
            if (ttsEngine != null) {
                ttsEngine.setLanguage(Locale.getDefault());
            }
            return Unit.INSTANCE;
        }
    }
}
