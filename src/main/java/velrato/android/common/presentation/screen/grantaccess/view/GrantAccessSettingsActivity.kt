/*
 * Shows whether support access is granted for the current user, loads that state each time the
 * screen resumes, and lets the user grant or revoke it through confirm dialogs. The activity wires
 * its presenter by hand in onCreate: use case, API repository with its interceptor, user details
 * and data manager. Every request is built here from the use case's repository, sent through
 * ViewUtils.applySchedulers, and handed to result and error handlers that each receive the
 * presenter. Each subscription is added to presenter.subscriptions, which is cleared in onPause.
 */
package velrato.android.common.presentation.screen.grantaccess.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsScreen
import app.account.data.ApiCallInterceptor
import app.account.data.error.RequestLogger
import app.units.Timestamp
import app.support.access.SupportAccessRequest
import app.support.access.SupportAccessUpdateRequest
import app.support.access.api.SupportAccessApi
import app.common.domain.branding.ColorItem
import app.core.view.ViewUtils
import app.di.component2.ActivityComponent
import app.di.module.ActivityModule
import app.di.module.EmptyModule
import app.base3.SystemUiActivity
import app.access.data.AccessUseCase
import app.access.data.AccessUntilMapper as GrantedAccessDetailsMapper
import app.access.data.AccessResponseMapper as SupportAccessDetailsMapper
import app.access.presentation.AccessApiResponseHandler
import app.access.presentation.AccessErrorHandler
import app.access.presentation.AccessResultHandler as AccessGrantedHandler
import app.access.presentation.AccessMessageErrorHandler
import app.access.presentation.AccessSuccessHandler
import app.access.presentation.GrantAccessSettingsPresenter
import app.access.presentation.ActionAdapter
import app.di.component2.AppGraph
import app.grantaccess.listener.GrantAccessClickListener
import ui.dialog.DialogFactory
import app.ui.dialog3.ConfirmDialog
import app.ui.dialog.loading.LoadingDialog
import velrato.android.ui.common.R
import kotlinx.android.synthetic.main.activity_grant_access_settings.*
import java.text.DateFormat

/**
 * Implements AccessView so the presenter and the handlers given the presenter can drive this
 * screen through presenter.view.
 */
class GrantAccessSettingsActivity : SystemUiActivity(), GrantAccessSettingsPresenter.AccessView {

    lateinit var presenter: GrantAccessSettingsPresenter
    lateinit var dialogFactory: DialogFactory
    /**
     * Holds the most recently shown loading dialog so hideSavingDialog can dismiss it; it stays
     * null until showSavingDialog runs.
     */
    private var savingDialog: LoadingDialog? = null
    /**
     * Set in onCreate and read by showSavingDialog to tint the loading dialog.
     */
    lateinit var accent: ColorItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_grant_access_settings)

        // Builds the screen's dependencies from the application graph
        val applicationComponent = ViewUtils.getAppGraph<AppGraph>()
        val activityComponent = ActivityComponent(ActivityModule(this), EmptyModule(), applicationComponent)
        dialogFactory = activityComponent.createSettingsBundle()

        // The presenter's fields are assigned directly, and accessUseCase must be assigned before
        // its repository and userDetails are set on it.
        presenter = GrantAccessSettingsPresenter()
        presenter.lifecycle = activityComponent.lifecycle.get()
        presenter.accessUseCase = AccessUseCase()
        // The repository's interceptor is given the graph's resource retriever and a new
        // RequestLogger before any request is made.
        presenter.accessUseCase.accessRepository = SupportAccessApi().apply {
            apiCallInterceptor = ApiCallInterceptor().also {
                it.resourceResolver = activityComponent.graph.resourceRetriever()
                it.requestLogger = RequestLogger()
            }
        }
        presenter.accessUseCase.userDetails = activityComponent.createUnitSettings()
        presenter.dataManager = activityComponent.createHttpBundle()

        val graph = activityComponent.graph
        accent = graph.appSettings

        setSupportActionBar(toolbar)
        // The non-null assertion relies on setSupportActionBar on the line above.
        supportActionBar!!.setTitle(R.string.grant_access_for_support)
        displayBackArrow(toolbar)

        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        getString(R.string.grant_access_description).let { str ->
            info.text = str
        }

        // Taps anywhere on the switch container, not only on the switch, go to
        // GrantAccessClickListener, which receives this activity.
        grant_access_switch_container.setOnClickListener(GrantAccessClickListener(this@GrantAccessSettingsActivity))

        // Set last in onCreate; onResume and the dialog callbacks all reach the view through
        // presenter.view, and onResume always runs after onCreate.
        presenter.view = this@GrantAccessSettingsActivity
    }

    override fun onPause() {
        super.onPause()
        // Clears the subscriptions added in onResume and in the confirm callbacks, and hides the
        // saving dialog so it is not left blocking the screen.
        presenter.subscriptions.clear()
        hideSavingDialog()
    }

    override fun onResume() {
        super.onResume()
        // Each resume shows the loader and hides the error before fetching the access state again
        // for the use case's user id.
        presenter.view.showLoader()
        presenter.view.fadeOutError()
        val interactor = presenter.accessUseCase
        val accessDetails = interactor.accessRepository
            .executeApiRequest(SupportAccessRequest(interactor.getUserId()))
            .map(SupportAccessDetailsMapper<Any, Any>(interactor))
        ViewUtils.applySchedulers(accessDetails)
            .subscribe(
                ActionAdapter(AccessSuccessHandler(presenter)),
                ActionAdapter(AccessErrorHandler(presenter))
            )
            .run(presenter.subscriptions::add)
        // Tracked on every resume, so returning to the screen counts as another view.
        presenter.dataManager.trackScreen(AnalyticsScreen.SETTINGS_GRANT_ACCESS)
    }

    override fun showSavingDialog() {
        savingDialog = LoadingDialog(this, R.string.please_wait).apply {
            color = accent.color
            // Not cancelable, so the user cannot dismiss it while a save request is pending.
            setCancelable(false)
            show()
        }
    }

    override fun showGrantAccessPromptDialog() {
        dialogFactory.createButtonDialog(R.string.dialog_confirmation_title, R.string.grant_access).apply {
            positiveText = getString(R.string.accept)
            negativeText = getString(R.string.decline)
            listener = object : ConfirmDialog.ConfirmListener {
                override fun onCancel(dialog: Dialog?) {
                    dialog?.cancel()
                }

                override fun onConfirm(dialog: Dialog?) {
                    presenter.view.showSavingDialog()
                    val interactor = presenter.accessUseCase
                    // Sends an update with true to grant access, and maps the result with the use
                    // case before AccessGrantedHandler receives it.
                    val accessDetails = interactor.accessRepository
                        .executeApiRequest(SupportAccessUpdateRequest(interactor.getUserId(), true))
                        .map(GrantedAccessDetailsMapper<Any, Any>(interactor))
                    ViewUtils.applySchedulers(accessDetails)
                        .subscribe(
                            ActionAdapter(AccessGrantedHandler(presenter)),
                            ActionAdapter(AccessMessageErrorHandler(presenter))
                        )
                        .run(presenter.subscriptions::add)
                    // Dismissed right after subscribing, not when the response arrives. Dismiss
                    // rather than cancel keeps the OnCancelListener below from firing.
                    dialog?.dismiss()
                }
            }
            // Decline or a back press cancels the dialog, which resets the switch to off and hides
            // the subtitle.
            setOnCancelListener(object : DialogInterface.OnCancelListener {
                override fun onCancel(dialog: DialogInterface?) {
                    presenter.view.showAccessNotGranted()
                }
            })
            show()
        }
    }

    override fun showAccessGranted(accessUntil: Timestamp) {
        grant_access_switch.isChecked = true
        // Formats the expiry with a medium date and a short time in the device locale.
        grant_access_subtitle.text = getString(
            R.string.granted_till,
            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(accessUntil.date)
        )
        ViewUtils.show(grant_access_subtitle)
    }

    override fun showAccessNotGranted() {
        grant_access_switch.isChecked = false
        grant_access_subtitle.text = null
        ViewUtils.hide(grant_access_subtitle)
    }

    /**
     * Unlike the grant prompt, this one keeps the factory's default button texts and has no cancel
     * listener, so declining leaves the switch as it is.
     */
    override fun showRevokeAccessPromptDialog() {
        dialogFactory.createButtonDialog(R.string.dialog_confirmation_title, R.string.revoke_access).apply {
            listener = object : ConfirmDialog.ConfirmListener {
                override fun onCancel(dialog: Dialog?) {
                    dialog?.cancel()
                }

                override fun onConfirm(dialog: Dialog?) {
                    presenter.view.showSavingDialog()
                    val interactor = presenter.accessUseCase
                    val response = interactor.accessRepository
                        .executeApiRequest(SupportAccessUpdateRequest(interactor.getUserId(), false))
                    ViewUtils.applySchedulers(response)
                        .subscribe(
                            ActionAdapter(AccessApiResponseHandler(presenter)),
                            ActionAdapter(AccessMessageErrorHandler(presenter))
                        )
                        .run(presenter.subscriptions::add)
                    dialog?.dismiss()
                }
            }
            show()
        }
    }

    override fun hideSavingDialog() {
        // Does nothing if no saving dialog was ever shown.
        savingDialog?.dismiss()
    }

    override fun finish() {
        super.finish()
        // Replaces the default exit animation with a slide out to the right.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun showLoader() {
        // The loader uses GONE and VISIBLE, while the error and details views only change alpha.
        loader.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        loader.visibility = View.GONE
    }

    override fun fadeInError() {
        fadeIn(no_connection)
    }

    override fun fadeOutError() {
        fadeOut(no_connection)
    }

    override fun fadeInAccessDetails() {
        fadeIn(container)
    }

    override fun fadeOutAccessDetails() {
        fadeOut(container)
    }

    override fun showError(error: String) {
        // Each error opens a new text dialog showing the given message.
        dialogFactory.createTextDialog(error).show()
    }

    /**
     * Animates only alpha over 200 ms, leaving visibility unchanged.
     */
    fun fadeIn(view: View) {
        view.animate().alpha(1f).setDuration(200)
    }

    /**
     * A faded-out view keeps its layout space and stays visible to the layout, since only alpha
     * goes to 0.
     */
    fun fadeOut(view: View) {
        view.animate().alpha(0f).setDuration(200)
    }

    companion object
}
