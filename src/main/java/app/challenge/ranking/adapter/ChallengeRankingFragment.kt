/*
 * Shows a challenge leaderboard whose header offers a choice of ranking type, using a
 * LeaderboardPresenter that is built in onCreateView. getRankingSettings reads the challenge from
 * the arguments. The view callbacks switch between the list and the no_content panel.
 * onViewCreated attaches the adapter, sets the presenter's view and builds the header model from
 * the allowed ranking types. Only after that does it call refresh, so the view and header are in
 * place when results come in.
 */
package app.challenge.ranking.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import challenge.detail.tabs.leaderboard.model.LeaderboardHolder
import challenge.detail.tabs.leaderboard.model.LeaderboardModel
import challenge.detail.tabs.leaderboard.presenter.LeaderboardPresenter
import challenge.detail.tabs.leaderboard.presenter.RankOptionListener
import app.core.list.ListItem
import app.core.view.hide
import app.core.view.show
import app.di.component.AppComponent
import app.challenge.mapper.Challenge
import app.challenge.model.RankingType
import app.core.di.support.ComponentFactory
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.fragment_challenge_ranking.*

class ChallengeRankingFragment : Fragment(), LeaderboardPresenter.LeaderboardView {

    companion object {
        /**
         * Same key string as EXTRA_CHALLENGE in ChallengeActivityFragment, so an arguments bundle
         * built with that key works for either fragment.
         */
        private const val EXTRA_CHALLENGE_RANKING_SETTINGS = "extra_challenge"
    }

    lateinit var presenter: LeaderboardPresenter

    // Created along with the fragment and kept across view recreation, unlike the presenter.
    private val adapter = RankingDelegateAdapter()

    override fun showLoading() {
        list.show()
        no_content.hide()
    }

    override fun hideLoading() {
        // Empty state for a ranking filter without results
        showEmptyState(imageResId = R.drawable.ic_challenge_stars, message = R.string.challenge_leaderboard_no_filter_results)
    }

    override fun showNoNetwork() {
        showEmptyState(R.drawable.ic_no_network_connection, R.string.error_no_network_connection)
    }

    override fun showEmptyState() {
        showEmptyState(R.drawable.ic_challenge_stars, R.string.challenge_leaderboard_no_participants)
    }

    override fun showItems(items: MutableList<ListItem>) {
        adapter.setItems(items)
        list.show()
    }

    // Throws if there are no arguments or they hold no Challenge under the key.
    override fun getRankingSettings(): Challenge = arguments!!.getSerializable(EXTRA_CHALLENGE_RANKING_SETTINGS) as Challenge

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs each time the view is created, so a recreated view also gets a new presenter.
        val component = ComponentFactory.createFragmentComponent(this) as AppComponent
        presenter = LeaderboardPresenter().also { leaderboardPresenter ->
            leaderboardPresenter.lifecycle = component.lifecycle.get()
            leaderboardPresenter.networkDetector = component.networkDetector
            leaderboardPresenter.dataHolder = LeaderboardHolder().also { it.dataSource = component.activeChallengeDataSource }
        }
        return inflater.inflate(R.layout.fragment_challenge_ranking, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter

        presenter.view = this
        // With full ranking, every RankingType value is offered in declaration order; otherwise
        // only in-progress and buddies-progress are offered.
        val rankingTypeCollection = when (getRankingSettings().hasFullRanking()) {
            true -> RankingType.values().toList()
            false -> listOf(RankingType.RANKING_TYPE_IN_PROGRESS, RankingType.RANKING_TYPE_BUDDIES_PROGRESS)
        }
        presenter.headerItem = LeaderboardModel(options = rankingTypeCollection,
            selectedOption = rankingTypeCollection[0],
            extraInfo = RankOptionListener(presenter))
        // Called last, once both view and headerItem are set.
        presenter.refresh()
    }

    private fun showEmptyState(@DrawableRes imageResId: Int, @StringRes message: Int) {
        // The ?. calls skip the update when the synthetic views are null, for example once the
        // view has been destroyed.
        no_content?.setContent(imageResId,
            message)
        no_content?.visibility = View.VISIBLE
        list?.hide()
    }
}
