package velrato.android.virtuagym.presentation.widget.card.explore.challenge.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.core.list.ListItem
import app.explore.challenge.presenter.ChallengeExploreCardPresenter

/**
 * Explore tab card listing challenges. The explore tab reloads it through presenter and drives it
 * with resume()/pause(). The presenter's collaborators are set by whoever builds it.
 */
class ChallengeExploreCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ChallengeExploreCardPresenter.ChallengeExploreCardView {

    val presenter = ChallengeExploreCardPresenter()

    init {
        (context as? LifecycleOwner)?.let { presenter.lifecycle = it.lifecycle }
        presenter.view = this
    }

    fun resume() {
        presenter.isAttached = true
        presenter.loadData()
    }

    fun pause() {
        presenter.isAttached = false
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun showContent() {
        visibility = View.VISIBLE
    }

    override fun showMessage(stringId: Int) {
    }

    override fun showChallenges(challenges: List<ListItem>) {
        visibility = if (challenges.isEmpty()) View.GONE else View.VISIBLE
    }
}
