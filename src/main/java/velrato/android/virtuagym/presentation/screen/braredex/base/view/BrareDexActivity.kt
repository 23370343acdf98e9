/*
 * Shows a list of connection items and hands every decision to a presenter that is built by hand
 * in onCreate. onCreate wires that presenter, its Google Fit and ZallaFen sub-presenters and their
 * models from an activity component, then sets up the toolbar and list and attaches itself as the
 * view. The presenter calls back through the ConnectionsView methods to replace list rows, show
 * dialogs, open a web page or show a scanner dialog. onResume subscribes the presenter to three
 * event buses and refreshes, and onPause clears those subscriptions again. Activity results go to
 * the Google Fit connector.
 */
package velrato.android.virtuagym.presentation.screen.braredex.base.view

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsScreen
import app.base3.SystemUiActivity
import app.intent.IntentLauncher
import app.filter.decoration.BottomSpacingDecoration
import ui.dialog.DialogFactory
import app.core.view.ViewUtils
import app.core.di.support.ComponentFactory
import app.zallafen.go.device.ZallaFenGoEvents
import app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneEvents
import app.fit.signin.GoogleFitClient
import app.fit.signin.GoogleFitConnector
import app.di.component.AccessComponentImpl
import app.connections.overview.item.ConnectionItem as ConnectionListItem
import app.connections.overview.item.BrareDexBuilder
import app.connections.presenter.ConnectionsPresenter as BrareDexPresenter
import app.braredex.listener.BrareDexListener
import app.braredex.listener.ConnectionsAdapter as BrareDexAdapter
import app.connections.presenter.RefreshCallback
import app.connections.presenter.ResumeCallback
import app.connections.presenter.RetryCallback
import app.googlefit.item.GoogleFitHolder
import app.googlefit.presenter.GoogleFitScreen
import device.settings.signals.VoidSignalHolder
import app.zallafen.presenter.ZallaFenPresenter
import app.ui.dialog.scan.BleDeviceScannerDialog as BLEDeviceScannerDialog
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.activity_connection_overview.*

class BrareDexActivity : SystemUiActivity(), BrareDexPresenter.ConnectionsView {

    // These three are assigned in onCreate rather than injected, so reading one before onCreate
    // throws UninitializedPropertyAccessException.
    lateinit var presenter: BrareDexPresenter
    lateinit var dialogFactory: DialogFactory
    lateinit var externalActionHandler: IntentLauncher

    // Created in onCreate; onPause walks its item count to reach each bound row.
    private lateinit var adapter: BrareDexAdapter

    // The no-argument variant asks the presenter to rebuild the list, leaving the presenter to
    // produce the items.
    override fun updateConnections() {
        presenter.showConnections()
    }

    // Swaps in the whole list and signals a full data change, so every visible row rebinds; there
    // is no diffing.
    override fun updateConnections(listItems: MutableList<ConnectionListItem>) {
        adapter.items = listItems
        adapter.notifyDataSetChanged()
    }

    override fun showMessageDialog(titleResId: Int, messageResId: Int) {
        dialogFactory.createButtonDialog(titleResId, messageResId).show()
    }

    override fun finish() {
        // The transition is set after super.finish so it applies to this exit.
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun showPromptDialog(titleResId: Int, messageResId: Int) {
        dialogFactory.createTitledResourceDialog(titleResId, messageResId).show()
    }

    override fun goToWebsite(url: String) {
        // Opens the page through the launcher's context rather than through this activity.
        IntentLauncher.openWebPage(externalActionHandler.context, url)
    }

    override fun showScannerDialog(scannerDialog: BLEDeviceScannerDialog) {
        scannerDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes are passed on; the returned Intent is not.
        presenter.googleFitBrareDexPresenter.googleFitConnector.onActivityResult(requestCode, resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connection_overview)
        // The cast fails with ClassCastException if the factory returns any other component type.
        val component = ComponentFactory.createActivityComponent(this) as AccessComponentImpl

        // Dependencies of the presenter and its sub-presenters are wired by hand from the component
        presenter = BrareDexPresenter().apply {
            lifecycle = component.lifecycleProvider.get()
            model = BrareDexBuilder().apply {
                zallaFenModel = component.createZallaFenModel()
                googleFitModel = GoogleFitHolder().apply {
                    googleFit = component.createGoogleFit()
                }
            }
            googleFitBrareDexPresenter = GoogleFitScreen().apply {
                lifecycle = component.lifecycleProvider.get()
                component.createGoogleFit()
                dialogFactory = component.createDialogFactory()
                googleFitConnector = GoogleFitConnector().apply {
                    googleFit = component.createGoogleFit()
                    activity = component.activityProvider.get()
                    fitnessPermissions = component.createNetworkStatusProvider()
                    permissionChecker = component.createPermissionChecker()
                    dialogFactory = component.createDialogFactory()
                    googleFitClient = GoogleFitClient().apply {
                        applicationContext = component.parentComponent.context
                    }
                }
                googleFitActivityInteractor = component.createGoogleFitInteractor()
            }
            zallaFenBrareDexPresenter = ZallaFenPresenter().apply {
                lifecycle = component.lifecycleProvider.get()
                model = component.createZallaFenModel()
                navigator = component.createHttpClientProvider()
                clubFeatureFlags = component.createClubFeatures()
                userDetails = component.createConfigProvider()
                permissionRequester = component.createNetworkStatusProvider()
                // This bus is a separate VoidSignalHolder instance from the one given to the main
                // presenter below.
                zallaFenBus = VoidSignalHolder()
                context = component.contextProvider.get()
            }
            zallaFenOneServiceBus = ZallaFenOneEvents()
            zallaFenGoServiceBus = ZallaFenGoEvents()
            // onResume subscribes to this instance, not to the one held by the ZallaFen
            // sub-presenter.
            zallaFenBus = VoidSignalHolder()
            component.parentComponent.context
            analyticsInteractor = component.createPreferenceStore()
        }

        externalActionHandler = component.createIntentLauncher()
        dialogFactory = component.createDialogFactory()

        // The toolbar must become the support action bar first, or supportActionBar is null and
        // the !! throws.
        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle(R.string.my_devices)
        displayBackArrow(toolbar)

        ViewUtils.applyStatusBarPadding(toolbar)
        ViewUtils.attachToolbarScroll(connection_list, toolbar)

        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        connection_list.layoutManager = LinearLayoutManager(this)
        // getDimension returns pixels as a float; toInt truncates, so 15.75 becomes 15.
        val bottomSpacing = resources.getDimension(R.dimen.content_spacing).toInt()
        connection_list.addItemDecoration(BottomSpacingDecoration(bottomSpacing))

        adapter = BrareDexAdapter(BrareDexListener(this))
        connection_list.adapter = adapter

        ViewUtils.applyNavigationBarPadding(connection_list)

        // The view is set before the first showConnections so any callback from it reaches this
        // activity.
        presenter.view = this

        presenter.showConnections()

        // The sub-presenters are given their view only after that first showConnections call has
        // run.
        presenter.googleFitBrareDexPresenter.view = this
        presenter.zallaFenBrareDexPresenter.view = this

    }

    override fun onPause() {
        super.onPause()

        // findViewHolderForAdapterPosition returns null for positions with no attached row, so
        // off-screen items are skipped.
        for (position in 0 until adapter.itemCount) {
            val viewHolder = connection_list.findViewHolderForAdapterPosition(position) as BrareDexAdapter.ConnectionViewHolder?
            viewHolder?.let { viewHolder.subscriptions.clear() }
        }
        // Only the main presenter and the Google Fit sub-presenter have their subscriptions
        // cleared here; the ZallaFen sub-presenter's are left alone.
        presenter.subscriptions.clear()
        presenter.googleFitBrareDexPresenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        // Each resume adds one subscription per bus: the void signal drives ResumeCallback, the
        // reset event drives RetryCallback and the disconnect subject drives RefreshCallback. The
        // clear in onPause keeps them from piling up across pause and resume cycles.
        with(presenter.subscriptions) {
            add(presenter.zallaFenBus.subscribeIo(VoidSignalHolder.voidSignal, ResumeCallback<Any>(presenter)))
            add(presenter.zallaFenOneServiceBus.subscribeIo(ZallaFenOneEvents.resetEvent, RetryCallback<Any>(presenter)))
            add(presenter.zallaFenGoServiceBus.subscribeIo(ZallaFenGoEvents.disconnectSubject, RefreshCallback<Any>(presenter)))
        }
        // Runs on every resume, so a first launch calls showConnections twice: once in onCreate
        // and once here.
        presenter.showConnections()

        // Tracked on every resume, so coming back from another screen records the screen again.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.CONNECTION_OVERVIEW)
    }

    companion object {

    }
}
