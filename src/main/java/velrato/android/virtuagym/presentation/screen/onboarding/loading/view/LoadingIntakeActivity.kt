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
import app.onboarding.loading.view.startSubtitleAnimation
import kotlinx.coroutines.launch

class LoadingIntakeActivity : SystemUiActivity(), WeightInputPresenter.View {
    var loadingCycleDone = false
    var syncDone = false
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
            // REVERSE with INFINITE makes the loader spin forward 720 degrees over four seconds,
            // then back, indefinitely.
            repeatMode = Animation.REVERSE
        }
        rotatePrimaryAnimSet.addAnimation(rotatePrimary)

        val rotateSecondaryAnimSet = AnimationSet(false)
        // A negative angle turns the small loader opposite to the big one.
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
        // The first subtitle appears without animation, and later texts slide in.
        findViewById<TextSwitcher>(ViewIds.subtitle).setAnimateFirstView(false)
        lifecycleScope.launch { startSubtitleAnimation() }

        setSystemUI(SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        presenter.view = this
        // onViewCreated runs after view is set, so presenter callbacks such as showDone and
        // showKeyboard reach this activity.
        lifecycleScope.launch { presenter.onViewCreatedCoroutine(this@LoadingIntakeActivity) }
    }

    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }

    /**
     * The flag only records whether the continue step follows; no keyboard is shown here.
     */
    override fun showKeyboard(showContinueStep: Boolean) {
        habitStepNext = showContinueStep
    }

    override fun showDone() {
        loadingCycleDone = true
    }

    companion object
}
