/*
 * Settings screen for training playback. onCreate builds a TrainingSettingsPresenter by hand,
 * giving it AudioPreferences and two interactors taken from the activity component, then sets up
 * the toolbar, system bars and scroll view. The audio checkboxes start from the stored
 * AudioPreferences values and forward clicks to the presenter, while the density and coach
 * selectors get listener objects built around this activity. The presenter calls back through its
 * Listener and View roles once onCreate has attached them, and onResume reports the screen to
 * analytics and refreshes the coach selector.
 */
package velrato.android.virtuagym.presentation.screen.settings.training.view

import android.os.Bundle
import app.analytics.AnalyticsScreen
import app.core.view.applyNavigationBarPadding
import app.core.view.applyStatusBarPadding
import app.core.view.elevateToolbarOnScroll
import app.core.view.setOnClick
import app.base3.SystemUiActivity
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.AudioPreferences
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.training.settings.listener.BlockingTouchListener
import app.training.settings.listener.CoachSelectorListener
import app.training.settings.listener.DisplayDensityListener
import velrato.android.ui.activity.presentation.screen.settings.training.presenter.TrainingSettingsPresenter
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_training_settings.*

class TrainingSettingsActivity : SystemUiActivity(), TrainingSettingsPresenter.Listener, TrainingSettingsPresenter.View {

    @Inject
    lateinit var presenter: TrainingSettingsPresenter

    @Inject
    lateinit var audioPreferences: AudioPreferences

    // Read by the scroll view's touch listener
    @JvmField
    var isScrollingBlocked = false

    override fun finish() {
        super.finish()
        // Called right after super.finish so the exit uses the slide-out-to-right pair instead of
        // the default transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun updateDisplayDensityOption() {
        // Presenter View callback: nothing is passed in, so the selector re-reads its selected
        // option itself.
        settings_display_density_selector.updateSelectedOption()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_training_settings)

        // A new component is created on each onCreate, so a recreated activity gets a fresh
        // presenter and fresh preferences.
        val activityComponent = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        audioPreferences = AudioPreferences()
        presenter = TrainingSettingsPresenter()
        presenter.audioPreferences = audioPreferences
        presenter.analyticsInteractor = activityComponent.preferenceStore()
        presenter.displayDensityInteractor = activityComponent.httpClientProvider().displayDensityInteractor

        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.training)

        displayBackArrow(toolbar)
        toolbar.applyStatusBarPadding()
        scroll_view.elevateToolbarOnScroll(toolbar)

        //For white status bar and icons
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        scroll_view.applyNavigationBarPadding()

        // The listener is given this activity so it can check isScrollingBlocked on each touch.
        scroll_view.setOnTouchListener(BlockingTouchListener(this))

        // Set up the checkboxes to show and update the preference values.
        settings_checkbox_audio_repetition_ticker.setChecked(audioPreferences.isRepetitionTickerEnabled())
        settings_checkbox_audio_voice_feedback.setChecked(audioPreferences.isVoiceFeedbackEnabled())
        settings_checkbox_sound_effects.setChecked(audioPreferences.isSoundEffectsEnabled())
        settings_display_density_selector.setListener(DisplayDensityListener(this))

        // Clicks only notify the presenter. The checked state shown at start came from
        // audioPreferences above.
        settings_checkbox_audio_repetition_ticker.setOnClick { presenter.onRepetitionTickerClicked() }
        settings_checkbox_audio_voice_feedback.setOnClick { presenter.onVoiceFeedbackClicked() }
        settings_checkbox_sound_effects.setOnClick { presenter.onSoundEffectsClicked() }

        select_coach_view.setListener(CoachSelectorListener(this))
        scroll_view.smoothScrollTo(0, -scroll_view.top) //ensures scrolling starts at the top

        // Attached last, after every view is set up, so presenter callbacks such as
        // updateDisplayDensityOption find the views already bound.
        presenter.listener = this
        presenter.view = this
    }

    /**
     * The coach gender was changed and saved: the selector prepares the other gender's clip again.
     */
    override fun onFinished() {
        select_coach_view.onViewResumed()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, so each return is tracked as
        // another screen view.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.SETTINGS_PLAYER)
        // Same refresh as onFinished, so the coach selector is prepared again whenever the screen
        // comes back to the foreground.
        select_coach_view.onViewResumed()
    }

    companion object
}
