/*
 * Hosts the coach access screen. onCreate builds a CoachingAccessPresenter by hand from the
 * activity's DI component, fills the embedded AccessFragment with front-page titles, subtitles and
 * four backgrounds, and then binds itself as the presenter's view. onResume subscribes the
 * presenter to the SyncBus sync-state and error streams, and loads coach access once the profile
 * is complete. onPause clears those subscriptions, so they exist only while the screen is resumed.
 * Every Smart Lock call is gated by shouldUseSmartLock, which combines an intent extra, app and
 * user checks, and Play Services availability.
 */
package app.coach.access.view

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsScreen
import app.base3.SystemUiActivity
import app.common.domain.branding.ColorItem
import app.coach.access.presenter.AccessRetryAction
import app.coach.access.presenter.HttpErrorHandler
import app.core.di.support.ComponentFactory
import app.deeplink.Navigator as ActivityNavigator
import app.di.component.AccessComponentImpl
import app.startup.AppSettings
import app.res.ViewIds
import app.sync4.SyncBus
import app.device.registration.DeviceRegistration
import app.ui.dialog.loading.LoadingDialog
import app.userprofile.UserProfileManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenter
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment
import velrato.android.virtuagym.pro.pft.R
import kotlinx.coroutines.launch
import ui.dialog.DialogFactory

/**
 * Shows the coach front page through an [AccessFragment].
 */
class CoachingAccessActivity : SystemUiActivity(), CoachingAccessPresenter.View {

    /**
     * Assigned in onCreate, before onResume, onPause or onActivityResult read it.
     */
    lateinit var presenter: CoachingAccessPresenter
    private lateinit var dialogFactory: DialogFactory
    private lateinit var navigator: ActivityNavigator
    /**
     * shouldUseSmartLock reads this field, so it must be set before the presenter block below
     * calls that method.
     */
    private lateinit var userDetails: UserProfileManager

    /**
     * Holds only the latest dialog from showLoading. A second call replaces the reference, so
     * hideLoading dismisses only the newest one.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_coaching_access)

        // The cast exposes the create and provide methods used below. A component of another type
        // would throw ClassCastException here.
        val component = ComponentFactory.createActivityComponent(this) as AccessComponentImpl

        // Inside apply, the names userDetails and navigator resolve to the presenter's own
        // properties, not to the activity fields of the same name, which are assigned separately
        // below.
        presenter =
            CoachingAccessPresenter().apply {
                lifecycle = component.lifecycleProvider.get()
                resourceRetriever = component.parentComponent.resourceResolver()
                colorItem = component.parentComponent.colorItem()
                preloader = component.createFitnessPreloader()
                accessRepository = component.createAccessRepository()
                syncBus = SyncBus()
                syncWorkerManager = component.createSyncWorkerManager()
                userDetails = component.createUserDetails()
                authProvider = component.parentComponent.authProvider()
                googleSmartLockPresenter = component.createGoogleSmartLockPresenter()
                analyticsTracker = component.createAnalyticsTracker()
                deviceRegistration = DeviceRegistration()
                navigator = component.createNavigator()
                analyticsInteractor = component.provideAnalyticsInteractor()
            }

        dialogFactory = component.createDialogFactory()
        userDetails = component.createUserDetails()
        navigator = component.createNavigator()

        setSystemUI(SystemUiActivity.SystemUiDisplayOption.TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_transparent, findViewById<ConstraintLayout>(ViewIds.root_view))

        (supportFragmentManager.findFragmentById(ViewIds.access_fragment) as AccessFragment).apply {
            // The fragment comes from the layout set by setContentView, so that call must run
            // first. The titles, subtitles and backgrounds lists are appended to, and refresh()
            // then applies them.
            titles.addAll(
                this@CoachingAccessActivity.resources.getStringArray(R.array.coach_frontpage_titles).toList(),
            )
            subtitles.addAll(
                this@CoachingAccessActivity.resources.getStringArray(R.array.coach_frontpage_subtitles).toList(),
            )
            // The non-null assertion throws if any of the four drawables fails to load.
            backgrounds.addAll(
                listOf(
                    R.drawable.coach_frontpage_bg1,
                    R.drawable.coach_frontpage_bg2,
                    R.drawable.coach_frontpage_bg3,
                    R.drawable.coach_frontpage_bg4,
                ).map { ContextCompat.getDrawable(this@CoachingAccessActivity, it)!! },
            )
            listener = AccessFragmentListener(this@CoachingAccessActivity)
            navigator = this@CoachingAccessActivity.navigator
            // Replaces the navigator the presenter got at construction with the activity's
            // instance, so the presenter and the fragment share one.
            presenter.navigator = this@CoachingAccessActivity.navigator
            refresh()
        }

        presenter.apply {
            // The view must be set first, because the getMessage, showMessageDialog and
            // shouldUseSmartLock calls below go through it.
            view = this@CoachingAccessActivity
            if (preloader.isPreloadNeeded()) {
                // Preloading runs in the presenter's coroutine scope, so onCreate does not wait
                // for it.
                scope.launch {
                    preloader.preload()
                }
            }
            val loggedMessage = view.getMessage()
            // A null or blank logged-out message shows no dialog.
            if (!loggedMessage.isNullOrBlank()) {
                val title = presenter.resourceRetriever.getString(R.string.logged_out)
                presenter.view.showMessageDialog(title, loggedMessage)
            }
            if (view.shouldUseSmartLock()) {
                // The view is attached before credentials are requested, so the presenter exists
                // to receive the result.
                googleSmartLockPresenter.attachView(presenter)
                googleSmartLockPresenter.requestCredentials()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing disposes the two subscriptions added in onResume, so each resume adds a fresh
        // pair instead of stacking duplicates.
        presenter.compositeDisposable.clear()
        if (presenter.view.shouldUseSmartLock()) {
            presenter.googleSmartLockPresenter.disconnect()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sync-state events go to AccessRetryAction and error events go to HttpErrorHandler, both
        // subscribed with subscribeIo.
        presenter.compositeDisposable.add(
            presenter.syncBus.subscribeIo(
                SyncBus.syncStateSubject,
                AccessRetryAction(
                    presenter,
                ),
            ),
        )
        presenter.compositeDisposable.add(
            presenter.syncBus.subscribeIo(
                SyncBus.errorSubject,
                HttpErrorHandler<Any>(presenter),
            ),
        )

        // Coach access is loaded only for a complete profile. Otherwise the screen stays on the
        // fragment's pages.
        if (presenter.userDetails.isProfileComplete()) {
            presenter.loadCoachAccess()
        }
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.COACH_ACCESS)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an intent (e.g. a cancelled save) still goes to Smart Lock, which
        // handles a null intent.
        if (presenter.view.shouldUseSmartLock()) {
            presenter.googleSmartLockPresenter.handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun closeScreen() {
        // Opens home and then finishes, so this screen is not left on the back stack.
        navigator.openHome()
        finish()
    }

    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(ViewIds.access_fragment) as? AccessFragment)
            .takeIf {
                // When the fragment exists and has moved past INITIAL, back steps within the
                // fragment. When it is missing or still in INITIAL, the default back handling
                // runs.
                it != null && it.state != AccessFragment.State.INITIAL
            }?.navigateBack()
            ?: super.onBackPressed()
    }

    override fun shouldUseSmartLock(): Boolean {
        // Defaults to true when the caller sets no extra.
        val useSmartlock = intent.getBooleanExtra(EXTRA_USE_GOOGLE_SMARTLOCK, true)
        // Example: with the extra absent, a non-coach app, a user without coaching features and
        // Play Services returning SUCCESS, the result is true. If any one of these checks fails,
        // the result is false.
        return useSmartlock &&
            AppSettings.isCoachApp.not() &&
            userDetails.hasCoachingFeatures().not() &&
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                this,
                GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE,
            ) == ConnectionResult.SUCCESS
    }

    override fun showLoading(
        loadingMessage: String,
        accentColor: ColorItem,
    ) {
        loadingDialog =
            LoadingDialog(this, loadingMessage).apply {
                color = accentColor.color
                // The dialog cannot be cancelled, so only hideLoading closes it.
                setCancelable(false)
                show()
            }
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Returns null when the activity was started without a logged-out message.
     */
    override fun getMessage(): String? = intent.getStringExtra(EXTRA_LOGGED_MESSAGE)

    override fun getHostActivity(): FragmentActivity = this

    override fun showMessageDialog(
        title: String,
        message: String,
    ) {
        dialogFactory
            .createTitledTextDialog(title, message)
            .show()
    }

    companion object {
        /**
         * Keys that callers put in the launching intent. They are read by shouldUseSmartLock and
         * getMessage.
         */
        const val EXTRA_USE_GOOGLE_SMARTLOCK = "extra_use_google_smart_lock"
        const val EXTRA_LOGGED_MESSAGE = "extra_logged_message"
    }
}
