package velrato.android.virtuagym.presentation.widget.card.explore.event.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.event.explore.presenter.EventExplorePresenter
import app.schedule.ScheduleEvent

/**
 * Explore tab card listing upcoming events. The explore tab reloads it through presenter and
 * calls resume() when shown. The presenter's collaborators are set by whoever builds it.
 */
class EventExploreCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), EventExplorePresenter.EventExploreView {

    val presenter = EventExplorePresenter()

    init {
        (context as? LifecycleOwner)?.let { presenter.lifecycle = it.lifecycle }
        presenter.view = this
    }

    fun resume() {
        presenter.isAttached = true
        presenter.loadData(false)
    }

    override fun showEmptyState() {
        visibility = View.GONE
    }

    override fun showContent() {
        visibility = View.VISIBLE
    }

    override fun showEvents(events: List<ScheduleEvent>) {
    }
}
