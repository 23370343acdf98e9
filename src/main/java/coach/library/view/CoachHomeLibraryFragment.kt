/*
 * Shows the coach's library tab: a toolbar, workout and activity library cards, a tip card and a
 * client-limit notice, all driven by an injected CoachLibraryPresenter that calls back through the
 * CoachLibraryView methods. The presenter is injected in onViewCreated and given this fragment as
 * its view, so anything that runs earlier must check that it is initialized, as onEnterScreen
 * does. The home tabs call onEnterScreen, onFragmentShown and onLeaveScreen to track whether this
 * tab is active, while onResume and onPause reload and stop the library cards.
 */
package coach.library.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import app.di.component.AppComponent
import app.coach.library.home.CoachLibraryPresenter
import velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.view.ActivityLibraryCard
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view.WorkoutsLibraryCard
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard
import app.navigation.community.CommunityScreen
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject

class CoachHomeLibraryFragment : Fragment(), CoachLibraryPresenter.CoachLibraryView, CommunityScreen {

    /**
     * True from onEnterScreen or onFragmentShown until onLeaveScreen, and read back through
     * isCoachHome.
     */
    private var isTabActive: Boolean = false

    @Inject
    internal lateinit var presenter: CoachLibraryPresenter

    /**
     * Exposes the tab-active flag to the home tabs; only onFragmentShown, onLeaveScreen and
     * onEnterScreen change it.
     */
    override fun isCoachHome(): Boolean = isTabActive

    /**
     * The library scroll view is shown here and hidden by showClientLimitReached; like the other
     * view callbacks, this needs the view to exist, because view!! throws otherwise.
     */
    override fun hideEmptyState() {
        ViewUtils.show(view!!.findViewById<NestedScrollView>(R.id.scroll_view))
    }

    override fun showClientLimitReached() {
        ViewUtils.hide(view!!.findViewById<NestedScrollView>(R.id.scroll_view))
    }

    /**
     * Hides the locked-portal notice that showClientLimit makes visible.
     */
    override fun showLibrary() {
        ViewUtils.hide(view!!.findViewById<TextView>(R.id.portal_locked_text))
    }

    override fun setTitle(title: String) {

    }

    override fun onEnterScreen() {
        isTabActive = true

        // The toolbar can only be installed once the fragment is attached and its view is
        // inflated; the activity is cast to AppCompatActivity so the support action bar can be
        // used.
        if (activity != null && view != null) {
            (activity as AppCompatActivity).setSupportActionBar(view!!.findViewById<BrandAwareToolbar>(R.id.toolbar))
            (activity as AppCompatActivity).supportActionBar!!.setTitle(R.string.library)
            ViewUtils.attachToolbarScroll(view!!.findViewById<NestedScrollView>(R.id.scroll_view), view!!.findViewById<BrandAwareToolbar>(R.id.toolbar))
        }

        // The tab can be entered before onViewCreated has injected the presenter, so presenter
        // work is skipped until then; onResume makes the same load and tracking calls, so a resume
        // right after entering the tab repeats them.
        if (this::presenter.isInitialized) {
            presenter.clearClient()
            presenter.loadClientCount()
            presenter.trackScreenView()
        }
    }

    override fun onFragmentShown() {
        isTabActive = true
    }

    override fun onLeaveScreen() {
        isTabActive = false
    }

    fun onClientCountUpdated(count: Int) {

    }

    fun onClientCountError(errorCode: Int) {

    }

    override fun showTabTip() {
        // Dismissing the tip card is handed to the presenter.
        val dismissListener = object: TipCard.Listener {
            override fun onDismiss() {
                presenter.dismissTabTipCard()
            }
        }

        view!!.findViewById<TipCard>(R.id.coach_tip_card).setContent(resources.getString(R.string.library_tooltip_title),
                resources.getString(R.string.library_tab_tip_explanation), dismissListener)
        // The pointer icon inside the tip card is hidden on this tab.
        ViewUtils.hide(view!!.findViewById<TipCard>(R.id.coach_tip_card).findViewById<BrandAwareImageView>(R.id.pointer_icon))
    }

    override fun showClientLimit(count: Int) {
        ViewUtils.show(view!!.findViewById<TextView>(R.id.portal_locked_text))
        // The limit count is formatted into the freemium warning string.
        view!!.findViewById<TextView>(R.id.portal_locked_text).setText(resources.getString(R.string.freemium_warning_max_clients_for_coaching, count))
    }

    override fun showClientCount(count: Int) {
        // The count both picks the plural form and fills it in; in English, for example, 1 picks
        // the singular form and 3 the plural one.
        Toast.makeText(activity, resources.getQuantityString(R.plurals.activities_assigned_successfully, count, count), Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_coach_home_library, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Stops the workouts card's presenter subscriptions while paused; onResume calls refresh
        // on the card again.
        view!!.findViewById<WorkoutsLibraryCard>(R.id.club_workouts_card).presenter.subscriptions.unsubscribe()
    }

    override fun onResume() {
        super.onResume()

        presenter.loadClientCount()
        presenter.trackScreenView()

        view!!.findViewById<WorkoutsLibraryCard>(R.id.club_workouts_card).refresh()
        view!!.findViewById<ActivityLibraryCard>(R.id.activities_card).refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the fragment's component and injects the presenter; once presenter.view is set,
        // the presenter's callbacks can reach this fragment, whose view already exists at this
        // point.
        val appComponent = ComponentFactory.createFragmentComponent(this) as AppComponent
        appComponent.inject(this)
        presenter.view = this
    }
}
