/*
 * Onboarding screen where the user picks a display density for activity lists and watches a swipe
 * gesture demonstrated on a sample activity row, then moves on to a screen passed in by intent.
 * onCreate builds the presenter by hand from an access component, registers this activity as its
 * callbacks and launches SwipeActionsUpdateContinuation in the presenter's scope. The presenter
 * then calls back to show the swipe step, fill the sample row, or leave through skipOnboarding or
 * finishOnboarding. The companion's animation helpers form a chain: each step's end action starts
 * the next step, so the demonstration keeps running on its own once started.
 */
package velrato.android.virtuagym.presentation.screen.training.onboarding.view

import android.content.Intent
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsScreen
import app.base3.SystemUiActivity
import app.common.image.loader.ThumbnailLoader
import app.common.image.loader.ImageQuality
import app.intent.PageTransition
import app.core.view.ViewUtils
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import app.player.model.PlayerItem
import app.player.model.DisplayDensity
import app.core.di.support.ComponentFactory
import app.training.onboarding.PlanSettingsScreen as TrainingDetailsOnboardingPresenter
import app.training.onboarding.SwipeActionsUpdateContinuation
import app.training.onboarding.gesture.GestureAnimationRunnable
import app.training.onboarding.gesture.OnboardingAnimationStarter
import app.training.onboarding.gesture.OnboardingDensityListener
import app.training.onboarding.gesture.OnboardingSwipeRightAction
import app.training.onboarding.gesture.OnboardingTouchListener
import app.core.di.support.DisplayDensityManager
import unnamed.TrainingOnboardingClickHandler
import velrato.android.ui.activity.presentation.screen.training.onboarding.view.ActivityListDisplayDensitySelectorView
import app.di.component.AccessComponentImpl
import velrato.android.virtuagym.pro.pft.R
import kotlinx.coroutines.launch

class TrainingDetailsOnboardingActivity : SystemUiActivity(), TrainingDetailsOnboardingPresenter.Callbacks {

    @JvmField var isScrollingBlocked = false
    lateinit var presenter: TrainingDetailsOnboardingPresenter
    lateinit var imageLoader: ThumbnailLoader

    /**
     * Read once, on first use. It is null when the starting intent carries no such extra, and then
     * goForward does nothing and leaving only closes this screen.
     */
    private val forwardIntent: Intent? by lazy { intent.getParcelableExtra(EXTRA_FORWARD_INTENT) }

    override fun goForward() {
        forwardIntent?.let { forwardIntent ->
            startActivity(forwardIntent)
            // Applied right after startActivity so the forwarded screen pushes in from the right.
            overridePendingTransition(PageTransition.PUSH_IN_FROM_RIGHT.enterAnim, PageTransition.PUSH_IN_FROM_RIGHT.exitAnim)
        }
    }

    override fun getSelectedDisplayDensity(): DisplayDensity = findViewById<ActivityListDisplayDensitySelectorView>(R.id.display_density_selector).getDisplayDensity()

    /**
     * Swaps the get started button for next, reveals the gesture views and slides all three back
     * to translationX 0 over ANIMATION_SPEED ms. Only the hand animation carries actions: on start
     * it switches the title and description copy, and on end it starts the gesture loop. The other
     * two run in parallel with the same duration.
     */
    override fun showSwipeAnimationsStep() {
        // Set the different button visibilities
        ViewUtils.show(findViewById(R.id.next_button))
        // Disabled as well as hidden, so the button stays inert while it is out of this step.
        findViewById<BrandAwareRaisedButton>(R.id.get_started_button).disable()
        ViewUtils.hide(findViewById(R.id.get_started_button))
        ViewUtils.show(findViewById<ActivityListDisplayDensitySelectorView>(R.id.display_density_selector))

        ViewUtils.show(findViewById<ConstraintLayout>(R.id.gesture_animation_activity_list))
        ViewUtils.show(findViewById<ConstraintLayout>(R.id.gesture_animation_hand))
        ViewUtils.show(findViewById<TextView>(R.id.gesture_animation_information))

        // Set the initial animation start position
        // Move all the views to their default positions and update the copy when ready
        findViewById<ConstraintLayout>(R.id.gesture_animation_activity_list).animate()
            .translationX(0F)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(ANIMATION_SPEED)
            .start()

        findViewById<TextView>(R.id.gesture_animation_information).animate()
            .translationX(0F)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(ANIMATION_SPEED)
            .start()

        findViewById<ConstraintLayout>(R.id.gesture_animation_hand).animate()
            .translationX(0F)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(ANIMATION_SPEED)
            .withStartAction {
                findViewById<TextView>(R.id.step_title).setText(R.string.training_detail_onboarding_swipe_actions_title)
                findViewById<TextView>(R.id.step_description).setText(R.string.training_detail_onboarding_swipe_actions_description)
            }
            .withEndAction { startGestureAnimation(this) }
            .start()
    }

    /**
     * Fills the sample row that the gesture animation moves. The thumbnail is requested at 180x180
     * quality and resized to the list item thumbnail dimension, and the item's type is passed to
     * error() for a failed load. imageLoader must already be set, which onCreate does before the
     * continuation starts.
     */
    override fun updateSwipeActionsActivityItem(item: PlayerItem) {
        findViewById<TextView>(R.id.activity_title).text = item.title
        findViewById<TextView>(R.id.activity_subtitle).text = item.subtitle
        imageLoader.loadThumbnail(item.thumbnail, ImageQuality.ACTIVITY_THUMB_180_180)
            .resize(R.dimen.list_item_height_activity_thumb, R.dimen.list_item_height_activity_thumb)
            .error(item.type)
            .into(findViewById(R.id.activity_thumbnail))
    }

    /** Leaves without saving the density (next). */
    override fun skipOnboarding() {
        goForward()
        finish()
    }

    /** Leaves after the chosen density was saved (get started). */
    override fun finishOnboarding() {
        goForward()
        finish()
    }

    /**
     * Every exit path ends here, so this push-out transition is applied whether the user skipped
     * or finished.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_training_details_onboarding)
        // The presenter's dependencies are all assigned from this component before callbacks are
        // set and the continuation is launched, so nothing runs against unset fields.
        val accessComponent = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        TrainingDetailsOnboardingPresenter().let {
            it.lifecycle = accessComponent.lifecycleProvider.get()
            it.displayDensityInteractor = DisplayDensityManager().apply {
                userDetails = accessComponent.userDetails()
                resourceRetriever = accessComponent.createResourceRetriever()
                activityFactory = accessComponent.createActivityPlanner()
            }
            it.analyticsInteractor = accessComponent.createPreferenceStore()
            presenter = it
        }
        // Must be assigned before updateSwipeActionsActivityItem can be called by the presenter.
        imageLoader = accessComponent.createFileStorage()

        setSystemUI(SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)

        findViewById<ScrollView>(R.id.scroll_view).setOnTouchListener(OnboardingTouchListener(this))
        findViewById<ActivityListDisplayDensitySelectorView>(R.id.display_density_selector).setListener(OnboardingDensityListener(this))

        // Both buttons start hidden with no animation; showSwipeAnimationsStep later reveals only
        // next.
        ViewUtils.hideImmediately(findViewById<BrandAwareRaisedButton>(R.id.next_button))
        // The same handler type serves both buttons: it receives 0 for next and 1 for get started.
        findViewById<BrandAwareRaisedButton>(R.id.next_button).setOnClickListener(TrainingOnboardingClickHandler(0, this))

        ViewUtils.hideImmediately(findViewById<BrandAwareRaisedButton>(R.id.get_started_button))
        findViewById<BrandAwareRaisedButton>(R.id.get_started_button).setOnClickListener(TrainingOnboardingClickHandler(1, this))

        // Set before the launch below so calls the presenter makes during the continuation reach
        // this activity.
        presenter.callbacks = this
        presenter.scope.launch {
            SwipeActionsUpdateContinuation(presenter, this@TrainingDetailsOnboardingActivity)()
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back to this screen records the view again.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.TRAINING_DETAILS_ONBOARDING)
    }

    companion object {
        private const val EXTRA_FORWARD_INTENT = "extra_forward_intent"

        private const val ANIMATION_SPEED = 200L
        /**
         * Pause before each gesture step of the looping demonstration.
         */
        private const val ANIMATION_START_DELAY = 1_200L

        /**
         * Used as a multiplier for the row's travel and the circle's timing, not as a speed in any
         * unit.
         */
        private const val POINTER_ANIMATION_SPEED = 4F

        private const val SCALE = 1.5F
        private const val FINAL_OPACITY = 0.2F
        private const val ACTION_SIZE_ONBOARDING_ANIMATION_DENSITY = 32
        private const val GESTURE_ICON_MARGIN_COMPENSATION = 8

        /**
         * Hand travel is half the action size plus half the margin compensation, in pixels. At 2
         * px per dp: 64 / 2 + 16 / 2 = 40 px, so the hand moves 40 px and the row 40 * 4 = 160 px.
         * The next step receives -40, sending the hand back the other way.
         */
        @JvmStatic fun startGestureAnimation(activity: TrainingDetailsOnboardingActivity) {
            val translation: Float =
                (ViewUtils.dpToPx(ACTION_SIZE_ONBOARDING_ANIMATION_DENSITY, activity) / 2F) +
                    (ViewUtils.dpToPx(GESTURE_ICON_MARGIN_COMPENSATION, activity) / 2F)

            activity.animateGestureAnimationToNextState(
                translation,
                OnboardingSwipeRightAction(activity),
                OnboardingAnimationStarter(activity, -translation)
            )
        }

        /**
         * Both views wait ANIMATION_START_DELAY (1200 ms) and then move for ANIMATION_SPEED (200
         * ms). The row travels POINTER_ANIMATION_SPEED times as far as the hand. Only the hand
         * animation fires onStartAction and onNextAction, so those two callbacks run once per
         * step, not once per view. JvmName sets the name Java callers see.
         */
        @JvmStatic @JvmName("animateGestureAnimationToNextStateFor") fun TrainingDetailsOnboardingActivity.animateGestureAnimationToNextState(
            translation: Float,
            onStartAction: () -> Unit,
            onNextAction: () -> Unit
        ) {
            findViewById<ConstraintLayout>(R.id.activity_item).animate()
                .translationX(translation * POINTER_ANIMATION_SPEED)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setStartDelay(ANIMATION_START_DELAY)
                .setDuration(ANIMATION_SPEED)
                .start()

            findViewById<ConstraintLayout>(R.id.gesture_animation_hand).animate()
                .translationX(translation)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setStartDelay(ANIMATION_START_DELAY)
                .setDuration(ANIMATION_SPEED)
                .withStartAction { onStartAction() }
                .withEndAction { onNextAction() }
                .start()
        }

        @JvmStatic fun TrainingDetailsOnboardingActivity.animateLongPressCircleAnimation(onEndAction: () -> Unit) {
            // Reset to zero scale and alpha before each run, so every call grows the circle from
            // nothing and not from where the last run stopped.
            findViewById<ImageView>(R.id.gesture_long_press_circle).let {
                it.scaleX = 0F
                it.scaleY = 0F
                it.alpha = 0F
            }
            // Grows to 1.5x at 0.2 alpha after 4 * 50 = 200 ms, over 4 * 100 = 400 ms. When it
            // ends, GestureAnimationRunnable receives this activity and onEndAction.
            findViewById<ImageView>(R.id.gesture_long_press_circle).animate()
                .scaleY(SCALE)
                .scaleX(SCALE)
                .alpha(FINAL_OPACITY)
                .setStartDelay(POINTER_ANIMATION_SPEED.toLong() * 50L)
                .setDuration(POINTER_ANIMATION_SPEED.toLong() * 100L)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction(GestureAnimationRunnable(this, onEndAction))
                .start()
        }
    }
}
