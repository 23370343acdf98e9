/*
 * Runs coach onboarding on one screen with two pagers. The welcome pager's text pages cross-fade
 * over stacked phone images and a row of indicators. The registration pager holds a basic-info
 * page and a business-info page. onCreate builds both presenters by hand from the activity
 * component, wires the views and launches loading of the freemium coach; the presenters then drive
 * the screen through the overridden view methods, which swap button labels, move the registration
 * pager, or run slide and fade animations. Bus subscriptions are added in onResume and cleared in
 * onPause, together with pending delayed actions, so handlers run only while the screen is
 * resumed.
 */
package app.coach.onboarding

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.freemium.module.FreemiumCoachingModule
import velrato.android.virtuagym.presentation.screen.coach.register.flow.basicinfo.presenter.RegisterCoachBasicInfoPresenter
import app.register.coach.view.RegisterCoachBasicInfoFragment
import app.coach.selection.CoachSelectionPresenter
import app.coach.selection.listener.RegisterCoachSurveyFragment
import app.coach.register.model.RegisterNewCoachInteractor
import app.coach.register.model.TriggerSubjects
import app.coach.signup.presenter.CoachSurveyPresenter
import app.coach.signup.presenter.SwitchClubTask
import app.coach.signup.presenter.RegisterNewCoachPresenter
import app.di.component.AccessComponentImpl as CoachActivityComponent
import app.base2.BaseApplication
import app.auth.AuthType
import app.base3.SystemUiActivity
import ui.dialog.DialogFactory
import app.ui.dialog3.ConfirmDialog
import app.ui.dialog.loading.LoadingDialog
import app.core.common.ui.widget.pager.EntryPagerAdapter
import app.common.domain.branding.ColorItem
import app.units2.PixelConverter
import app.sync4.SyncBus
import app.core.view.applySchedulers
import app.core.view.hide
import app.core.view.show
import app.core.view.subscribeWithAction as subscribeAction
import app.core.common.ui.widget.pager.PageEntry
import app.core.di.support.ComponentFactory
import velrato.android.common.presentation.widget.viewpager.DisableableViewPager
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.activity_coach_onboarding.*
import kotlinx.coroutines.launch
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Serves as the view for both CoachSurveyPresenter and RegisterNewCoachPresenter, so each override
 * below is called by one of them and acts directly on this screen.
 */
class CoachOnboardingActivity : SystemUiActivity(),
    CoachSurveyPresenter.SurveyView,
    RegisterNewCoachPresenter.RegisterCoachView {
    /**
     * Phone images stacked in phone_holder, one per welcome page. Index i matches welcome page i
     * and indicatorViews[i], and the list size gives the welcome page count.
     */
    private val phoneScreenViews: MutableList<View> = mutableListOf()
    /**
     * Indicator dots in the same order as phoneScreenViews. The first one added is the filled dot,
     * which CardPageTransformer slides between slots during a swipe.
     */
    private val indicatorViews: MutableList<View> = mutableListOf()

    private lateinit var pagerAdapter: CoachPagerAdapter

    /**
     * Stays empty in this class, so the second addWelcomeImages call in onCreate adds no views and
     * only re-runs indicator positioning.
     */
    private var welcomeDrawables = listOf<Drawable>()
    /**
     * Read from resources in onCreate. CoachPagerAdapter indexes these by page, so each array
     * needs at least as many entries as phoneScreenViews.
     */
    private var welcomeTitles: List<String> = mutableListOf()
    private var welcomeSubtitles: List<String> = mutableListOf()

    lateinit var presenter: CoachSurveyPresenter

    private lateinit var dimensionConverter: PixelConverter
    private lateinit var accentColor: ColorItem
    private lateinit var dialogFactory: DialogFactory
    private lateinit var registerCoachPresenter: RegisterNewCoachPresenter

    /**
     * Step reported through getSurveyStep. It starts at CLUB_INFO and is rewritten by showStepHint
     * for welcome pages and by updateStepFromPager for registration pages.
     */
    private var currentStep = Step.CLUB_INFO

    private lateinit var registerCoachPager: DisableableViewPager
    private lateinit var coachRegisterBasicInfo: RegisterCoachBasicInfoFragment
    private lateinit var coachRegisterBusinessInfo: RegisterCoachSurveyFragment
    /**
     * Holds delayed UI actions from delayAction. It is cleared in onPause, so an action still
     * waiting on its timer is dropped rather than run on a paused screen.
     */
    private val disposables = CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coach_onboarding)

        // Both presenters, the converter, the accent color and the dialog factory all come from
        // this one component, so everything below depends on it being created first.
        val component = ComponentFactory.createActivityComponent<CoachActivityComponent>(this)
        presenter = createPresenter(component)
        registerCoachPresenter = createRegisterNewCoachPresenter(component)
        // A null from the component becomes an immediate NullPointerException here instead of a
        // failure at first use; the accent color below is handled the same way.
        dimensionConverter = component.parentComponent.pixelConverter()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        accentColor = component.parentComponent.getAccentColor()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")

        dialogFactory = component.createDialogFactory()

        setSystemUI(SystemUiActivity.SystemUiDisplayOption.TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)
        cancel_back_button.setOnClickListener(CoachBusClickListener(this))
        val backButtonParams = cancel_back_button.layoutParams as ConstraintLayout.LayoutParams
        // The status bar is transparent, so content draws under it; adding its height to the top
        // margin keeps the button below it.
        backButtonParams.topMargin += statusBarHeight
        cancel_back_button.layoutParams = backButtonParams
        registerCoachPager = register_coach_view_pager
        coachRegisterBasicInfo = RegisterCoachBasicInfoFragment()
        coachRegisterBusinessInfo = RegisterCoachSurveyFragment()

        val registerPagerAdapter = EntryPagerAdapter(supportFragmentManager)
        registerPagerAdapter.addPages(listOf(PageEntry("BasicInfo", coachRegisterBasicInfo), PageEntry("BusinessInfo", coachRegisterBusinessInfo)))

        // There are two pages, so a limit of 2 keeps both fragments created and attached while the
        // other page is shown.
        registerCoachPager.offscreenPageLimit = 2
        registerCoachPager.adapter = registerPagerAdapter

        // Swiping is off; in this class the registration page changes through showSuccess and
        // hideBackButton.
        registerCoachPager.setPagingEnabled(false)
        register_coach_view_pager.setPageMargin(resources.getDimension(R.dimen.keyline1).toInt())

        welcomeTitles = resources.getStringArray(R.array.coach_welcome_titles).toList()
        welcomeSubtitles = resources.getStringArray(R.array.coach_welcome_subtitles).toList()

        // The first drawable is listed twice, so welcome pages 0 and 1 show the same phone image.
        // These four images set the welcome page count to 4.
        addWelcomeImages(arrayOf(ContextCompat.getDrawable(this, R.drawable.coach_welcome_phone1),
            ContextCompat.getDrawable(this, R.drawable.coach_welcome_phone1),
            ContextCompat.getDrawable(this, R.drawable.coach_welcome_phone2),
            ContextCompat.getDrawable(this, R.drawable.coach_welcome_phone3)).asList())

        // The adapter's count is phoneScreenViews.size, so it is attached only after the images
        // are added; a ViewPager that sees its count change without notifyDataSetChanged throws.
        pagerAdapter = CoachPagerAdapter(supportFragmentManager)
        pager.adapter = pagerAdapter
        pager.setPageTransformer(true, CardPageTransformer())
        pager.addOnPageChangeListener(PageChangeListener(this))

        showStepContent()
        // Keyline plus status bar height, truncated to int, pushes the phone images below the
        // transparent status bar.
        val verticalOffset = resources.getDimension(R.dimen.keyline1) + statusBarHeight
        val phoneHolderParams = phone_holder.layoutParams as ConstraintLayout.LayoutParams
        phoneHolderParams.topMargin += verticalOffset.toInt()
        phone_holder.layoutParams = phoneHolderParams

        // welcomeDrawables is still empty here, so this call only re-centers the indicators
        // already added.
        addWelcomeImages(welcomeDrawables)

        next_button.setOnClickListener(NextPageClickListener(this))
        // The indicator row starts hidden.
        indicator_holder.hide()

        // Views are assigned before the freemium load is launched and before onResume, which
        // reaches the screen through presenter.view.
        presenter.view = this
        registerCoachPresenter.view = this
        registerCoachPresenter.scope.launch {
            registerCoachPresenter.loadFreemiumCoach()
        }
    }

    /**
     * Builds the survey presenter with its own TriggerSubjects instance, separate from the one
     * given to the register presenter.
     */
    private fun createPresenter(component: CoachActivityComponent): CoachSurveyPresenter {
        return CoachSurveyPresenter().apply {
            lifecycle = component.lifecycleProvider.get()
            navigator = component.createHttpClientProvider()
            registerNewCoachBus = TriggerSubjects()
            analyticsInteractor = component.createPreferenceStore()
        }
    }

    /**
     * Builds the register presenter and its interactor. The interactor gets the access repository
     * and data source, the preloader, an asset store carrying the API call interceptor, and the
     * user session.
     */
    private fun createRegisterNewCoachPresenter(component: CoachActivityComponent): RegisterNewCoachPresenter {

        return RegisterNewCoachPresenter().apply {
            lifecycle = component.lifecycleProvider.get()
            registerNewCoachInteractor = RegisterNewCoachInteractor().apply {
                coachRepository = component.createAccessRepository()
                coachApi = component.createAccessDataSource()
                preloader = component.createFitnessPreloader()
                assetStore = FreemiumCoachingModule().apply {
                    apiCallInterceptor = component.createApiCallInterceptor()
                }
                // the interactor does not keep this result
                component.createConfigProvider()
                userSession = component.createUserSession()
            }
            syncWorkerManager = component.createSyncWorkerManager()
            sessionHandler = component.parentComponent.authProvider()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
            // A new SyncBus whose sync state and error subjects are subscribed in onResume.
            syncBus = SyncBus()
            registerNewCoachBus = TriggerSubjects()
            userDetails = component.createConfigProvider()
            switchClubCoach = component.createSwitchClubCoachUseCase()
            analyticsInteractor = component.createPreferenceStore()
        }
    }

    /**
     * Reports the registration pager's page, not the welcome pager's.
     */
    override fun getCurrentStep(): Int {
        return registerCoachPager.currentItem
    }

    /**
     * progress is applied directly as the alpha of the phone image at position, so position must
     * be a valid index into phoneScreenViews.
     */
    override fun setProgress(position: Int, progress: Float) {
        phoneScreenViews[position].alpha = progress
    }

    override fun getStepCount(): Int {
        return phoneScreenViews.size
    }

    /**
     * Last valid index: with the four welcome images this is 3; with no images it would be -1.
     */
    override fun getMaxStep(): Int {
        return phoneScreenViews.size - 1
    }

    /**
     * A null message falls back to the server timeout text and the try-again text, joined by one
     * space.
     */
    override fun showErrorMessage(message: String?) {
        val errorMessage = message
            ?: String.format(Locale.ENGLISH, "%s %s", resources.getString(R.string.error_server_timeout), resources.getString(R.string.try_again_later))

        val title = resources.getString(R.string.signuplogin_signup_error)
        dialogFactory.createTitledTextDialog(title, errorMessage).show()
    }

    /**
     * Maps welcome pages 0, 1 and 2 to EXPLAINER_1 to EXPLAINER_3. Every other value, including 3
     * or a negative one, maps to EXPLAINER_4.
     */
    override fun showStepHint(position: Int) {
        currentStep = when (position) {
            0 -> CoachOnboardingActivity.Step.EXPLAINER_1
            1 -> CoachOnboardingActivity.Step.EXPLAINER_2
            2 -> CoachOnboardingActivity.Step.EXPLAINER_3
            else -> CoachOnboardingActivity.Step.EXPLAINER_4
        }

        presenter.trackCurrentStep()
    }

    /**
     * Moves the welcome pager, which runs CardPageTransformer on the pages involved.
     */
    override fun setStep(step: Int) {
        pager.setCurrentItem(step)
    }

    override fun getSurveyView(): CoachSelectionPresenter.CoachSelectionView {
        return coachRegisterBusinessInfo
    }

    /**
     * onCreate calls this, so the button starts with the next label; showStepTitle switches it to
     * get started.
     */
    override fun showStepContent() {
        next_button.text = getString(R.string.next)
    }

    override fun showStepTitle() {
        next_button.text = getString(R.string.get_started)
    }

    /**
     * Waits 150 ms, then animates the bottom content in. The wait is cancelled if onPause clears
     * disposables first.
     */
    override fun hideLoading() {
        disposables.add(
            delayAction(150, {
                animateBottomContentIn()
            }))
    }

    /**
     * After one second, shows the top buttons, makes the registration pager opaque and slides it
     * in, then sets presenter.isFirstStep. If the screen pauses before the second passes, the
     * action is dropped and isFirstStep stays false, so the next onResume schedules it again.
     */
    override fun hideNextButton() {
        val delay: Long = 1000
        disposables.add(
            delayAction(delay, {
                showTopButtons()
                register_coach_view_pager.alpha = 1.0f
                register_coach_view_pager.clearAnimation()
                val animation = AnimationUtils.loadAnimation(this, R.anim.coach_slide_register_card_in)
                register_coach_view_pager.animation = animation

                presenter.isFirstStep = true
            })
        )
    }

    /**
     * Slides the registration card out. When the animation ends, the top buttons are hidden, the
     * pager is removed from layout, and the activity finishes with no enter transition and a
     * fade-out exit.
     */
    override fun showBackButton() {
        register_coach_view_pager.clearAnimation()
        val animation = AnimationUtils.loadAnimation(this, R.anim.coach_slide_register_card_out)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                hideTopButtons()
                register_coach_view_pager.visibility = View.GONE
                finish()
                overridePendingTransition(0, R.anim.activity_fade_out)
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        register_coach_view_pager.animation = animation
    }

    private fun hideTopButtons() {
        cancel_back_button.alpha = 0.0f
        signup_text.alpha = 0.0f
    }

    /**
     * Returns the basic-info fragment as the basic-info view.
     */
    override fun getNavigator(): RegisterCoachBasicInfoPresenter.RegisterCoachBasicInfoView {
        return coachRegisterBasicInfo
    }

    /**
     * Reads the intent extra and gives an empty string when it is absent; getEmail does the same
     * for the email.
     */
    override fun getPassword(): String {
        return intent.getStringExtra("coach_password") ?: ""
    }

    override fun getEmail(): String {
        return intent.getStringExtra("coach_email") ?: ""
    }

    /**
     * Same slide-out as showBackButton, but the activity stays open after the pager is hidden.
     */
    override fun showFinishButton() {
        register_coach_view_pager.clearAnimation()
        val animation = AnimationUtils.loadAnimation(this, R.anim.coach_slide_register_card_out)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                hideTopButtons()
                register_coach_view_pager.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        register_coach_view_pager.animation = animation
    }

    override fun getSurveyStep(): Step {
        return currentStep
    }

    /**
     * Advances the registration pager one page if there is one. With offscreenPageLimit 2 both
     * page views are attached, so childCount is 2: from page 0 the pager moves to 1, and from page
     * 1 it stays. The icon and step are then refreshed from the resulting page.
     */
    override fun showSuccess() {
        val nextItem = registerCoachPager.currentItem + 1
        if (nextItem < registerCoachPager.childCount) {
            registerCoachPager.setCurrentItem(nextItem)
        }
        updateCancelBackIcon()
        updateStepFromPager()
    }

    /**
     * Page 0 is CLUB_INFO and any other page is SURVEY; tracking runs after currentStep is
     * updated.
     */
    private fun updateStepFromPager() {
        currentStep = if (register_coach_view_pager.currentItem == 0) Step.CLUB_INFO else Step.SURVEY
        presenter.trackCurrentStep()
    }

    /**
     * Goes back one registration page. On page 0 this asks for -1, which ViewPager clamps to 0, so
     * the pager stays where it is.
     */
    override fun hideBackButton() {
        registerCoachPager.currentItem = registerCoachPager.currentItem - 1

        updateCancelBackIcon()
        updateStepFromPager()
    }

    /**
     * The first registration page shows a close icon and later pages show a back arrow.
     */
    private fun updateCancelBackIcon() {
        if (register_coach_view_pager.currentItem == 0) {
            cancel_back_button.setImageDrawable(resources.getDrawable(R.drawable.ic_clear_white_24dp))
        } else {
            cancel_back_button.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_back_white_24dp))
        }
    }

    /**
     * Slides the phone images out.
     */
    override fun showLoading() {
        phone_holder.clearAnimation()
        val animation = AnimationUtils.loadAnimation(this, R.anim.coach_phone_slide_out)
        phone_holder.animation = animation
    }

    /**
     * Makes the phone images visible and slides them in with a slight overshoot.
     */
    override fun showSkipButton() {
        phone_holder.clearAnimation()
        phone_holder.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(this, R.anim.coach_phone_slide_in)
        animation.interpolator = OvershootInterpolator(0.9F)
        phone_holder.animation = animation
    }

    /**
     * Emits once after delay milliseconds and then runs f on the schedulers set by
     * applySchedulers. The returned Subscription lets the caller cancel the action before it
     * fires.
     */
    private fun delayAction(delay: Long, f: () -> Unit): Subscription {
        return Observable
            .timer(delay, TimeUnit.MILLISECONDS)
            .take(1)
            .applySchedulers()
            .subscribeAction { f() }
    }

    /**
     * Shows the bottom content with a strong overshoot. The logo scales to full size over 400 ms,
     * white_bottom turns opaque after 50 ms with no fade, and the stars fade in over 250 ms after
     * a 450 ms delay.
     */
    private fun animateBottomContentIn() {
        bottom_content.show()
        val animation = AnimationUtils.loadAnimation(this, R.anim.coach_slide_bottom_in)
        animation.interpolator = OvershootInterpolator(2.2F)
        bottom_content.animation = animation

        coach_app_logo
            .animate()
            .setInterpolator(OvershootInterpolator(2.2F))
            .scaleY(1F)
            .scaleX(1F)
            .setDuration(400)

        white_bottom
            .animate()
            .setStartDelay(50)
            .setDuration(0)
            .alpha(1F)

        welcome_stars
            .animate()
            .setStartDelay(450)
            .setDuration(250)
            .alpha(1F)
    }

    /**
     * Does not call super, so back never finishes the activity here; the presenter decides which
     * step to return to.
     */
    override fun onBackPressed() {
        presenter.goToPreviousStep()
    }

    /**
     * For each drawable, adds a hidden full-size phone image and a centered orange indicator; the
     * first item of each call gets the filled dot. All indicators are then repositioned, not just
     * the new ones, because the centering shift depends on the total count.
     */
    fun addWelcomeImages(rawDrawables: List<Drawable?>) {

        var isTopScreen = true
        rawDrawables.forEach { listItem ->
            val imageView = ImageView(applicationContext)
            imageView.alpha = 0F
            imageView.scaleType = ImageView.ScaleType.FIT_START
            imageView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)

            imageView.setImageDrawable(listItem)

            val indicator = ImageView(applicationContext)
            indicator.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                .apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                }

            val indicatorDrawable = if (isTopScreen) R.drawable.filled_indicator else R.drawable.empty_indicator

            indicator.setImageDrawable(ContextCompat.getDrawable(this, indicatorDrawable))
            indicator.setColorFilter(ContextCompat.getColor(applicationContext, R.color.orange))
            isTopScreen = false

            phoneScreenViews.add(imageView)
            indicatorViews.add(indicator)
            phone_holder.addView(imageView)
            indicator_holder.addView(indicator)
        }

        val indicatorCount = indicatorViews.size
        for (i in 0 until indicatorCount) {
            positionIndicator(indicatorViews[i], i)
        }
    }

    // Centers the indicator row and shifts the indicator by the page offset.
    fun positionIndicator(indicator: View, position: Int, positionOffset: Float = 1F) {
        // Worked example, with s as the pixel size of 17.5 dp and four indicators: xShift is 2s −
        // 0.5s − s = 0.5s. At the default offset 1, positions 0 to 3 land at −1.5s, −0.5s, 0.5s
        // and 1.5s, an even row centered on the parent. A smaller offset moves an indicator right
        // by s times the shortfall.
        val indicatorSize = dimensionConverter.dpToPx(17.5F)
        val leftOffset = indicatorSize * position - indicatorSize * positionOffset
        val xShift = (indicatorSize * (indicatorViews.size) * 0.5F) - indicatorSize * 0.5F - indicatorSize
        indicator.translationX = leftOffset - xShift
    }

    /**
     * CLUB_INFO and SURVEY name the two registration pages; EXPLAINER_1 to EXPLAINER_4 name
     * welcome pages and are set in showStepHint.
     */
    enum class Step {
        CLUB_INFO,
        SURVEY,
        EXPLAINER_1,
        EXPLAINER_2,
        EXPLAINER_3,
        EXPLAINER_4
    }

    /**
     * Keeps welcome pages in place and cross-fades them instead of sliding them. During a swipe it
     * also fades the matching phone image and moves the indicators.
     */
    inner class CardPageTransformer : ViewPager.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            val pageWidth = page.width
            when {
                // Pages out of view are hidden and the current phone image is fully shown.
                position < -1 -> {
                    page.alpha = 0F
                    phoneScreenViews[presenter.currentStep].alpha = 1F
                }
                position <= 0 -> {
                    page.alpha = 1F
                    page.translationX = 0F
                    phoneScreenViews[presenter.currentStep].alpha = 1F
                }
                // Handles the page entering from the right. A translationX of −pageWidth·position
                // cancels the pager's slide, and an alpha of 1 − position fades both the page and
                // the next phone image in. With currentStep 0 and four indicators, as position
                // goes from 1 to 0, the filled indicator moves from −1.5s to −0.5s and indicator 1
                // moves from −0.5s to −1.5s, so the two swap slots.
                position <= 1 -> {
                    page.alpha = (1 - position)
                    phoneScreenViews[presenter.currentStep + 1].alpha = (1 - position)
                    positionIndicator(indicatorViews[0], presenter.currentStep, position)
                    positionIndicator(indicatorViews[presenter.currentStep + 1],
                        presenter.currentStep - 1, -position)
                    page.translationX = (pageWidth * -position)
                }
                else -> {
                    page.alpha = 0F
                    phoneScreenViews[presenter.currentStep].alpha = 1F
                }
            }
        }
    }

    /**
     * Builds one WelcomeTextFragment per phone image on demand, using the title and subtitle at
     * that index.
     */
    inner class CoachPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int = phoneScreenViews.size

        override fun getItem(pos: Int): Fragment {
            val welcomeFragment = WelcomeTextFragment()
            welcomeFragment.titleText = welcomeTitles[pos]
            welcomeFragment.subtitleText = welcomeSubtitles[pos]
            return welcomeFragment
        }
    }

    /**
     * Creates a new non-cancelable dialog tinted with the accent color on each call; hideProgress
     * dismisses only the latest one held in loadingDialog.
     */
    override fun showProgress() {
        loadingDialog = LoadingDialog(this, resources.getString(R.string.signuplogin_registering))
        loadingDialog?.color = accentColor.color

        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    override fun hideProgress() {
        loadingDialog?.dismiss()
    }

    /**
     * Offers to continue with the freemium coach's account. On confirm, the progress dialog is
     * replaced and the auth type is set to basic auth. The freemium coach's email and password are
     * then saved to app prefs, and registerNewCoach is called. Cancel just closes the dialog.
     */
    override fun showNetworkError() {
        val message = resources.getString(R.string.coach_app_already_virtuagym_member_message)
        dialogFactory
            .createMessageButtonDialog(message).apply {
                listener = object : ConfirmDialog.ConfirmListener {
                    override fun onConfirm(dialog: Dialog?) {
                        dialog?.dismiss()

                        registerCoachPresenter.apply {
                            view.hideProgress()
                            view.showProgress()

                            BaseApplication.appPrefs.prefs.edit()
                                .putString("profile.authtype", AuthType.AUTH_TYPE_BASIC_AUTH.toString())
                                .apply()

                            val email = freemiumCoach.email
                            val password = freemiumCoach.password

                            BaseApplication.appPrefs.setEmail(email)
                            BaseApplication.appPrefs.setPassword(password)
                            registerNewCoach()
                        }
                    }

                    override fun onCancel(dialog: Dialog?) {
                        dialog?.cancel()
                    }
                }
                show()
            }
    }

    /**
     * Stays null until showProgress first runs, so hideProgress does nothing before then.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Subscribes both presenters' bus handlers each time the screen resumes. onPause clears them,
     * so handlers are not added twice across pause and resume.
     */
    override fun onResume() {
        super.onResume()
        presenter.run {
            subscriptions.add(registerNewCoachBus.subscribe(TriggerSubjects.sCancelRegistration) { onCancelRegistration() })
            subscriptions.add(registerNewCoachBus.subscribe(TriggerSubjects.sAccountCreated) { onAccountCreated() })
        }

        // Repeats the card entrance on each resume until hideNextButton's delayed action has set
        // isFirstStep.
        if (!presenter.isFirstStep) {
            presenter.view.hideNextButton()
        }

        presenter.trackCurrentStep()
        registerCoachPresenter.run {
            subscriptions.add(registerNewCoachBus.subscribe(TriggerSubjects.sRequestNextStep) { onNextStepRequested() })
            subscriptions.add(registerNewCoachBus.subscribe(TriggerSubjects.sCreateAccount) { onCreateAccount() })
            subscriptions.add(syncBus.subscribe(SyncBus.syncStateSubject, SwitchClubTask(this)))
            subscriptions.add(syncBus.subscribe(SyncBus.errorSubject) { onSyncError() })
        }
    }

    /**
     * Clears both presenters' subscriptions, closes any progress dialog and cancels pending
     * delayed actions, undoing what onResume and the show methods set up.
     */
    override fun onPause() {
        super.onPause()
        presenter.subscriptions.clear()
        registerCoachPresenter.apply {
            subscriptions.clear()
            view.hideProgress()
        }
        disposables.clear()
    }

    /**
     * Counterpart of hideTopButtons, called when the registration card slides in.
     */
    private fun showTopButtons() {
        cancel_back_button.alpha = 1.0f
        signup_text.alpha = 1.0f
    }

    companion object
}
