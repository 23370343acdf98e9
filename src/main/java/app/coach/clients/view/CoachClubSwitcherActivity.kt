/*
 * Shows the coach's clubs in a list and lets the coach pick one to switch to. onCreate builds
 * CoachClientsPresenter by hand from the activity component, wires the adapter and toolbar, and
 * sets presenter.view last. onResume loads the clubs, filters them with ClientFilter built from
 * userDetails.coachClubIds, and hands the result to ClientsLoadedHandler. onPause clears
 * presenter.subscriptions, which drops the load subscription added in onResume. The presenter
 * answers through the view methods: showClients fills the list, showSwitching and hideLoading
 * bracket a switch, and the error methods open text dialogs.
 */
package app.coach.clients.view

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsScreen
import app.base3.SystemUiActivity
import app.club.cache.ClubEntity
import app.coach.clients.presenter.ClientFilter
import app.coach.clients.presenter.ClientsLoadedHandler
import app.coach.clients.presenter.CoachClientsPresenter
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.core.view.ViewUtils
import ui.dialog.DialogFactory
import app.ui.dialog.loading.LoadingDialog
import app.feedback.dialog.text.TextDialog
import club.alravo.view.ClubSwitcherAdapter
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.activity_coach_club_alravo.*

class CoachClubSwitcherActivity :
    SystemUiActivity(),
    CoachClientsPresenter.CoachClientsView {
    // Built in onCreate rather than injected, and every dependency is assigned before
    // presenter.view is set.
    lateinit var presenter: CoachClientsPresenter
    private lateinit var dialogFactory: DialogFactory
    private lateinit var adapter: ClubSwitcherAdapter

    // Only showSwitching assigns this, so it stays null until a switch starts and hideLoading does
    // nothing before then.
    private var progressDialog: LoadingDialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_coach_club_alravo)

        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)

        // Dependencies are all assigned here, ahead of presenter.view at the end of onCreate, so
        // the presenter has a complete set before it calls back.
        presenter = CoachClientsPresenter()
        presenter.lifecycle = component.lifecycleProvider.get()
        presenter.retrieveInteractor = component.createCoachClientsInteractor()
        presenter.userDetails = component.createConfigProvider()
        presenter.switchClubUseCase = component.createSwitchClubCoachUseCase()
        presenter.networkDetector = component.createNetworkDetector()
        presenter.analyticsInteractor = component.createPreferenceStore()
        dialogFactory = component.createDialogFactory()

        adapter = component.createClubSwitcherAdapter()

        // Setup the toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.club_mine_list_title)
        displayBackArrow(toolbar)

        // Bind the list scrolling to the toolbar and style the system bars
        ViewUtils.attachToolbarScroll(list, toolbar)
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        // Set up the recycler view list
        list.layoutManager = LinearLayoutManager(this)
        // Taps on a club go to ClientSelectionListener, which is given this activity.
        adapter.listener = ClientSelectionListener(this)
        list.adapter = adapter
        ViewUtils.applyNavigationBarPadding(list)

        presenter.view = this
    }

    public override fun onPause() {
        super.onPause()
        presenter.subscriptions.clear()
    }

    public override fun onResume() {
        super.onResume()

        // Read again on every resume, so the filter always uses the ids current at that moment.
        val coachClubs: List<Long> = presenter.userDetails.coachClubIds
        // The subscription goes into presenter.subscriptions so onPause can drop it, and each
        // resume starts a fresh load. The unchecked cast turns ClientFilter's result back into
        // List<ClubEntity> for the handler.
        presenter.subscriptions.add(
            ViewUtils.subscribe(
                ViewUtils.applySchedulers(
                    presenter.retrieveInteractor.loadClubs().map { clubs ->
                        @Suppress("UNCHECKED_CAST")
                        ClientFilter<Any, Any>(coachClubs).call(clubs) as List<ClubEntity>
                    }
                ),
                ClientsLoadedHandler(presenter)
            )
        )

        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.COACH_CLUB_SWITCHER)
    }

    override fun finish() {
        super.finish()
        // Runs on every exit, including the finish in showLoading, so the screen always slides out
        // to the right.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun showLoading() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun hideLoading() {
        progressDialog?.dismiss()
    }

    override fun showNoNetwork() {
        val textDialog: TextDialog =
            dialogFactory.createTextDialog(
                resources.getString(R.string.error_action_requires_network)
            )
        textDialog.show()
    }

    override fun showLoadError() {
        val textDialog: TextDialog =
            dialogFactory.createTextDialog(resources.getString(R.string.error_switching_club))
        textDialog.show()
    }

    override fun showSwitching() {
        // Replaces any earlier reference, so hideLoading dismisses only the most recent dialog.
        progressDialog = dialogFactory.createMessageDialog(getString(R.string.switching_club))
        progressDialog?.show()
    }

    override fun showClients(items: List<ClubEntity>) {
        // The whole list is replaced and redrawn, with no diffing, so an empty list leaves the
        // screen empty.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    companion object
}
