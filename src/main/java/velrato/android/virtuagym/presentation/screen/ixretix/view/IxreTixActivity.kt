/*
 * Shows search results in a tabbed pager and acts as the presenter's Host. onCreate sets the
 * layout, injects the presenter, sets up the views, and only then sets itself as the host. Between
 * onResume and onPause, group and user selection actions are subscribed on the presenter's
 * subscription set. The presenter reports back through isSelectMode and sendResult, and every
 * finish plays a slide-out animation.
 */
package velrato.android.virtuagym.presentation.screen.ixretix.view

import android.os.Bundle
import app.analytics.AnalyticsScreen
import app.core.view.ViewUtils
import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.social.search.bus.IxreTixBus
import app.ixretix.tab.SearchTab as IxreTixType
import app.ixretix.view.IxreTixBarClickListener
import app.ixretix.view.IxreTixPagerAdapter
import app.ixretix.view.IxreTixQueryListener
import app.ixretix.results.GroupItemSelectedAction
import app.ixretix.results.IxreTixPresenter
import app.ixretix.results.UserItemSelectedAction
import app.user.search.UserSearchEvents
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.activity_social_search.*
import javax.inject.Inject

class IxreTixActivity : SystemUiActivity(), IxreTixPresenter.Host {

    @Inject
    lateinit var presenter: IxreTixPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout has to be set before the synthetic view references below, such as search_bar
        // and pager, are read.
        setContentView(R.layout.activity_social_search)

        val component = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        component.inject(this)

        search_bar.setOnQueryTextChangedListener(IxreTixQueryListener(this))

        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle(R.string.search)
        displayBackArrow(toolbar)
        ViewUtils.applyStatusBarPadding(toolbar)

        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        // Set the results adapter
        val showOnlyGroupsAllowedToPost = intent.getBooleanExtra(EXTRA_SHOW_ONLY_GROUPS_ALLOWED_TO_POST, false)
        pager.adapter = IxreTixPagerAdapter(this, supportFragmentManager, showOnlyGroupsAllowedToPost)

        // The adapter is set first, so the tabs are built from the adapter's pages.
        tab_layout.setupWithViewPager(pager)

        // Set the initial active tab
        val selectedTab = intent.getSerializableExtra(EXTRA_SELECTED_TAB) as IxreTixType?
        if (selectedTab == IxreTixType.MEMBER) {
            pager.currentItem = 0
        } else if (selectedTab == IxreTixType.GROUP) {
            pager.currentItem = 1
        }

        fab.setOnClickListener(IxreTixBarClickListener(this))
        ViewUtils.hide(fab)

        // The host is set last, once the views exist and the activity is ready for callbacks.
        presenter.host = this
    }

    override fun onPause() {
        super.onPause()

        // Clearing drops both selection subscriptions. onResume adds them again, so selection
        // actions run only while the activity is resumed.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        presenter.subscriptions.add(presenter.searchBus.subscribe(IxreTixBus.itemsRelay, GroupItemSelectedAction(presenter)))
        presenter.subscriptions.add(presenter.repository.subscribe(UserSearchEvents.userSelections, UserItemSelectedAction(presenter)))

        // Tracking runs on every resume, so coming back to this screen records it again.
        presenter.tracker.trackScreen(AnalyticsScreen.SOCIAL_SEARCH)
    }

    override fun sendResult(itemJson: String, resultCode: Int) {
        // The launching intent is reused as the result, so its original extras, such as the
        // selected tab, go back together with the item JSON.
        val result = intent
        result.putExtra("extra_social_search_item", itemJson)
        setResult(resultCode, result)
        // This goes through the overridden finish, so the result path also plays the exit
        // animation.
        finish()
    }

    override fun isSelectMode(): Boolean {
        // A missing extra means false, which is not select mode.
        return intent.getBooleanExtra(EXTRA_IS_STARTED_FOR_RESULT, false)
    }

    override fun finish() {
        super.finish()

        // The transition is applied after super.finish(), so every way of closing the screen
        // slides out to the right.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    companion object {

        private const val EXTRA_IS_STARTED_FOR_RESULT = "extra_is_started_for_result"
        private const val EXTRA_SELECTED_TAB = "extra_selected_tab"
        private const val EXTRA_SHOW_ONLY_GROUPS_ALLOWED_TO_POST = "extra_show_only_groups_allowed_to_post"
    }
}
