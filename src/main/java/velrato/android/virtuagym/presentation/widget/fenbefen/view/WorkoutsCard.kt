package velrato.android.virtuagym.presentation.widget.fenbefen.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.di.support.ComponentFactory
import app.core.list.ListItem
import app.di.component.WelriNexHeaderComponent
import app.fenbefen.presenter.FenbeFenPresenter
import app.workout.list.WorkoutListAdapter
import g.a.b.a.f.o.card.WorkoutCardClickListener

/**
 * The workouts card: on the explore tab (explore mode: the club's plans to discover), on my plan
 * and on a coach's client plan (the user's current plan instances). Hosts drive it with
 * resume()/pause() (onResume()/onPause()) and refresh(); WelriNexHeaderComponent wires its presenter.
 */
class WorkoutsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), FenbeFenPresenter.View2 {

    val cardPresenter = FenbeFenPresenter()

    private var inExploreMode = false
    private val progress = ProgressBar(context)
    private val message = TextView(context)
    /** The workouts as the first commit's cards (WorkoutListAdapter); a tapped one goes to WorkoutCardClickListener. */
    private val rows = RecyclerView(context)
    private val adapter = WorkoutListAdapter(WorkoutCardClickListener(this))

    init {
        orientation = VERTICAL
        rows.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        rows.adapter = adapter
        addView(progress)
        addView(message)
        addView(rows)
        message.visibility = View.GONE
        (context as? LifecycleOwner)?.let { cardPresenter.lifecycle = it.lifecycle }
        cardPresenter.view = this
        if (!isInEditMode) {
            (ComponentFactory.createViewComponent(this) as WelriNexHeaderComponent).inject(this)
        }
    }

    /** Explore mode shows the club's plans to discover instead of the user's current plans. */
    fun setInExploreMode(inExploreMode: Boolean) {
        this.inExploreMode = inExploreMode
    }

    fun loadData() = cardPresenter.loadData(false)

    fun refresh() = cardPresenter.loadData(true)

    fun resume() {
        cardPresenter.isAttached = true
        cardPresenter.loadData(false)
    }

    fun pause() {
        cardPresenter.isAttached = false
        cardPresenter.subscriptions.clear()
    }

    fun onResume() = resume()

    fun onPause() = pause()

    override fun isPreviewMode(): Boolean = inExploreMode

    override fun showLoading() {
        progress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progress.visibility = View.GONE
    }

    override fun clearWorkouts() {
        adapter.setItems(emptyList())
    }

    override fun showPlaceholder() {
        message.visibility = View.GONE
        hideLoading()
    }

    override fun showMessage(message: Int) {
        hideLoading()
        clearWorkouts()
        this.message.setText(message)
        this.message.visibility = View.VISIBLE
    }

    override fun showWorkouts(workouts: List<ListItem>) {
        message.visibility = View.GONE
        adapter.setItems(workouts)
    }
}
