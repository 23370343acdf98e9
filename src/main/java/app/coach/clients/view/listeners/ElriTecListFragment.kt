/*
 * Shows a coach's client list as the passive view of ClientListPresenter: the presenter is
 * injected in onCreate, gets this fragment as its view at the end of onViewCreated, and then
 * drives the screen through the view callbacks, which toggle the list, empty-content, notice,
 * banner, dialog and FAB views. Each onResume restarts the cycle by stopping the refresh
 * indicator, updating search state, loading data and tracking the screen, while onPause and
 * onDestroy clear the presenter's subscriptions. Paging runs through a LoadMoreState wrapped in an
 * EndlessScrollListener, and each new page is appended to the adapter's items. The flags visible,
 * addOptionEnabled, optionsMenuEnabled and searchHidden carry state from presenter calls to the
 * options menu, which reads them in onPrepareOptionsMenu.
 */
package app.coach.clients.view.listeners

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.coach.client.ElriTecState
import app.coach.client.list.ElriTecListAdapter
import app.coach.clients.presenter.actions.ClientListPresenter
import app.core.di.support.ComponentFactory
import app.di.component.AppComponent
import app.core.view.ViewUtils
import app.core.view.hide
import app.core.view.show
import app.elritec.mapper.Member
import app.common.domain.branding.ColorItem
import app.navigation.community.CommunityScreen
import ui.dialog.DialogFactory
import app.ui.dialog3.ConfirmDialog.ConfirmListener
import app.ui.dialog.loading.LoadingDialog
import app.ui.upgrade.UpgradeDialogFragment
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_coach_client_list.*
import ui.scroll.EndlessScrollListener
import ui.scroll.LoadMoreState

class ElriTecListFragment : Fragment(), ClientListPresenter.ClientListView, CommunityScreen {

    /**
     * Filled by injection in onCreate; onEnterScreen and onLeaveScreen check isInitialized before
     * touching it because they can be called earlier.
     */
    @Inject
    lateinit var presenter: ClientListPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * One injected instance, shown again on each showUpgradeDialog call with an empty tag.
     */
    @Inject
    lateinit var dialogUpgradeMembership: UpgradeDialogFragment

    /**
     * Tints the loading dialog built in hideProgressBar.
     */
    @Inject
    lateinit var accent: ColorItem

    /**
     * Both are set in onViewCreated; a presenter callback that reaches them before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var elriTecAdapter: ElriTecListAdapter
    private lateinit var paginationHandler: LoadMoreState
    /**
     * Created by hideProgressBar and dismissed by showProgressBar; while it is still null, the
     * dismiss call does nothing.
     */
    private var progressDialog: LoadingDialog? = null
    /**
     * Both views are inflated from stubs on first use, so null here means "not inflated yet",
     * which is how the show methods choose between first-time layout and simply showing the view
     * again.
     */
    private var maxAmountOfClientsNotice: TextView? = null
    private var freemiumUpgradeButton: View? = null
    /**
     * Starts true; onLeaveScreen clears it, onEnterScreen and scrollToTop set it, and it gates
     * menu invalidation and title updates.
     */
    private var visible = true
    /**
     * Read only in onPrepareOptionsMenu; for example after showSearchField (addOptionEnabled
     * false, searchHidden true) the add item hides and the search item shows, unless
     * optionsMenuEnabled is false, which hides both.
     */
    private var addOptionEnabled = true
    private var optionsMenuEnabled = true
    private var searchHidden = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before any use of the lateinit fields; setHasOptionsMenu makes the
        // framework call the menu callbacks below.
        ComponentFactory.createFragmentComponent<AppComponent>(this).inject(this)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        toolbar.inflateMenu(R.menu.menu_coach_client_list)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_coach_client_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Search text changes go to SearchTextListener, which keeps this fragment.
        search_bar.setOnQueryTextChangedListener(SearchTextListener(this))
        setupToolbar()

        swipe_refresh.setOnRefreshListener(RefreshListener(this))

        coach_client_list.layoutManager = LinearLayoutManager(activity)
        coach_client_list.itemAnimator = DefaultItemAnimator()
        coach_client_list.addOnScrollListener(ScrollStateListener(this))

        // The cast holds because the line above set a LinearLayoutManager on the list.
        paginationHandler = LoadMoreState(coach_client_list, coach_client_list.layoutManager as LinearLayoutManager, 10)
        paginationHandler.loadMoreListener = PageChangeListener(this)
        val scrollListener = EndlessScrollListener(paginationHandler)
        // Both scroll listeners stay active: addOnScrollListener appends ScrollStateListener to
        // RecyclerView's listener list, while setOnScrollListener fills its separate single
        // listener slot.
        paginationHandler.recyclerView.setOnScrollListener(scrollListener)

        val itemClickListener = ClientItemClickListener(this)
        elriTecAdapter = ElriTecListAdapter(false, itemClickListener)
        coach_client_list.adapter = elriTecAdapter

        fab_search.setOnClickListener(SearchButtonClickListener(this))
        fab_extended.setIconResource(2131231069)
        fab_extended.setOnClickListener(ActionClickListener(this))

        // The indices 0 and 1 are how FabMenuClickListener tells the two FAB menu entries apart.
        fab_item_add.setOnClickListener(unnamed.FabMenuClickListener(0, this))
        fab_item_add_from_contacts.setOnClickListener(unnamed.FabMenuClickListener(1, this))

        // Assigned last, so presenter callbacks only reach a fully wired view; onResume, which
        // calls into the presenter, runs after this.
        presenter.view = this
    }

    override fun onResume() {
        super.onResume()
        // Goes through presenter.view, which is this fragment, and ends any refresh indicator left
        // from an earlier load before loadData starts a new one.
        presenter.view.showEmptyState()
        presenter.updateSearchClear()
        presenter.loadData()
        presenter.trackScreenView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_item_add)?.isVisible = addOptionEnabled && optionsMenuEnabled
        menu.findItem(R.id.menu_item_search)?.isVisible = searchHidden && optionsMenuEnabled
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.menu_item_add -> {
                showAddClientPermissionWarning()
                true
            }
            item.itemId == R.id.menu_item_search -> {
                search_bar.reveal(true)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()

        // Stops presenter streams while the fragment is in the background; the next onResume calls
        // loadData again.
        presenter.subscriptions.clear()
    }

    override fun onDestroy() {
        presenter.subscriptions.clear()

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showFreeMembershipBanner() {
        // First call: inflate the stub, pin the banner to the parent's bottom with keyline1
        // margins, and move fab_search above it; later calls only restore the padding and show the
        // banner.
        if (freemiumUpgradeButton == null) {
            freemiumUpgradeButton = upgrade_button_stub.inflate()
            freemiumUpgradeButton?.show()

            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            val keyline = resources.getDimension(R.dimen.keyline1).toInt()
            layoutParams.setMargins(keyline, keyline, keyline, keyline)
            freemiumUpgradeButton?.layoutParams = layoutParams

            // Raises fab_collapsed so its bottom padding clears the banner.
            applyFabPadding(R.dimen.fab_above_freemium_button)

            val fabLayoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // Puts fab_search directly above the banner, aligned to the parent's right edge.
            fabLayoutParams.bottomToTop = freemiumUpgradeButton?.id ?: 0
            fabLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            val fabKeyline = resources.getDimension(R.dimen.keyline1).toInt()
            fabLayoutParams.setMargins(fabKeyline, fabKeyline, fabKeyline, fabKeyline)
            fab_search.layoutParams = fabLayoutParams

            freemiumUpgradeButton?.setOnClickListener {
                presenter.navigator.openCoachMembership()
            }
        } else {
            applyFabPadding(R.dimen.fab_above_freemium_button)
            freemiumUpgradeButton?.show()
        }
    }

    /**
     * Uses keyline1 for the left, top and right padding and the given dimension for the bottom;
     * bringToFront moves fab_collapsed to the top of its parent's drawing order so the banner does
     * not cover it.
     */
    private fun applyFabPadding(@DimenRes bottomPaddingKey: Int) {
        val bottomPadding = resources.getDimension(bottomPaddingKey).toInt()
        val padding = resources.getDimension(R.dimen.keyline1).toInt()

        fab_collapsed.setPadding(padding, padding, padding, bottomPadding)
        fab_collapsed.bringToFront()
    }

    override fun onEnterScreen() {
        visible = true

        // Refreshes the client count subscription and screen tracking each time the screen is
        // entered.
        if (::presenter.isInitialized) {
            presenter.subscribeToClientCount()
            presenter.trackScreenView()
        }
    }

    /**
     * Only flips flags; the menu changes appear when the options menu is prepared again, for
     * example after the invalidateOptionsMenu call in showImportContacts or showClientsList.
     */
    override fun showSearchField() {
        addOptionEnabled = false
        searchHidden = true
    }

    override fun showSearchResults(clients: List<ElriTecState>) {
        // Paging starts over for the new result set.
        paginationHandler.reset()

        // The list is both stored in items and submitted, and notifyDataSetChanged redraws every
        // row.
        elriTecAdapter.items = clients
        elriTecAdapter.submitList(clients)
        elriTecAdapter.notifyDataSetChanged()
    }

    override fun showUpgradePrompt() {
        dialogFactory.createResourceDialog(R.string.warning_limit_clients_reached).show()
    }

    override fun showUpgradeDialog() {
        // Skipped while the fragment has no activity.
        activity?.supportFragmentManager?.let {
            dialogUpgradeMembership.show(it, "")
        }
    }

    override fun showMembershipLimit(maxClients: Int) {
        // First call inflates the notice, places it under the toolbar and stretches swipe_refresh
        // between the notice's bottom and the parent's bottom; later calls only show it again.
        when (maxAmountOfClientsNotice) {
            null -> {
                maxAmountOfClientsNotice = notice_stub.inflate().also {
                    it.show()
                } as TextView

                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                // In ConstraintLayout a size of 0 means match constraints, which overrides the
                // MATCH_PARENT and WRAP_CONTENT given to the constructor.
                layoutParams.width = 0
                layoutParams.height = 0
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                // The notice has already been assigned above, so this takes its id.
                layoutParams.topToBottom = maxAmountOfClientsNotice?.id ?: 0
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                swipe_refresh.layoutParams = layoutParams

                val maxClientsLayoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                maxClientsLayoutParams.topToBottom = toolbar.id
                maxAmountOfClientsNotice?.layoutParams = maxClientsLayoutParams
            }
            else -> {
                maxAmountOfClientsNotice?.show()
            }
        }

        // Runs on every call, so the count stays current; maxClients is formatted into the string
        // resource.
        maxAmountOfClientsNotice?.text = resources.getString(R.string.freemium_warning_max_clients_for_coaching, maxClients)
    }

    override fun showUpgradeRequired() {
        maxAmountOfClientsNotice?.hide()
    }

    override fun showNetworkError() {
        coach_client_list.hide()
    }

    override fun hideNetworkError() {
        fab_collapsed?.show()
    }

    override fun showNoClients() {
        no_content.hide()
    }

    override fun hideNoClients() {
        coach_client_list.show()
    }

    override fun hideSearchField() {
        val textContent = resources.getString(R.string.coach_no_clients)
        showNoContent(R.drawable.ic_gender_profiles_male, textContent)
    }

    /**
     * Builds a list dialog from the add_client_options array: index 0 opens coach signup with
     * null, any other index requests the contacts permission, and the dialog is dismissed in both
     * cases.
     */
    fun formatImportContactsClient() {
        // The spread operator turns the string array into a List for the dialog factory.
        val options = listOf(*resources.getStringArray(R.array.add_client_options))
        dialogFactory.createListDialog(options, DialogInterface.OnClickListener {
            dialog, which ->

            when (which) {
                0 -> presenter.navigator.openCoachSignup(null)
                else -> presenter.requestContactsPermission()
            }
            dialog.dismiss()
        }, null).show()
    }

    fun showAddClientPermissionWarning() {
        dialogFactory.createResourceDialog(R.string.permission_warning_add_client).show()
    }

    override fun hideLoading() {
        fab_collapsed?.close(false)
    }

    /** A reload started: the list shows the refresh indicator until showEmptyState ends it. */
    override fun showLoading() {
        swipe_refresh?.isRefreshing = true
    }

    override fun hideSearchResults() {
        search_bar?.reveal(false)
    }

    override fun showEmptyState() {
        swipe_refresh?.isRefreshing = false
    }

    /**
     * Returns true whenever the search_bar view can be resolved, regardless of what is typed in
     * it.
     */
    override fun isSearchActive(): Boolean {
        return search_bar != null
    }

    /**
     * Builds one confirm dialog whose text joins the client-limit message and the unsubscribe
     * question naming the member; confirm calls presenter.unsubscribe and then dismisses, while
     * cancel only dismisses.
     */
    override fun openClientDetails(elriTec: Member, maxClients: Int) {
        val freemiumMessage = resources.getString(R.string.freemium_warning_max_clients, maxClients.toString())
        val unsubscribeMessage = resources.getString(R.string.want_to_unsubscribe, elriTec.fullName)
        dialogFactory.createTitledButtonDialog(null, "$freemiumMessage $unsubscribeMessage", R.string.unsubscribe).apply {
            this.listener = object : ConfirmListener {
                override fun onCancel(dialog: Dialog?) {
                    dialog?.dismiss()
                }

                override fun onConfirm(dialog: Dialog?) {
                    presenter.unsubscribe(elriTec)
                    dialog?.dismiss()
                }
            }
        }.show()
    }

    /**
     * Empty bodies: these calls have no effect on this screen.
     */
    override fun setTitle(title: String) {
    }

    fun onAddedPlaceholder(additionalItemRows: Int) {
    }

    fun onRemovedPlaceholder(placeholderId: Int) {
    }

    override fun showSearchClearButton() {
        search_bar?.reveal(true)
    }

    override fun showAddClientButton() {
        fab_search?.show()
    }

    /**
     * Appends a page after the existing rows, so a list of 20 that receives 10 clients notifies
     * positions 20 to 29; this relies on items being a mutable list.
     */
    override fun showClients(clients: List<ElriTecState>) {
        val itemCount = elriTecAdapter.itemCount
        val additionalItemCount = clients.size

        elriTecAdapter.items.addAll(clients)
        elriTecAdapter.notifyItemRangeInserted(itemCount, additionalItemCount)
    }

    override fun showClientLimitWarning() {
        fab_extended?.show()
    }

    override fun showAddClientFab() {
        fab_extended?.hide()
    }

    override fun hideClientLimitWarning() {
        fab_collapsed?.hide()
    }

    override fun showProgressBar() {
        progressDialog?.dismiss()
    }

    /**
     * Each call builds a new non-cancelable dialog tinted with the accent color and replaces the
     * stored reference.
     */
    override fun hideProgressBar() {
        progressDialog = LoadingDialog(activity, R.string.please_wait)

        progressDialog!!.color = accent.color
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()
    }

    override fun hideSearchBar() {
        dialogFactory.createResourceDialog(R.string.signuplogin_error_network_message).show()
    }

    override fun hideContactsButton() {
        fab_search?.hide()
    }

    /**
     * Does nothing until the banner has been inflated; afterwards it sets the FAB bottom padding
     * back to keyline1 and hides the banner.
     */
    override fun hideAddClientButton() {
        freemiumUpgradeButton?.let {
            applyFabPadding(R.dimen.keyline1)
            it.hide()
        }
    }

    override fun showRemoveDialog() {
        val textContent = resources.getString(R.string.no_content_coach_clients)
        showNoContent(R.drawable.ic_no_search_results, textContent)
        // no_content is tinted here, but not in the other callers of showNoContent.
        no_content?.applyPrimaryColorToImage()
    }

    override fun onLeaveScreen() {
        // Same guard as onEnterScreen: the presenter may not be injected yet when this is
        // called.
        if (::presenter.isInitialized) {
            // Routed through presenter.view, which is this fragment.
            presenter.view.hideLoading()
        }
        visible = false
    }

    override fun isScreenVisible(): Boolean = visible

    override fun showImportContacts() {
        // Only acts while attached and visible; invalidateOptionsMenu leads to
        // onPrepareOptionsMenu, which reads the new flag.
        if (activity != null && visible) {
            optionsMenuEnabled = false
            (activity as AppCompatActivity).invalidateOptionsMenu()
        }
    }

    override fun showClientsList() {
        if (activity != null && visible) {
            optionsMenuEnabled = true
            (activity as AppCompatActivity).invalidateOptionsMenu()
        }
    }

    /**
     * Reverses showSearchField; as there, the menu only changes on its next preparation.
     */
    override fun showAddClientOptions() {
        addOptionEnabled = true
        searchHidden = false
    }

    override fun hideClientsList() {
        val textContent = resources.getString(R.string.coach_no_clients)
        showNoContent(R.drawable.ic_gender_profiles_female, textContent)
    }

    override fun scrollToTop() {
        // Also marks the screen visible, which unblocks title and menu updates.
        visible = true
        coach_client_list.scrollToPosition(0)
    }

    /**
     * Runs from onViewCreated and again from showClientCount; makes the toolbar the support action
     * bar, titles it, and links its scrolling to the client list.
     */
    private fun setupToolbar() {
        if (activity != null) {
            val appCompatActivity = activity as AppCompatActivity
            appCompatActivity.setSupportActionBar(toolbar)
            appCompatActivity.supportActionBar?.setTitle(R.string.clients)

            ViewUtils.attachToolbarScroll(coach_client_list, toolbar)
        }
    }

    /**
     * Fills and shows no_content; the safe-calls skip this when the view cannot be resolved.
     */
    private fun showNoContent(drawable: Int, textResource: String) {
        no_content?.setContent(drawable, textResource)
        no_content?.visibility = View.VISIBLE
    }

    override fun showClientCount(count: Int) {
        if (activity != null && visible) {
            // Running setupToolbar first makes the toolbar the support action bar before its title
            // is set.
            setupToolbar()
            var title: String = resources.getString(R.string.clients)
            // Only a positive count is appended, so 3 gives the clients string followed by " (3)",
            // while 0 leaves the plain title.
            if (count > 0) {
                val remoteString = " ($count)"

                title += remoteString
            }

            (activity as AppCompatActivity).supportActionBar!!.title = title
        }
    }

    companion object
}
