package velrato.android.ui.activity.presentation.screen.activity.player.model.audio

import app.base2.BaseApplication

/**
 * The activity player's audio switches, kept in the app preferences under the keys that the
 * training settings screen writes ("sound.repticker", "sound.voice_feedback", "sound.effects").
 * Each cue is on until the user turns it off.
 */
class AudioPreferences {

    fun isRepetitionTickerEnabled(): Boolean = BaseApplication.appPrefs.prefs.getBoolean(KEY_REPETITION_TICKER, true)

    fun setRepetitionTickerEnabled(enabled: Boolean) = BaseApplication.appPrefs.setBoolean(KEY_REPETITION_TICKER, enabled)

    fun isVoiceFeedbackEnabled(): Boolean = BaseApplication.appPrefs.prefs.getBoolean(KEY_VOICE_FEEDBACK, true)

    fun setVoiceFeedbackEnabled(enabled: Boolean) = BaseApplication.appPrefs.setBoolean(KEY_VOICE_FEEDBACK, enabled)

    fun isSoundEffectsEnabled(): Boolean = BaseApplication.appPrefs.prefs.getBoolean(KEY_SOUND_EFFECTS, true)

    fun setSoundEffectsEnabled(enabled: Boolean) = BaseApplication.appPrefs.setBoolean(KEY_SOUND_EFFECTS, enabled)

    companion object {
        const val KEY_REPETITION_TICKER = "sound.repticker"
        const val KEY_VOICE_FEEDBACK = "sound.voice_feedback"
        const val KEY_SOUND_EFFECTS = "sound.effects"
    }
}
