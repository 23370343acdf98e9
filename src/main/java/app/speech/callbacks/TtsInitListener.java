/*
 * Bridges TextToSpeech initialisation to a Kotlin callback: on failure it clears the shared
 * engine, otherwise it runs the callback.
 */
package app.speech.callbacks;

import android.speech.tts.TextToSpeech;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final Function0<Unit> onInitCallback;

    @Override
    public final void onInit(int result) {
        // -1 is TextToSpeech.ERROR, and the callback is not run in that case.
        if (result == -1) {
            AudioPlayer.ttsEngine = null;
        } else {
            this.onInitCallback.invoke();
        }
    }

    public TtsInitListener(Function0<Unit> function0) {
        this.onInitCallback = function0;
    }
}
