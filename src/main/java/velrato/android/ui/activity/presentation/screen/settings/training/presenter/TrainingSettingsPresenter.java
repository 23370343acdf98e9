package velrato.android.ui.activity.presentation.screen.settings.training.presenter;

import javax.inject.Inject;

import app.analytics.AnalyticsTracker;
import app.core.di.support.DisplayDensityManager;
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.AudioPreferences;

/**
 * The training settings: the player's audio switches (repetition ticker, voice feedback, sound
 * effects), the display density of the activity list and the coach choice.
 */
public final class TrainingSettingsPresenter {
    public Listener listener;
    public View view;
    public AnalyticsTracker analyticsInteractor;
    public DisplayDensityManager displayDensityInteractor;
    public AudioPreferences audioPreferences;

    @Inject
    public TrainingSettingsPresenter() {
    }

    /** Each click turns its switch over; the checkbox shows the new value by itself. */
    public final void onRepetitionTickerClicked() {
        audioPreferences.setRepetitionTickerEnabled(!audioPreferences.isRepetitionTickerEnabled());
    }

    public final void onVoiceFeedbackClicked() {
        audioPreferences.setVoiceFeedbackEnabled(!audioPreferences.isVoiceFeedbackEnabled());
    }

    public final void onSoundEffectsClicked() {
        audioPreferences.setSoundEffectsEnabled(!audioPreferences.isSoundEffectsEnabled());
    }

    /** The screen, told when the stored display density changed. */
    public interface Listener {
        void updateDisplayDensityOption();
    }

    /** Told when the coach choice is done. */
    public interface View {
        void onFinished();
    }
}
