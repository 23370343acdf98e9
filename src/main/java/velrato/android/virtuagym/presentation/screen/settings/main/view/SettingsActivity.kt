/*
 * Runs the settings screen: it wires a SettingsPresenter by hand from the activity component,
 * hides rows according to user and club flags, and sends each row tap to the presenter's navigator
 * or to a dialog. The presenter reports back through the View methods, which switch the sync row
 * between syncing, idle, offline and error states. Logout goes through a confirm dialog, then a
 * loading dialog that stays until clearPending. The presenter's view must be set before polling
 * starts, and its subscriptions are cleared on every pause.
 */
package velrato.android.virtuagym.presentation.screen.settings.main.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.analytics.AnalyticsScreen
import app.userprofile.UserProfileManager as UserDetails
import app.common.domain.branding.ColorItem
import app.club.mapper.ClubFeatureFlags
import app.core.view.hide
import app.core.view.setClickHandler
import app.core.view.setupScrollInset
import app.core.view.setupScrollView
import app.core.view.setupToolbar
import app.core.view.subscribeWithDefaults
import app.base3.SystemUiActivity
import app.ui.dialog3.ConfirmDialog.ConfirmListener
import app.ui.dialog.loading.LoadingDialog
import app.feedback.dialog.textres.TextResDialog
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.sync.presenter.ExitClickHandler
import app.sync.presenter.SettingsPresenter
import app.sync.worker.SyncTaskScheduler
import app.sync.presenter.ResyncAction
import app.sync.presenter.SyncWorkerCallback
import app.sync.presenter.WorkInfoListener
import app.sync.flow.FitnessSyncType
import app.sync.extensions.subscribeSyncTask
import app.intent.PageTransition
import app.settings.main.view.spacing.SettingsSpacingAdjuster
import android.content.Intent
import velrato.android.virtuagym.presentation.screen.settings.notification.view.NotificationSettingsActivity
import velrato.android.virtuagym.presentation.screen.settings.privacy.view.UserPrivacySettingsActivity
import velrato.android.virtuagym.presentation.screen.settings.help.view.HelpSettingsActivity
import velrato.android.common.presentation.screen.grantaccess.view.GrantAccessSettingsActivity
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity : SystemUiActivity(), SettingsPresenter.View {

    // With no network the sync row is disabled; only showContent or hideSyncing enable it again.
    override fun showNoNetwork() {
        sync_settings.disable()
    }

    override fun showContent() {
        sync_settings.enable()
        // Stopping any animation on the navigation icon and zeroing both rotations returns it to
        // rest, even if an animation was stopped mid-turn.
        sync_settings.getNavigationIcon().clearAnimation()
        sync_settings.getNavigationIcon().rotationY = 0f
        sync_settings.getNavigationIcon().rotationX = 0f
    }

    override fun showApiError(apiErrorMessage: String) {
        // The subtitle is blanked so the error text shows alone; a later showLastSyncTime hides
        // the error view again.
        sync_settings.setSubtitle("")
        sync_settings.setErrorMessage(apiErrorMessage)
    }

    fun showLoggingOutDialog() {
        // A new dialog is built on each call, tinted with the injected accent colour and made
        // non-cancelable, so the user cannot dismiss it while logout runs; only clearPending
        // dismisses it.
        loggingOutDialog = LoadingDialog(this, R.string.logging_out)
        loggingOutDialog?.color = accentColor.color
        loggingOutDialog?.setCancelable(false)
        loggingOutDialog?.show()
    }

    fun showLogoutDialog() {
        // Cancel only closes the confirm dialog, while confirm starts the logout.
        val confirmLogoutListener = object : ConfirmListener {
            override fun onCancel(dialog: Dialog?) {
                dialog?.cancel()
            }

            override fun onConfirm(dialog: Dialog?) {
                showLoggingOutDialog()
                // Kept out of the presenter's subscriptions, so onPause does not cancel it.
                presenter.sessionHandler.logout().subscribeWithDefaults(ExitClickHandler(presenter))
                // The confirm dialog closes after the logout is started, so the loading dialog is
                // already showing beneath it.
                dialog?.dismiss()
            }
        }

        TextResDialog(this, R.string.dialog_title_logout, R.string.logout_confirmation).apply {
            listener = confirmLogoutListener
        }.show()
    }

    override fun showLastSyncTime(lastTimeSyncText: CharSequence) {
        sync_settings.setSubtitle(lastTimeSyncText.toString())
        // Hiding the error view keeps a message left by showApiError from staying next to a fresh
        // sync time.
        sync_settings.findViewById<TextView>(R.id.error_message).hide()
    }

    // Paired with hideSyncing, which re-enables the row but leaves the subtitle for
    // showLastSyncTime to replace.
    override fun showSyncing() {
        // The row is blocked while a sync runs and says so in its subtitle.
        sync_settings.disable()
        sync_settings.setSubtitle(getString(R.string.sync_status_syncing))
    }

    override fun hideSyncing() {
        sync_settings.enable()
    }

    // Set in onCreate; every click handler and lifecycle method reads it, so none of them may run
    // before onCreate.
    lateinit var presenter: SettingsPresenter

    // Null until the first logout confirm, which is why clearPending uses a safe call.
    private var loggingOutDialog: LoadingDialog? = null

    lateinit var userDetails: UserDetails
    lateinit var clubFeatures: ClubFeatureFlags

    lateinit var accentColor: ColorItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_settings)

        // The component is cast to AccessComponentImpl, and onCreate throws if it is another type.
        val component = ComponentFactory.createActivityComponent(this) as AccessComponentImpl

        // Inject dependencies
        presenter = SettingsPresenter().apply {
            lifecycle = component.lifecycleProvider.get()
            navigator = component.httpClientProvider()
            networkDetector = component.networkDetector()
            sessionHandler = component.parentComponent.authProvider()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
            analyticsInteractor = component.preferenceStore()
            component.parentComponent.resourceRetriever()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
            // The scheduler gets the application context, not the activity.
            syncStatusRepository = SyncTaskScheduler().apply { context = applicationContext }
        }

        userDetails = component.configProvider()
        clubFeatures = component.createClubFeatures()

        // Needed later by showLoggingOutDialog, so it must be set before any logout can be
        // confirmed.
        accentColor = component.parentComponent.accentColor()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")

        setSupportActionBar(toolbar)

        toolbar.setupToolbar()
        supportActionBar?.setTitle(R.string.settings)
        displayBackArrow(toolbar)

        scroll_view.setupScrollInset(toolbar)

        setSystemUI(SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        // The version label is the localized prefix followed by a fixed literal.
        app_version.text = buildString {
            append(resources.getString(R.string.settings_label_version))
            append(" 9.5.9")
        }

        // The dev row is hidden in every case here, although it still gets a click handler below.
        dev_settings.hide()
        if (userDetails.hasCoachingFeatures()) {
            notification_settings.hide()
            help_settings.hide()
        }

        if (!clubFeatures.isActivityCalendarEnabled) {
            player_settings.hide()
        }

        // The two checks inside run only when hasMetricWeightPref is true. With it true, no
        // employee clubs and a non-fitness club, the access, privacy and devices rows are all
        // hidden; with it false, all three stay visible.
        if (userDetails.hasMetricWeightPref()) {
            if (!userDetails.hasEmployeeClubs()) {
                access_settings.hide()
            }

            if (clubFeatures.isNonFitnessClub) {
                privacy_settings.hide()
                devices_connections_settings.hide()
            }
        }

        // Posted to the view's queue, so the adjuster runs after onCreate returns and after the
        // visibility changes above.
        empty_spacing.post(SettingsSpacingAdjuster(this))

        dev_settings.setClickHandler {
            presenter.navigator.openDevSettings()
        }
        account_settings.setClickHandler {
            presenter.navigator.openAccountSettings()
        }
        player_settings.setClickHandler {
            presenter.navigator.openTrainingSettings()
        }
        notification_settings.setClickHandler {
            presenter.navigator.launch(Intent(this, NotificationSettingsActivity::class.java), PageTransition.PUSH_IN_FROM_RIGHT)
        }
        devices_connections_settings.setClickHandler {
            presenter.navigator.openAppSettings()
        }
        privacy_settings.setClickHandler {
            presenter.navigator.launch(Intent(this, UserPrivacySettingsActivity::class.java), PageTransition.PUSH_IN_FROM_RIGHT)
        }
        help_settings.setClickHandler {
            presenter.navigator.launch(Intent(this, HelpSettingsActivity::class.java), PageTransition.PUSH_IN_FROM_RIGHT)
        }
        access_settings.setClickHandler {
            presenter.navigator.launch(Intent(this, GrantAccessSettingsActivity::class.java), PageTransition.PUSH_IN_FROM_RIGHT)
        }
        // Unlike logout, this sync subscription is not in the presenter's subscriptions, so
        // onPause does not cancel it.
        sync_settings.setClickHandler {
            // A tap runs a full sync; the callbacks end the syncing state and poll the new status.
            showSyncing()
            // The request is for a full sync; the three callbacks each get the presenter and
            // report back to it.
            presenter.syncStatusRepository.enqueueSyncTask(FitnessSyncType.FULL_SYNC.type)
                .subscribeSyncTask(ResyncAction(presenter), SyncWorkerCallback(presenter), WorkInfoListener(presenter))
        }
        logout_settings.setClickHandler {
            showLogoutDialog()
        }
        scroll_view.setupScrollView()

        // The view is assigned first, so polling results have a screen to update.
        presenter.run {
            view = this@SettingsActivity
            startPolling()
        }
    }

    // Called by the presenter, for example once logout ends, to remove the loading dialog.
    override fun clearPending() {
        loggingOutDialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the subscriptions stops the presenter's work while the screen is paused.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // This can call showNoNetwork or showContent, so the sync row's enabled state is checked
        // again on each resume.
        presenter.updateNetworkState()
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.SETTINGS)
    }

    override fun finish() {
        super.finish()
        // The exit animation is set on every finish, including the one that follows logout.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    companion object {
        /**
         * Returns the rows in layout order, including rows that onCreate hid, so callers see each
         * view's visibility rather than a filtered list.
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
