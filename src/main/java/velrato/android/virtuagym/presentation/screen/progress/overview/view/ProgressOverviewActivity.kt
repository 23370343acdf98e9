/*
 * Wires a ProgressOverviewPresenter to a two-page tabbed ViewPager. Page changes reach the
 * presenter through ProgressOverviewPageChangeListener, and the presenter answers with
 * showOverviewTab or showBodyCompositionTab, which show or hide the add button. The presenter can
 * read isActive, which is true only while the activity is resumed, and can call refresh to
 * re-query the pages. onCreate finishes the pager wiring before the view is attached and the first
 * tab is tracked.
 */
package velrato.android.virtuagym.presentation.screen.progress.overview.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.base3.SystemUiActivity
import app.bodycomposition.ui.BodyCompositionFragment
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.progress.metric.items.MetricsFragment
import app.progress.overview.listener.ProgressOverviewPageChangeListener
import app.progress.overview.presenter.ProgressOverviewPresenter
import kotlinx.android.synthetic.main.activity_progress_overview.*
import velrato.android.common.presentation.progress.selector.view.ProgressMetricsSelectorActivity
import velrato.android.virtuagym.pro.pft.R

/**
 * Progress: the tracked metrics as cards on the first tab and the body composition on the second;
 * the add button opens the selector of the metrics shown.
 */
class ProgressOverviewActivity : SystemUiActivity(), ProgressOverviewPresenter.ProgressOverviewView {

    /**
     * Exposed as a plain Java field; null until onCreate runs.
     */
    @JvmField
    var presenter: ProgressOverviewPresenter? = null

    private var active = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_progress_overview)

        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        val presenter = ProgressOverviewPresenter().apply {
            lifecycle = this@ProgressOverviewActivity.lifecycle
            navigator = component.createNavigator()
            analyticsInteractor = component.createPreferenceStore()
        }
        this.presenter = presenter

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        supportActionBar?.setTitle(R.string.media_diary_progress)
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        view_pager.adapter = PagesAdapter(supportFragmentManager)
        tabs.setupWithViewPager(view_pager)
        view_pager.addOnPageChangeListener(ProgressOverviewPageChangeListener(this))
        add_graphs_button.setOnClickListener {
            startActivity(Intent(this, ProgressMetricsSelectorActivity::class.java))
        }

        presenter.view = this
        // With the extra set, moving the pager from page 0 to 1 is reported through the listener
        // added above, so the presenter is not asked to track the tab here as well.
        if (intent.getBooleanExtra("extra_show_body_composition_on_start", false)) {
            view_pager.currentItem = 1
        } else {
            presenter.trackSelectedTab()
        }
    }

    override fun onResume() {
        super.onResume()
        active = true
    }

    override fun onPause() {
        super.onPause()
        active = false
    }

    override fun isActive(): Boolean = active

    override fun refresh() {
        // Makes the pager ask the adapter again for its count and page positions.
        view_pager.adapter?.notifyDataSetChanged()
    }

    override fun showBodyCompositionTab() {
        add_graphs_button.hide()
    }

    override fun showOverviewTab() {
        add_graphs_button.show()
    }

    /**
     * Only the visible page's fragment is resumed; the other page stays started.
     */
    private inner class PagesAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount() = 2

        /**
         * Called only when the fragment manager holds no fragment for the position: 1 gives the
         * body composition page, any other position the metrics page.
         */
        override fun getItem(position: Int): Fragment =
            if (position == 1) BodyCompositionFragment() else MetricsFragment()

        override fun getPageTitle(position: Int): CharSequence =
            getString(if (position == 1) R.string.media_diary_body_composition else R.string.media_diary_overview)
    }

    companion object
}
