/*
 * Shows the user's clubs in a list and wires the screen to an injected presenter. onCreate injects
 * dependencies, sets up the toolbar, list and floating button, and attaches itself as the
 * presenter's view. It then shows or hides the button depending on the presenter's club storage.
 * Each onResume starts a club load, and onPause clears the presenter's subscriptions so loads stop
 * while the screen is hidden.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.view

import app.di.component.AccessComponentImpl
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.di.support.ComponentFactory
import app.analytics.AnalyticsScreen
import app.rx.ErrorLogger
import app.core.view.addToolbarOffset
import app.core.view.gone
import app.core.view.invisible
import app.base3.SystemUiActivity
import app.club.cache.ClubEntity
import club.alravo.view.ClubItemClickListener
import club.alravo.view.ClubSwitcherAdapter
import club.alravo.view.ClubSwitcherAddClickListener
import club.alravo.presenter.ClubSwitcherPresenter
import club.alravo.presenter.ClubsLoadedAction
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_club_alravo.*

class ClubSwitcherActivity : SystemUiActivity(), ClubSwitcherPresenter.ClubSwitcherView {
    @Inject lateinit var presenter: ClubSwitcherPresenter
    @Inject lateinit var adapter: ClubSwitcherAdapter

    // Swaps in the whole list and redraws every row, because no item-level change is reported.
    override fun showClubs(items: List<ClubEntity>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so this exit animation replaces the default transition.
        this.overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    // Here showLoading and hideLoading only show or hide the fab.
    override fun showLoading() {
        fab.show()
    }

    override fun hideLoading() {
        fab.gone()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_club_alravo)

        // Must run before anything touches presenter or adapter, since lateinit properties throw
        // if read before injection.
        ComponentFactory.createActivityComponent<AccessComponentImpl>(this).inject(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.club_mine_list_title)
        displayBackArrow(toolbar)

        list.addToolbarOffset(toolbar)
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)
        list.layoutManager = LinearLayoutManager(this)
        adapter.listener = ClubItemClickListener(this)
        list.adapter = adapter

        fab.setOnClickListener(ClubSwitcherAddClickListener(this))
        // Starts invisible until the picker check below shows it or makes it gone.
        fab.invisible()

        // The view must be attached before showLoading or hideLoading are called through presenter.view.
        presenter.view = this

        // Show or hide the fab depending on the club features
        if (presenter.clubStorage.isClubPickerEnabled()) {
            presenter.view.showLoading()
        } else {
            presenter.view.hideLoading()
        }
    }

    public override fun onPause() {
        super.onPause()
        // Pairs with the add in onResume, so subscriptions do not pile up over repeated pause and
        // resume cycles.
        presenter.subscriptions.clear()
    }

    public override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning to the screen refreshes the list; errors go to
        // ErrorLogger.
        val subscription = presenter.clubs.loadClubs().subscribe(ClubsLoadedAction<Any>(presenter), ErrorLogger())
        presenter.subscriptions.add(subscription)

        // Tracked on every resume, not only when the activity is first created.
        presenter.analyticsTracker.trackScreen(AnalyticsScreen.CLUB_SWITCHER)
    }

    companion object
}
