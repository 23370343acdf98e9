package velrato.android.virtuagym.presentation.widget.card.explore.event.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.explore.adapter.EventExploreAdapter
import app.event.explore.adapter.EventItemClickListener
import app.event.explore.presenter.EventExplorePresenter
import app.schedule.ScheduleEvent

/**
 * Explore tab card listing upcoming events (EventExploreAdapter); a tapped event opens the
 * schedule of its activity (EventItemClickListener). The explore tab reloads it through presenter
 * and calls resume() when shown; it sets the presenter's collaborators and the adapter's loader.
 */
class EventExploreCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), EventExplorePresenter.EventExploreView {

    val presenter = EventExplorePresenter()
    val adapter = EventExploreAdapter()

    init {
        adapter.listener = EventItemClickListener(this)
        addView(RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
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
        adapter.submitList(events)
    }
}
