package velrato.android.virtuagym.presentation.screen.progress.graphdetail.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.core.di.support.ComponentFactory
import app.core.view.setOnClickAction
import app.di.component.AccessComponentImpl
import app.progress.detail.ProgressDetailActivity
import app.progress.detail.presenter.actions.ReloadAction
import app.progress.tracker.detail.TrackerDetailPresenter
import app.progress.tracker.detail.action.TrackerDetailClickAction
import kotlinx.android.synthetic.main.activity_progress_tracker_detail.*
import unnamed.FitnessTrackerClickAction
import velrato.android.virtuagym.pro.pft.R

/**
 * The progress tracker detail screen as the fitness side opens it (Navigator.onNavigate: the
 * weight from the account settings, the steps after a tracker's sync): the metric's graph and
 * entries of ProgressDetailActivity, for the metric type in "extra_metric_type", with the
 * tracker's settings and a graph reload in its menu; a tap on the empty state logs a value.
 */
class FitnessProgressTrackerDetailActivity : ProgressDetailActivity(), TrackerDetailPresenter.TrackerDetailView {
    lateinit var fitnessPresenter: TrackerDetailPresenter
    val graphPresenter = GraphPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fitnessPresenter = TrackerDetailPresenter()
        fitnessPresenter.lifecycle = lifecycle
        fitnessPresenter.view = this
        fitnessPresenter.navigator = (ComponentFactory.createActivityComponent(this) as AccessComponentImpl).createNavigator()
        no_content_view.setOnClickAction(TrackerDetailClickAction(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_fitness_tracker_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.settings -> FitnessTrackerClickAction(0, this).invoke(toolbar)
            R.id.menu_reload -> FitnessTrackerClickAction(1, this).invoke(toolbar)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** The graph's reload: the entries dropped and loaded again, as a time frame's change does. */
    inner class GraphPresenter {
        fun reload() {
            ReloadAction(presenter).invoke(0)
        }
    }

    @Suppress("unused")
    companion object
}
