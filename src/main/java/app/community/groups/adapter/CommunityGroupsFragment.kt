/*
 * Shows the community groups screen and connects it to a CommunityGroupsPresenter. onCreate builds
 * the presenter and its collaborators. onViewCreated sets up the list, swipe refresh, pagination
 * and toolbar, and only then attaches this fragment as the presenter's view. The presenter calls
 * back through the CommunityGroupsView methods to push rows, toggle the refresh indicator and show
 * a no-network snackbar. onEnterScreen and onLeaveScreen set the resumed flag that the presenter
 * checks before tracking analytics. The first onEnterScreen after the presenter exists starts the
 * initial sync and load.
 */
package app.community.groups.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.community.CommunityScreen
import app.base3.SystemUiActivity
import app.community.groups.adapter.joined.GroupCursorMapper
import app.community.groups.adapter.joined.JoinedGroupsQuery
import app.community.groups.mapping.GroupsMapper
import app.community.groups.stream.CommunityGroupsPresenter
import app.community.groups.stream.CommunityGroupsPresenter.CommunityGroupsView
import app.core.di.support.ComponentFactory
import app.core.list.ListItem
import app.core.view.ViewUtils
import app.di.component.AppComponent
import com.google.android.material.snackbar.Snackbar
import community.events.CommunityEvents
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.virtuagym.pro.pft.R
import ui.scroll.EndlessScrollListener
import ui.scroll.LoadMoreState

class CommunityGroupsFragment constructor() : Fragment(), CommunityGroupsView, CommunityScreen {

    /**
     * Assigned in onCreate; onEnterScreen checks isInitialized because it can be called before
     * that has happened.
     */
    lateinit var presenter: CommunityGroupsPresenter

    private lateinit var adapter: GroupsRecyclerAdapter
    private lateinit var paginationHandler: LoadMoreState
    private var snackbar: Snackbar? = null

    /**
     * Follows onEnterScreen/onLeaveScreen rather than the Fragment's own onResume, and is read by
     * the presenter through isScreenResumed to decide whether to track a screen view.
     */
    private var resumed: Boolean = false

    companion object {}

    override fun onLeaveScreen() {
        resumed = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Every collaborator wired below is taken from this component, so the cast must succeed
        // for the screen to start.
        val component = ComponentFactory.createFragmentComponent(this) as AppComponent

        val activityPresenter = CommunityGroupsPresenter()
        activityPresenter.lifecycle = component.lifecycleProvider.get();

        // fetchGroups reads groupsQuery and userDetails from this object to build each feed
        // request's user and club ids.
        activityPresenter.retrieveInteractor = GroupsMapper().apply {
            groupsQuery = component.updateFeedRepository()
            userDetails = component.userDetails()
        }

        // Supplies the joined-groups list shown in the header row, both on full loads and on
        // refreshJoinedGroups.
        activityPresenter.groupCardItemRepository = JoinedGroupsQuery().apply {
            mapper = GroupCursorMapper()
            userDetails = component.userDetails()
        }

        // A new bus instance, but streamChanged lives in its companion, so subscribers share one
        // subject with any other instance.
        activityPresenter.bus = CommunityEvents();
        activityPresenter.navigator = component.navigator();

        activityPresenter.syncWorkerManager = component.syncWorkerManager()
          activityPresenter.analyticsInteractor = component.analyticsInteractor()

        this.presenter = activityPresenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_community, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh)?.setOnRefreshListener(GroupsRefreshListener(this))

        val linearLayoutManager = LinearLayoutManager(activity)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.list);
        recyclerView.layoutManager = linearLayoutManager;
        adapter = GroupsRecyclerAdapter()
        recyclerView.setAdapter(adapter);

        // Tracks paging state for this list; page loads are handed to GroupsPageLoader, and the
        // presenter calls resetPagination whenever page 1 is reloaded.
        paginationHandler = LoadMoreState(recyclerView, linearLayoutManager,  10)
          paginationHandler.loadMoreListener = GroupsPageLoader(this)

        val scrollListener = EndlessScrollListener(paginationHandler)
        paginationHandler.recyclerView.setOnScrollListener(scrollListener)

        setupToolbar()

        // Set last, because presenter callbacks such as showItems and resetPagination touch the
        // lateinit adapter and paginationHandler created above.
        presenter.view = this
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    override fun onPause() {
        super.onPause()
        // Unsubscribes every presenter subscription while paused; onResume re-creates the
        // streamChanged subscription through onViewResumed.
        presenter.subscriptions.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun dismissSnackbar(notificationId: Int) {
        // Dismisses whichever snackbar is current, whatever notificationId is passed.
        snackbar?.dismiss()
    }

    override fun scrollToTop() {
        view?.findViewById<RecyclerView>(R.id.list)?.scrollToPosition(0)
        // After jumping to position 0, a negative vertical fling continues the motion toward the
        // top.
        view?.findViewById<RecyclerView>(R.id.list)?.fling(0, -5000)
    }

    override fun showItems(items: List<ListItem>) {
        adapter.setItems(items)
    }

    override fun setScreenTitle(title: String) {
    }

    override fun onEnterScreen() {
        setupToolbar()

        val systemUiActivity = activity as SystemUiActivity?
        if (systemUiActivity != null) {
            systemUiActivity.setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        }

        resumed = true

        if (this::presenter.isInitialized) {
            // Sync and full load run only on the first entry; later entries just re-track the
            // screen view.
            if (!presenter.initialLoadDone) {
                presenter.syncJoinedGroups()
                presenter.loadGroupsAndStream();
            }

            presenter.initialLoadDone = true
            presenter.trackScreenView()
        }
    }

    override fun onNavigationChanged(position: Int) {
    }

    /**
     * Tells the swipeRefreshLayout to show it's loading indicator
     */
    override fun showRefreshing() {
        view?.findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh)?.setRefreshing(true);
    }

    /**
     * Tells the swipeRefreshLayout to hide it's loading indicator
     */
    override fun hideRefreshing() {
        view?.findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh)?.setRefreshing(false);
    }

    override fun refreshItemAt(index: Int) {
        adapter.notifyItemChanged(index)
    }

    /**
     * Shows a [Snackbar] to notify the user there is no network connection.
     */
    override fun showNoNetworkError() {
        val root = view?.findViewById<CoordinatorLayout>(R.id.root)
        if (root != null) {
            // Indefinite, so it stays until dismissed or until its retry action reruns
            // onViewResumed.
            snackbar = Snackbar.make(
                root,
                R.string.error_no_network_connection,
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar?.setAction(R.string.signuplogin_error_button) {
                presenter.onViewResumed()
            }
            // Needs a non-null activity for the colour lookup.
            snackbar?.setActionTextColor(ContextCompat.getColor(activity!!, com.brightcove.player.R.color.white))
            snackbar?.show()
        }
    }

    override fun isScreenResumed(): Boolean {
        return resumed;
    }

    /**
     * Sets the toolbar as the support action bar and gives it the community title.
     */
    fun setupToolbar() {
        activity?.let {
            val appCompatActivity = it as AppCompatActivity
            appCompatActivity.setSupportActionBar(view?.findViewById<BrandAwareToolbar>(R.id.toolbar))
            appCompatActivity.supportActionBar?.setTitle(R.string.community)
            // Skipped if called before the view exists, such as when onEnterScreen runs early.
            view?.findViewById<BrandAwareToolbar>(R.id.toolbar)?.let { toolbar ->
                ViewUtils.applyStatusBarPadding(toolbar)
            }
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        // The menu is inflated into the given menu, which is rebuilt on each call.
        inflater.inflate(R.menu.menu_group_overview, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search) {
              // Search is handled here and returns true so the superclass does not process it.
              presenter.navigator.openSearchUsers(false);
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun resetPagination() {
        // Called by the presenter right before page 1 rows are added.
        paginationHandler.reset();
    }
}
