package velrato.android.virtuagym.presentation.screen.settings.main.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.analytics.AnalyticsScreen
import app.userprofile.UserProfileManager as UserDetails
import velrato.android.common.domain.branding.AccentColor
import app.club.mapper.ClubFeatureFlags
import velrato.android.common.domain.util.extension.base.hide
import velrato.android.common.domain.util.extension.base.setClickHandler
import velrato.android.common.domain.util.extension.base.setupScrollInset
import velrato.android.common.domain.util.extension.base.setupScrollView
import velrato.android.common.domain.util.extension.base.setupToolbar
import velrato.android.common.domain.util.extension.base.subscribeWithDefaults
import app.base3.SystemUiActivity
import app.ui.dialog3.ConfirmDialog.ConfirmListener
import app.ui.dialog.loading.LoadingDialog
import app.feedback.dialog.textres.TextResDialog
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.sync.presenter.ExitClickHandler
import app.sync.presenter.SettingsPresenter
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity : SystemUiActivity(), SettingsPresenter.View {

    override fun disableSyncSettings() {
        sync_settings.disable()
    }

    override fun enableSyncSettings() {
        sync_settings.enable()
        // Resets the rotation a running sync animation may have left on the icon, so it returns to
        // its resting pose.
        sync_settings.getNavigationIcon().clearAnimation()
        sync_settings.getNavigationIcon().rotationY = 0f
        sync_settings.getNavigationIcon().rotationX = 0f
    }

    override fun showFailSyncMessage(apiErrorMessage: String) {
        // Clearing the subtitle keeps the old last-synced text from showing next to the new error.
        sync_settings.setSubtitle("")
        sync_settings.setErrorMessage(apiErrorMessage)
    }

    override fun showLoggingOutDialog() {
        loggingOutDialog = LoadingDialog(this, R.string.logging_out)
        loggingOutDialog?.color = accentColor.color
        loggingOutDialog?.setCancelable(false)
        loggingOutDialog?.show()
    }

    override fun showLogoutDialog() {
        val confirmLogoutListener = object : ConfirmListener {
            override fun onCancel(dialog: Dialog?) {
                dialog?.cancel()
            }

            override fun onConfirm(dialog: Dialog?) {
                // The loading dialog is shown before logout starts, and it cannot be cancelled, so
                // the user cannot leave mid-logout.
                presenter.view.showLoggingOutDialog()
                // Added to the presenter's subscriptions, so onPause clears it along with the
                // other subscriptions.
                presenter.subscriptions.add(presenter.sessionHandler.logout().subscribeWithDefaults(ExitClickHandler(presenter)))
                dialog?.dismiss()
            }
        }

        TextResDialog(this, R.string.dialog_title_logout, R.string.logout_confirmation).apply {
            listener = confirmLogoutListener
        }.show()
    }

    override fun showSuccessfulLastTimeSynced(lastTimeSyncText: CharSequence) {
        sync_settings.setSubtitle(lastTimeSyncText.toString())
        // Hides any earlier error so that only the success subtitle stays visible.
        sync_settings.findViewById<TextView>(R.id.error_message).hide()
    }

    lateinit var presenter: SettingsPresenter

    private var loggingOutDialog: LoadingDialog? = null

    lateinit var userDetails: UserDetails
    lateinit var clubFeatures: ClubFeatureFlags

    lateinit var accentColor: AccentColor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_settings)

        val component = ComponentFactory.createActivityComponent(this) as AccessComponentImpl

        // Inject dependencies
        presenter = SettingsPresenter().apply {
            // Dependencies are assigned by hand from the activity component, so every presenter
            // property used below must be set here before startPolling runs.
            lifecycleProvider = component.lifecycleProvider.get()
            navigator = component.httpClientProvider()
            networkDetector = component.networkDetector()
            sessionHandler = component.appComponent.authProvider()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
            analyticsInteractor = component.preferenceStore()
            // The result of this call is checked for null but not stored on the presenter.
            component.appComponent.resourceRetriever()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
            syncStatusRepository = component.syncStatusRepository()
        }

        userDetails = component.configProvider()
        clubFeatures = component.contextHelper()

        // accentColor must be set before showLoggingOutDialog can be called, because that dialog
        // reads its color.
        accentColor = component.appComponent.accentColor()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")

        setSupportActionBar(toolbar)

        toolbar.setupToolbar()
        supportActionBar?.setTitle(R.string.settings)
        displayBackArrow(toolbar)

        scroll_view.setupScrollInset(toolbar)

        setSystemUI(SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        app_version.text = buildString {
            append(resources.getString(R.string.settings_label_version))
            append(" 9.5.9")
        }

        // The developer entry is always hidden here, whatever the user's features.
        dev_settings.hide()
        if (userDetails.hasCoachingFeatures()) {
            notification_settings.hide()
            help_settings.hide()
        }

        if (!clubFeatures.isActivityCalendarEnabled) {
            player_settings.hide()
        }

        // The access, privacy and device rows are hidden only when hasMetricWeightPref is true;
        // otherwise they stay visible regardless of the nested checks.
        if (userDetails.hasMetricWeightPref()) {
            if (!userDetails.hasEmployeeClubs()) {
                access_settings.hide()
            }

            if (clubFeatures.isNonFitnessClub) {
                privacy_settings.hide()
                devices_connections_settings.hide()
            }
        }

        // Posted so the spacing is computed after layout, once the rows hidden above no longer
        // take up space.
        empty_spacing.post(SettingsSpacingAdjuster(this))

        dev_settings.setClickHandler {
            presenter.navigator.showDeveloperSettings(this)
        }
        account_settings.setClickHandler {
            presenter.navigator.showAccountSettings(this, true)
        }
        player_settings.setClickHandler {
            presenter.navigator.showPlayerSettings(this)
        }
        notification_settings.setClickHandler {
            presenter.navigator.showNotificationSettings(this)
        }
        devices_connections_settings.setClickHandler {
            presenter.navigator.showDevicesConnectionsSettings(this)
        }
        privacy_settings.setClickHandler {
            presenter.navigator.showPrivacySettings(this)
        }
        help_settings.setClickHandler {
            presenter.navigator.showHelpSettings(this)
        }
        access_settings.setClickHandler {
            presenter.navigator.showAccessSettings(this)
        }
        sync_settings.setClickHandler {
            presenter.navigator.showSyncDetailsSettings(this)
        }
        logout_settings.setClickHandler {
            presenter.navigator.logoutUser(this)
        }
        scroll_view.setupScrollView()

        // The view is attached last, after every row is hidden and bound, so polling callbacks
        // never touch a half-built screen.
        presenter.run {
            view = this@SettingsActivity
            startPolling()
        }
    }

    override fun hideLoggingOutDialog() {
        loggingOutDialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the subscriptions stops polling and any logout in progress while the screen is
        // paused.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // The network state is checked again on each resume because connectivity may have changed
        // while the screen was in the background.
        presenter.updateNetworkState()
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.SETTINGS)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the slide-out animation replaces the default exit transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    companion object {
        /**
         * The list follows on-screen order and includes hidden rows, so callers must check
         * visibility themselves.
         */
        fun getItems(activity: SettingsActivity): List<View> {
            return activity.run {
                listOf(
                    dev_settings,
                    account_settings,
                    player_settings,
                    notification_settings,
                    devices_connections_settings,
                    privacy_settings,
                    help_settings,
                    access_settings,
                    sync_settings,
                    logout_settings,
                    app_version
                )
            }
        }
    }
}
