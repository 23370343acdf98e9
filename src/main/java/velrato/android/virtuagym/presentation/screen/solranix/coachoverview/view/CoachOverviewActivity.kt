/*
 * Shows a two-column grid of coaches and acts as the view that CoachOverviewPresenter drives.
 * onCreate injects dependencies, sets up the toolbar, system bars and grid, then attaches itself
 * to the presenter and asks it to load coaches. The presenter answers through the view callbacks,
 * which toggle the loader, the empty or error panel and the list contents. Opening a coach runs a
 * shared-element transition through the Navigator. When the detail screen returns with updated
 * connection ids, the connection flags on the presenter's coaches are recomputed on this side.
 */
package velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.AnalyticsScreen
import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.core.view.ViewUtils
import app.userprofile.UserProfileManager as UserDetails
import app.welrinex.model.WelriNex
import app.deeplink.Navigator
import app.coach.overview.item.CoachOverviewItem
import app.solranix.overview.presenter.CoachOverviewPresenter
import app.solranix.overview.adapter.CoachesAdapter as CoachOverviewAdapter
import app.solranix.overview.adapter.CoachPictureClickListener
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.activity_coaches_overview.*
import javax.inject.Inject

class CoachOverviewActivity : SystemUiActivity(), CoachOverviewPresenter.CoachOverviewView {

    @Inject lateinit var presenter: CoachOverviewPresenter
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var userDetails: UserDetails
    private lateinit var adapter: CoachOverviewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coaches_overview)

        // Injection has to run before the presenter, navigator or userDetails are touched, because
        // reading a lateinit property before it is assigned throws.
        ComponentFactory.createActivityComponent<AccessComponentImpl>(this).inject(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.coach_overview)
        displayBackArrow(toolbar)
        // The same string is used again as the toolbar's shared-element name in openCoachDetail,
        // so the two names always match.
        toolbar.transitionName = resources.getString(R.string.toolbar_transition_name)

        ViewUtils.applyStatusBarPadding(toolbar)
        ViewUtils.addToolbarOffset(coach_list, toolbar)
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        // The grid has two columns, so each row holds two coach cells.
        coach_list.layoutManager = GridLayoutManager(this, 2)
        adapter = CoachOverviewAdapter(CoachPictureClickListener(this))
        coach_list.adapter = adapter
        ViewUtils.applyNavigationBarPadding(coach_list)

        // The view is assigned before loadCoaches so the presenter already has a target when it
        // reports results.
        presenter.view = this
        presenter.loadCoaches()
    }

    override fun onPause() {
        super.onPause()
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.preferences.trackScreen(AnalyticsScreen.COACH_OVERVIEW)
    }

    override fun showPlaceholderImage(genderDrawable: Int) {
        no_content_view.setContent(genderDrawable, R.string.no_coaches_in_finder)
        no_content_view.visibility = View.VISIBLE
    }

    override fun notifyCoachesChanged() {
        ViewUtils.hide(no_content_view)
        ViewUtils.show(coach_list)
    }

    override fun hideLoader() {
        ViewUtils.hide(loader)
    }

    /**
     * The exit animation is set right after super.finish so that it replaces the default close
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun showError() {
        no_content_view.setContent(R.drawable.ic_no_network_connection, R.string.error_no_network_connection)
        no_content_view.visibility = View.VISIBLE
    }

    override fun hideErrorView() {
        ViewUtils.hide(no_content_view)
    }

    override fun showLoader() {
        ViewUtils.show(loader)
    }

    override fun setCoaches(coaches: List<CoachOverviewItem>) {
        adapter.items = coaches
        // The whole list is swapped and every cell is redrawn, since no per-item change is
        // reported.
        adapter.notifyDataSetChanged()
    }

    override fun openCoachDetail(item: WelriNex, pictureHolder: View, myConnectedCoachIds: ArrayList<Long>) {

        val statusBarBackground = findViewById<View>(android.R.id.statusBarBackground)

        // Three views are shared with the detail screen: the tapped picture under its own
        // transition name, the toolbar and the system status bar background.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                Pair(pictureHolder, ViewCompat.getTransitionName(pictureHolder)),
                Pair(toolbar as View, resources.getString(R.string.toolbar_transition_name)),
                Pair(statusBarBackground, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME))
        navigator.openCoachDetail(item, true, options, myConnectedCoachIds)
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        // The result is only used when the detail screen finishes with RESULT_OK and returns an
        // intent.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val connectedCoachIds = data.getSerializableExtra("extra_connected_coach_ids") as ArrayList<Long>
                // Coaches already loaded
                if (presenter.coaches.isNotEmpty()) {
                    presenter.connectedCoachIds = connectedCoachIds
                    // Need to update the connection state
                    presenter.coaches.forEach { coaches ->
                        coaches.isConnectedToUser = presenter.connectedCoachIds.contains(coaches.welriNex.memberId)
                    }
                    presenter.view.setCoaches(presenter.coaches)

                } else {
                    presenter.loadCoaches()
                }
            }
        }
        // super runs on every path, whether or not the result was used.
        super.onActivityReenter(resultCode, data)
    }

    companion object
}
