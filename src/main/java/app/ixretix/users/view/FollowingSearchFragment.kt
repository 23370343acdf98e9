/*
 * Shows user search results in a paged RecyclerView and acts as the view for a
 * SearchUsersPresenter. onViewCreated builds a new presenter and its two repositories from the
 * fragment's AppComponent, then sets up the list's layout manager, adapter and endless-scroll
 * pagination, and attaches itself to the presenter last. From then on the presenter drives the
 * screen through the View callbacks: it replaces or appends items, toggles the list, the
 * no-content view and the loader, and resets pagination. subscribeToEvents runs on each resume and
 * unsubscribe runs on each pause, so the presenter's event subscriptions follow the foreground
 * cycle.
 */
package app.ixretix.users.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.component.AppComponent
import app.ixretix.users.presenter.SearchUsersPresenter
import app.user.search.UserSearchEvents
import app.user.search.model.UserSearchItem
import app.user.search.model.UserSearchMapper
import app.user.search.view.UserSearchAdapter
import user.compact.CompactUserMapper
import app.user.compact.response.UserCompactResponseParser
import app.user.following.repository.UserFollowingRepository
import app.social.search.bus.IxreTixBus
import app.user.search.di.UserSearchDependencies
import app.core.view.hide
import app.core.view.show
import ui.scroll.EndlessScrollListener
import ui.scroll.LoadMoreState
import app.core.di.support.ComponentFactory
import app.res.ViewIds
import velrato.android.common.presentation.widget.loader.BrandAwareLoader
import velrato.android.common.presentation.widget.nocontent.NoContentView
import velrato.android.virtuagym.pro.pft.R

class FollowingSearchFragment : Fragment(), SearchUsersPresenter.View {

    /**
     * Assigned only in onViewCreated, and a new presenter is built each time the view is created;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: SearchUsersPresenter

    private lateinit var adapter: UserSearchAdapter
    private lateinit var paginationHandler: LoadMoreState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_social_search, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Clears the base presenter's subscriptions and the search bus subscription.
        presenter.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // This relies on onViewCreated having already run, which the fragment lifecycle guarantees
        // before onResume.
        presenter.subscribeToEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appComponent = ComponentFactory.createFragmentComponent<AppComponent>(this)
        // One interceptor instance is shared by both repositories built below.
        val apiCallInterceptor = appComponent.activityComponent.createApiCallInterceptor()
        presenter = SearchUsersPresenter().apply {
            eventBus = UserSearchEvents()
            session = appComponent.networkDetector()
            dataSource = appComponent.navigator()
            navigator = appComponent.analyticsInteractor()
            searchBus = IxreTixBus()
            itemMapper = UserSearchMapper()
            userRepository = UserSearchDependencies().apply {
                this.apiCallInterceptor = apiCallInterceptor
                apiResponseParser = UserCompactResponseParser()
                mapper = CompactUserMapper()
            }
            groupRepository = UserFollowingRepository().apply {
                this.apiCallInterceptor = apiCallInterceptor
                userCompactParser = UserCompactResponseParser()
                mapper = CompactUserMapper()
                cache = appComponent.userDetails()
            }
        }

        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(ViewIds.list).layoutManager = layoutManager

        adapter = UserSearchAdapter()
        requireView().findViewById<RecyclerView>(ViewIds.list).adapter = adapter

        // Built with the same page size of 30 that the presenter reads through getPageSize, so the
        // scroll handler and the presenter agree on page boundaries.
        paginationHandler = LoadMoreState(requireView().findViewById<RecyclerView>(ViewIds.list), layoutManager, getPageSize()).apply {
            this.loadMoreListener = PageSelectedListener(this@FollowingSearchFragment)
            // setOnScrollListener keeps a single listener, so this replaces any earlier one
            // instead of adding another.
            recyclerView.setOnScrollListener(EndlessScrollListener(this))
        }
        // Attached after adapter and paginationHandler exist, so a callback made during attach
        // cannot reach an uninitialized lateinit field.
        presenter.attachSearchView(this)
    }

    companion object {

        @JvmField
        val EXTRA_IS_IN_FRAGMENT_WRAPPER = "extra_is_in_fragment_wrapper"

        @JvmField
        val EXTRA_SEARCH_FOLLOWING_ONLY = "extra_search_following_only"
    }

    /**
     * arguments!! throws if the fragment was created without arguments; a missing key yields
     * false.
     */
    override fun canSearchUsers() = arguments!!.getBoolean(EXTRA_IS_IN_FRAGMENT_WRAPPER, false)

    /**
     * Bundle.getBoolean without a default also yields false for a missing key.
     */
    override fun shouldSearchGroups() = arguments!!.getBoolean(EXTRA_SEARCH_FOLLOWING_ONLY)

    override fun showItems(items: List<UserSearchItem>) {
        // Replaces the whole list and rebinds every row, unlike appendItems.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun hideEmptyView() {
        requireView().findViewById<RecyclerView>(ViewIds.list).show()
    }

    override fun showEmptyView() {
        requireView().findViewById<RecyclerView>(ViewIds.list).hide()
    }

    override fun showContent() {
        requireView().findViewById<NoContentView>(ViewIds.no_content).hide()
    }

    override fun showRetryView() {
        requireView().findViewById<NoContentView>(ViewIds.no_content).visibility = View.VISIBLE
    }

    override fun showNoConnection() {
        requireView().findViewById<NoContentView>(ViewIds.no_content).setContent(R.drawable.ic_no_network_connection, R.string.error_no_network_connection)
        requireView().findViewById<NoContentView>(ViewIds.no_content).visibility = View.VISIBLE
    }

    override fun showMessage(messageRes: Int) {
        requireView().findViewById<NoContentView>(ViewIds.no_content).setText(messageRes)
    }

    override fun appendItems(moreItems: List<UserSearchItem>) {
        // Read before addAll so the inserted range starts after the old items; with 30 shown and
        // 30 more, rows 30 to 59 are announced.
        val startIndex = adapter.items.size
        val itemCount = moreItems.size

        adapter.items.addAll(moreItems)
        adapter.notifyItemRangeInserted(startIndex, itemCount)
    }

    override fun showProgress() {
        // Only resets the pagination handler; the visible spinner is toggled separately by
        // showLoader and hideLoader.
        paginationHandler.reset()
    }

    override fun hideLoader() {
        requireView().findViewById<BrandAwareLoader>(ViewIds.loader).hide()
    }

    override fun showLoader() {
        requireView().findViewById<BrandAwareLoader>(ViewIds.loader).show()
    }

    /**
     * Items per page, passed to LoadMoreState in onViewCreated.
     */
    override fun getPageSize() = 30
}
