/*
 * Shows a loading screen with two counter-rotating images and a cycling subtitle while
 * WeightInputPresenter runs onViewCreatedCoroutine. The presenter reports back through the View
 * callbacks: showKeyboard records whether the next step follows, and showDone ends the subtitle
 * loop. When the loop ends, the activity finishes and opens the next screen through the navigator
 * if habitStepNext was set. Back presses are ignored, so the user stays here until loading ends.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.loading.view

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.widget.TextSwitcher
import androidx.lifecycle.lifecycleScope
import app.base3.SystemUiActivity
import app.base3.SystemUiActivity.SystemUiDisplayOption
import app.core.di.support.ComponentFactory
import app.deeplink.Navigator as ActivityNavigator
import app.di.component.AccessComponentImpl
import app.res.ViewIds
import app.onboarding.loading.presenter.WeightInputPresenter
import app.userprofile.UserProfileManager as UserDetails
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.virtuagym.pro.pft.R
import app.onboarding.loading.presenter.onViewCreatedCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingIntakeActivity : SystemUiActivity(), WeightInputPresenter.View {
    /**
     * The subtitle loop stops at its next check once this flag or syncDone is true, so the exit
     * can lag by up to one 3000 ms delay.
     */
    var loadingCycleDone = false
    var syncDone = false
    /**
     * Read only after the loop ends, so the last value set through showKeyboard before that moment
     * decides whether navigation happens.
     */
    var habitStepNext = false

    lateinit var presenter: WeightInputPresenter
    lateinit var navigator: ActivityNavigator
    lateinit var userDetails: UserDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_intake_loading)
        val accessComponent = ComponentFactory.createActivityComponent(this) as AccessComponentImpl

        navigator = accessComponent.createHttpClientProvider()
        presenter = WeightInputPresenter().apply {
            lifecycle = accessComponent.lifecycleProvider.get()
            dataSource = accessComponent.createSyncWorkerManager()
            unitConverter = accessComponent.createClubFeatures()
            interactor = accessComponent.createHabitInteractor()
        }
        userDetails = accessComponent.createConfigProvider()



        val rotatePrimaryAnimSet = AnimationSet(false)
        // Turns the image from 0 to 720 degrees (two full turns) about its centre over 4000 ms,
        // then back again, repeating forever. The secondary loader does the same toward -720, so
        // the two images spin in opposite directions.
        val rotatePrimary = RotateAnimation(
            0f,
            720f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 4000L
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        rotatePrimaryAnimSet.addAnimation(rotatePrimary)

        val rotateSecondaryAnimSet = AnimationSet(false)
        val rotateSecondary = RotateAnimation(
            0f,
            -720f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 4000L
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        rotateSecondaryAnimSet.addAnimation(rotateSecondary)

        val imageViewPrimary = findViewById<BrandAwareImageView>(ViewIds.loader_big)
        imageViewPrimary.animation = rotatePrimaryAnimSet

        val imageViewSecondary = findViewById<BrandAwareImageView>(ViewIds.loader_small)
        imageViewSecondary.animation = rotateSecondaryAnimSet


        findViewById<TextSwitcher>(ViewIds.subtitle).setInAnimation(
            applicationContext,
            android.R.anim.slide_in_left
        )
        findViewById<TextSwitcher>(ViewIds.subtitle).setOutAnimation(
            applicationContext,
            android.R.anim.slide_out_right
        )
        // The first subtitle appears without the slide animation; only later text changes slide.
        findViewById<TextSwitcher>(ViewIds.subtitle).setAnimateFirstView(false)
        lifecycleScope.launch {
            // index cycles 0, 1, 2, 0 and is added to the id of intake_habits_progress_default0.
            // The subtitle at 3 s uses offset 0, at 6 s offset 1, at 9 s offset 2, and at 12 s it
            // wraps back to offset 0.
            var index = 0
            while (!loadingCycleDone && !syncDone) {
                delay(3000)
                findViewById<TextSwitcher>(ViewIds.subtitle).setText(
                    getString(index + R.string.intake_habits_progress_default0)
                )
                index = (index + 1) % 3
            }

            // finish is called before navigating, so the loading screen closes whether or not a
            // next screen opens. lifecycleScope cancels this coroutine if the activity is
            // destroyed first, and then neither call runs.
            finish()
            if (habitStepNext) {
                navigator.openRegisterSuccessScreen()
            }
        }

        setSystemUI(SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        presenter.view = this
        // The presenter's work runs in a second coroutine on the same lifecycle scope. It starts
        // after view is set, so its callbacks reach this activity, and it is cancelled with the
        // activity.
        lifecycleScope.launch { presenter.onViewCreatedCoroutine(this@LoadingIntakeActivity) }
    }

    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }

    override fun showKeyboard(showContinueStep: Boolean) {
        // The value is only stored here; it takes effect when the subtitle loop exits.
        habitStepNext = showContinueStep
    }

    override fun showDone() {
        // Ends the subtitle loop at its next check, which then finishes the activity.
        loadingCycleDone = true
    }

    companion object
}
