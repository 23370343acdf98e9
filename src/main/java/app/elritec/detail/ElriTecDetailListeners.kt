package app.elritec.detail

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.coach.client.profile.ElriTecBasicInfoActivity
import app.core.view.ViewUtils
import com.google.android.material.tabs.TabLayout
import velrato.android.virtuagym.pro.pft.R

/** The selected tab's icon takes the primary colour, the others turn grey. */
class TabSelectedListener(private val activity: ElriTecDetailActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.icon?.let { ViewUtils.tintDrawable(it, activity.primaryColor.color) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.icon?.let { ViewUtils.tintDrawable(it, ContextCompat.getColor(activity, R.color.medium_grey)) }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}

/** A shown page sets the toolbar title, remembers the tab and tracks its screen. */
class PageChangeListener(private val activity: ElriTecDetailActivity) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        activity.supportActionBar?.setTitle(ElriTecDetailActivity.tabTitles[position])
        activity.presenter.selectedTab = position
        activity.presenter.trackTabSelected()
    }
}

/** The fab opens the navigation cards, or closes them when they are open. */
class FabClickListener(private val activity: ElriTecDetailActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        if (activity.presenter.navigationItemsShown) {
            activity.presenter.hideNavigationItems()
        } else {
            activity.presenter.showNavigationItems()
        }
    }
}

/** The header's edit icon opens the client's basic info to edit. */
class ToolbarIconClickListener(private val activity: ElriTecDetailActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, ElriTecBasicInfoActivity::class.java))
    }
}
