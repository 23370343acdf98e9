/*
 * Shows group search results in a paged RecyclerView and acts as the view for a
 * SearchGroupsPresenter. onCreate reads the posting-only flag and builds the presenter with a
 * GroupSearchInteractor and a GroupSearchBase. onViewCreated wires the list, endless scrolling and
 * the presenter's view, then asks for page 1. Each resume subscribes the presenter to
 * GroupSearchBase.queryRelay through searchBase.subscribeIo and stores that subscription in
 * presenter.subscriptions; each pause clears them, so typed queries reach the presenter only
 * between resume and pause.
 */
package app.searchgroups.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.component.AppComponent
import app.searchgroups.GroupSearchBase
import app.searchgroups.model.SearchGroupItem
import app.searchgroups.presenter.SearchGroupsPresenter
import app.searchgroups.presenter.SearchQueryListener
import app.group.cache.GroupMapper
import g.a.d.d.c.group.api.GroupApiParser
import g.a.d.d.c.group.api.GroupDetailApiParser
import g.a.d.d.c.group.search.GroupSearchInteractor
import app.core.view.hide
import app.core.view.show
import ui.scroll.EndlessScrollListener
import ui.scroll.LoadMoreState
import app.core.di.support.ComponentFactory
import app.res.ViewIds
import velrato.android.common.presentation.widget.nocontent.NoContentView
import velrato.android.virtuagym.pro.pft.R

class IxreTixFragment : Fragment(), SearchGroupsPresenter.SearchGroupsView {

    lateinit var presenter: SearchGroupsPresenter

    private lateinit var adapter: SearchGroupsAdapter
    private lateinit var paginationHandler: LoadMoreState

    /**
     * Set once in onCreate. It picks the empty-state text and is reported to the presenter through
     * isMembersOnly.
     */
    private var showOnlyGroupsAllowedToPost = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments!! throws when no arguments were supplied; a missing key reads as false.
        showOnlyGroupsAllowedToPost = arguments!!.getBoolean(EXTRA_SHOW_ONLY_GROUPS_ALLOWED_TO_POST)

        // The cast throws ClassCastException if the factory returns another component type.
        val appComponent = ComponentFactory.createFragmentComponent(this) as AppComponent
        presenter = SearchGroupsPresenter().apply {
            lifecycle = appComponent.lifecycleProvider.get()
            groupRequester = GroupSearchInteractor().apply {
                apiCallInterceptor = appComponent.activityComponent.createApiCallInterceptor()
                userDetails = appComponent.userDetails()
                apiResponseParser = GroupApiParser()
                groupDetailApiParser = GroupDetailApiParser()
                groupMapper = GroupMapper()
            }
            searchBase = GroupSearchBase()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_social_search, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Clearing here drops the query subscription that onResume added, so resubscribing on the
        // next resume does not stack a second one.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // A fresh SearchQueryListener is created on every resume and wraps the same presenter.
        presenter.subscriptions.add(
                presenter.searchBase.subscribeIo(
                        GroupSearchBase.queryRelay,
                        SearchQueryListener<String>(presenter)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(ViewIds.list).layoutManager = layoutManager

        adapter = SearchGroupsAdapter()
        requireView().findViewById<RecyclerView>(ViewIds.list).adapter = adapter

        // The page size is fixed at 30 here, not read from a method.
        paginationHandler = LoadMoreState(requireView().findViewById<RecyclerView>(ViewIds.list), layoutManager, 30).apply {
            this.loadMoreListener = PageLoadListener(this@IxreTixFragment)
            recyclerView.setOnScrollListener(EndlessScrollListener(this))
        }

        // The view is set before loadGroups, so the presenter's callbacks for the first page reach
        // this fragment.
        presenter.view = this
        // Runs on every view creation, so a recreated view loads the first page again.
        presenter.loadGroups(1)
    }

    companion object {
        const val EXTRA_SHOW_ONLY_GROUPS_ALLOWED_TO_POST = "extra_show_only_groups_allowed_to_post"
    }

    override fun showEmptyState() {
        // The view is made visible before the text is set; the text names posting-only groups when
        // the flag is true.
        requireView().findViewById<NoContentView>(ViewIds.no_content).visibility = View.VISIBLE
        if (showOnlyGroupsAllowedToPost) {
            requireView().findViewById<NoContentView>(ViewIds.no_content).setText(R.string.social_group_not_found_post)
        } else {
            requireView().findViewById<NoContentView>(ViewIds.no_content).setText(R.string.social_group_not_found)
        }
    }

    /**
     * Only hides the no-content view; the adapter's items stay unchanged.
     */
    override fun clearGroups() {
        requireView().findViewById<NoContentView>(ViewIds.no_content).hide()
    }

    override fun showGroups(groups: List<SearchGroupItem>) {
        adapter.items = groups
        adapter.notifyDataSetChanged()
    }

    override fun appendGroups(groups: List<SearchGroupItem>) {
        // Read before addAll; with 30 groups already listed and 30 appended, rows 30 to 59 are
        // announced as inserted.
        val startIndex = adapter.items.size
        val itemCount = groups.size

        adapter.items.addAll(groups)
        adapter.notifyItemRangeInserted(startIndex, itemCount)
    }

    override fun showLoading() {
        // Resets the pagination handler, so scroll-triggered page loads start again from a new
        // search.
        paginationHandler.reset()
    }

    override fun hideError() {
        requireView().findViewById<RecyclerView>(ViewIds.list).show()
    }

    override fun hideGroups() {
        requireView().findViewById<RecyclerView>(ViewIds.list).hide()
    }

    override fun isMembersOnly(): Boolean = showOnlyGroupsAllowedToPost
}
