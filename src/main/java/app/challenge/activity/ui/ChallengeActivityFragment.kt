/*
 * Shows a challenge's activity feed as a paged list, using a SocialUpdatesPresenter that onCreate
 * builds from the fragment's dependency component. The fragment is the presenter's view, and its
 * show and hide callbacks switch between the list and the no_content panel. onViewCreated sets up
 * the list, adapter and LoadMoreState pagination, then sets the presenter's view, which every
 * later presenter.view call needs. A challenge the user hasn't joined gets an empty state and
 * nothing loads. Otherwise page 1 loads when the network is connected, or the no-network state
 * shows.
 */
package app.challenge.activity.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.abuse.BlockedUserStore
import app.challenge.activity.data.ChallengeActivityDataSource
import app.challenge.feed.presenter.SocialUpdatesPresenter
import app.core.list.ListItem
import ui.scroll.EndlessScrollListener
import ui.scroll.LoadMoreState
import app.core.view.hide
import app.core.view.show
import app.di.component.AppComponent
import app.challenge.mapper.Challenge
import app.core.di.support.ComponentFactory
import app.stream.adapter.StreamDelegateManager
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.fragment_challenge_activity.*

class ChallengeActivityFragment : Fragment(), SocialUpdatesPresenter.SocialUpdatesView {

    companion object {
        private const val EXTRA_CHALLENGE = "extra_challenge"
    }

    lateinit var presenter: SocialUpdatesPresenter

    lateinit var adapter: StreamDelegateManager

    lateinit var paginationHandler: LoadMoreState

    // Reads the Challenge stored in the arguments under EXTRA_CHALLENGE, and throws if there are
    // no arguments or the value is not a Challenge.
    override fun getChallengeInfo(): Challenge = arguments!!.getSerializable(EXTRA_CHALLENGE) as Challenge

    override fun showLoading() {
        adapter.notifyDataSetChanged()
    }

    override fun hideLoading() {
        this.paginationHandler.reset()
    }

    override fun showError() {
        showEmptyState(R.drawable.ic_empty_community, R.string.challenge_activity_not_joined)
    }

    override fun showContent() {
        list.show()
        no_content.hide()
    }

    override fun showEmptyState() {
        showEmptyState(R.drawable.ic_empty_community, R.string.challenge_activity_no_content)
    }

    override fun showSocialUpdates(items: MutableList<ListItem>) {
        adapter.setItems(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = ComponentFactory.createFragmentComponent(this) as AppComponent
        presenter = SocialUpdatesPresenter().also { socialUpdatesPresenter ->
            socialUpdatesPresenter.lifecycle = component.lifecycle.get()
            // The data source gets its repository at once, because dataSource is lateinit and
            // would throw if read before this assignment.
            socialUpdatesPresenter.retrieveInteractor = ChallengeActivityDataSource().also { it.dataSource = component.socialUpdatesFeedDataSource }
            socialUpdatesPresenter.networkDetector = component.networkDetector
            socialUpdatesPresenter.blockUserInteractor = BlockedUserStore()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_challenge_activity, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Clears the presenter's subscriptions on every pause.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // When the blocked-user count has changed, showLoading runs, and that only makes the
        // adapter rebind its current items.
        if (presenter.blockUserInteractor.hasBlockedCountChanged()) {
            presenter.view.showLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(activity)
        list.layoutManager = layoutManager

        adapter = StreamDelegateManager()
        list.adapter = adapter

        // Pagination uses ITEMS_PER_PAGE, that is 10 items per page.
        paginationHandler = LoadMoreState(list, layoutManager, ChallengeActivityDataSource.ITEMS_PER_PAGE)
        paginationHandler.loadMoreListener = RentaTorItemClickListener(this)
        val scrollListener = EndlessScrollListener(paginationHandler)
        paginationHandler.recyclerView.setOnScrollListener(scrollListener)

        // Must be set before the joined check and the load below, because both go through
        // presenter.view.
        this.presenter.view = this
        // A challenge the user hasn't joined stops here: the not-joined message shows and no page
        // is requested.
        if (!getChallengeInfo().joined) {
            presenter.view.showError()
            return
        }

        if (presenter.networkDetector.isConnected()) {
            // Loading starts at page 1.
            presenter.loadSocialUpdates(1)
        } else {
            presenter.view.hideRefreshing()
        }
    }

    override fun hideRefreshing() {
        // Serves as the no-network state, hiding the list behind a no-connection message.
        showEmptyState(R.drawable.ic_no_network_connection, R.string.error_no_network_connection)
    }

    // The error, empty and no-network states all use this. It sets the image and text on
    // no_content, shows it and hides the list, and showContent reverses that.
    private fun showEmptyState(@DrawableRes imageResId: Int, @StringRes message: Int) {
        no_content.setContent(imageResId,
            message)
        no_content.visibility = View.VISIBLE
        list.hide()
    }
}
