/*
 * Base screen for a paged, scrollable list of user search results, leaving the presenter, title
 * and no-content message to subclasses. The presenter drives the screen through the UserSearchView
 * callbacks: showItems replaces the list, appendItems adds a page, and the show and hide methods
 * toggle the loader, list and no-content view. onCreate must run before any callback, since it
 * sets up the adapter and the LoadMoreState that tracks pages of getPageSize() items as the list
 * scrolls. The presenter is subscribed to events in onResume and unsubscribed in onPause.
 */
package app.user.search.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base3.SystemUiActivity
import app.core.view.ViewUtils
import app.core.view.hide
import app.core.view.show
import app.user.search.model.UserSearchItem
import app.user.search.presenter.UserSearchBasePresenter
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.activity_user_search.*
import ui.scroll.EndlessScrollListener
import ui.scroll.LoadMoreState

abstract class PaginatedListActivity : SystemUiActivity(), UserSearchBasePresenter.UserSearchView {

    companion object {}

    /**
     * Both are assigned in onCreate; reading them earlier throws for an uninitialized lateinit
     * property.
     */
    private lateinit var adapter: UserSearchAdapter
    private lateinit var paginationHandler: LoadMoreState

    abstract fun getPresenter(): UserSearchBasePresenter<*>
    abstract fun getTitleId(): Int
    abstract fun getNoContentMessageId(): Int

    override fun getPageSize(): Int = 30
    override fun appendItems(items: MutableList<UserSearchItem>) {
        // Only the new range is announced: with 30 items shown and 30 arriving, items 30 to 59 are
        // reported as inserted at position 30.
        val lastPos = adapter.items.size
        val itemCount = items.size

        adapter.items.addAll(items)
        adapter.notifyItemRangeInserted(lastPos, itemCount)
    }

    override fun showItems(items: MutableList<UserSearchItem>) {
        // Replaces the whole backing list, so a full data-set change is signalled rather than a
        // range change.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun showNoConnection() {
        no_content.setContent(null, R.string.error_no_network_connection)
        no_content.visibility = View.VISIBLE
    }

    override fun showRetryView() {
        no_content.setContent(null, getNoContentMessageId())
        no_content.visibility = View.VISIBLE
    }

    override fun showLoader() {
        loader.show()
    }

    override fun showEmptyView() {
        list.hide()
    }

    override fun showContent() {
        no_content.hide()
    }

    override fun hideEmptyView() {
        list.show()
    }

    override fun hideLoader() {
        loader.hide()
    }

    override fun showProgress() {
        // Calls reset on the pagination handler; no progress indicator is shown here.
        paginationHandler.reset()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_search)

        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle(getTitleId())
        displayBackArrow(toolbar)
        ViewUtils.applyStatusBarPadding(toolbar)
        ViewUtils.attachToolbarScroll(list, toolbar)
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        val layoutManager = LinearLayoutManager(this)
        list.layoutManager = layoutManager

        adapter = UserSearchAdapter()
        list.adapter = adapter

        // The scroll listener below wraps this same LoadMoreState, whose loadMoreListener is a
        // UserSearchPageListener built with this activity.
        paginationHandler = LoadMoreState(list, layoutManager, getPageSize())
        paginationHandler.loadMoreListener = UserSearchPageListener(this)
        val listener = EndlessScrollListener(paginationHandler)
        paginationHandler.recyclerView.setOnScrollListener(listener)

        ViewUtils.applyNavigationBarPadding(list)

    }

    override fun onPause() {
        super.onPause()
        getPresenter().unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        getPresenter().subscribeToEvents()
    }

}
