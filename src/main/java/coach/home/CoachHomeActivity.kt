/*
 * Hosts the coach home screen: a bottom navigation bar whose tabs drive a non-swipeable view pager
 * of fragments. The injected presenter supplies the tab list and calls back into this activity
 * through its view callback, which is attached at the end of onCreate. On each resume the activity
 * schedules a sync and rebuilds the tabs and pager only when the primary club differs from the
 * presenter's selectedId. Finishing is routed through the presenter's view, so back presses close
 * an open fab menu or return to the first tab before the activity closes.
 */
package coach.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager
import app.core.di.support.ComponentFactory as ComponentInjector
import app.di.component.AccessComponentImpl
import app.base2.BaseApplication
import app.account.data.CursorUtils
import app.base3.SystemUiActivity.SystemUiDisplayOption
import velrato.android.common.presentation.widget.fab.BrandAwareFabMenu
import app.core.view.ViewUtils
import app.sync.worker.SyncTaskScheduler
import app.sync.flow.FitnessSyncType
import app.base.activity.BaseUserActivity
import app.coach.clients.view.listeners.ElriTecListFragment as CoachHomeClientListFragment
import coach.library.view.CoachHomeLibraryFragment
import velrato.android.virtuagym.presentation.widget.bottomnavigation.BottomNavigationBar
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.NavItem
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class CoachHomeActivity : BaseUserActivity(), MembershipScreenModel.MembershipScreenCallback, AHBottomNavigation.OnTabSelectedListener {
  @Inject
  lateinit var presenter: MembershipScreenModel

  @Inject
  lateinit var syncWorkerManager: SyncTaskScheduler

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_coach_home)

    // Injection runs after setContentView, and the lateinit fields are only usable from here on.
    val accessComponent = ComponentInjector.createActivityComponent<AccessComponentImpl>(this)
    accessComponent.inject(this)

    setSystemUI(SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
    setNavigationBarColor(R.color.white, findViewById<ConstraintLayout>(R.id.root_view))
    window.navigationBarColor = ContextCompat.getColor(this, R.color.white)

    setupViewPager()

    ViewUtils.applyNavigationBarPadding(findViewById<LinearLayout>(R.id.bottom_navigation_holder))
    findViewById<BottomNavigationBar>(R.id.bottom_navigation).setForceTint(true)
    findViewById<BottomNavigationBar>(R.id.bottom_navigation).setBehaviorTranslationEnabled(false)
    findViewById<BottomNavigationBar>(R.id.bottom_navigation).setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
    findViewById<BottomNavigationBar>(R.id.bottom_navigation).setDefaultBackgroundColor(Color.TRANSPARENT)
    findViewById<BottomNavigationBar>(R.id.bottom_navigation).setOnTabSelectedListener(this)

    // Runs after setupViewPager, so the adapter starts with an empty fragment manager and builds
    // its pages from navItems.
    removeAllFragments()

    // Set last, so presenter callbacks can only reach a fully initialised activity.
    presenter.view = this
  }

  //region Removing all old Navigation Settings

  fun removeAllFragments() {
    supportFragmentManager.let { fm ->
      fm.fragments.forEach { fragment ->
        fm.beginTransaction().remove(fragment).commitNow() // synchronously remove every fragment
      }
    }
  }

  //endregion

  lateinit var homeAdapter: HomePagerAdapter

  inner class HomePagerAdapter(val fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
      return findOrCreateFragment(position)!!
    }

    /**
     * Prefers a fragment the manager already holds at that index, and otherwise falls back to
     * navItems with the index clamped to the last item. For example, with 4 nav items, position 6
     * uses navItems[3].
     */
    private fun findOrCreateFragment(position: Int): Fragment? {
      var foundFragment: Fragment? = null
      val fragments = fm.fragments
      if (fragments.isNotEmpty() && position < fragments.size) {
        fragments[position]?.let {
          foundFragment = it
        }
      }

      return foundFragment
          ?: //            if it was impossible to find the fragment from the fragment manager, let's return it from the items list
          navItems[Math.min(navItems.size - 1, position)].fragment
    }

    /**
     * Leaving this empty means saved pager state is discarded, so pages are always rebuilt from
     * the current navItems.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
      // The previous pager state is intentionally not restored
    }

    /**
     * setItems does not notify the adapter, so a changed tab list only appears after
     * setupViewPager builds a new adapter.
     */
    override fun getCount(): Int = navItems.size
  }

  fun setupViewPager() {
    homeAdapter = HomePagerAdapter(supportFragmentManager)
    findViewById<AHBottomNavigationViewPager>(R.id.pager).adapter = homeAdapter

    // Keeps up to five pages on each side alive, and with paging disabled only the tab bar can
    // change pages.
    findViewById<AHBottomNavigationViewPager>(R.id.pager).offscreenPageLimit = 5
    findViewById<AHBottomNavigationViewPager>(R.id.pager).setPagingEnabled(false)
  }

  var navItems: List<NavItem> = listOf()

  /**
   * True when the first tab is showing; finish uses this to decide whether to actually close.
   */
  override fun isEmpty(): Boolean = findViewById<BottomNavigationBar>(R.id.bottom_navigation).currentItem == 0

  override fun setItems(navItems: List<NavItem>) {
    findViewById<BottomNavigationBar>(R.id.bottom_navigation).removeAllItems()
    this.navItems = navItems
    findViewById<BottomNavigationBar>(R.id.bottom_navigation).addItems(navItems)
  }

  /**
   * Moves the pager and the bar together without animation so they never show different tabs.
   */
  override fun setPosition(position: Int) {
    findViewById<AHBottomNavigationViewPager>(R.id.pager).setCurrentItem(position, false)
    findViewById<BottomNavigationBar>(R.id.bottom_navigation).setCurrentItem(position, false)

  }

  override fun onBack() {
    // Selects the last tab. For example, with 4 items the position is 3.
    val lastPosition = findViewById<BottomNavigationBar>(R.id.bottom_navigation).getItemsCount() - 1
    findViewById<AHBottomNavigationViewPager>(R.id.pager).setCurrentItem(lastPosition, false)
    findViewById<BottomNavigationBar>(R.id.bottom_navigation).setCurrentItem(lastPosition, false)
  }

  override fun onRetry() {
     // Close fab menu

    if (navItems.isEmpty()) {
      return
    }
    (navItems[0].fragment as CoachHomeClientListFragment?)?.view?.findViewById<BrandAwareFabMenu>(R.id.fab_collapsed)?.close(false)

  }

  /**
   * True only when the first tab's client list fab menu is both visible and opened.
   */
  override fun isSelected(): Boolean = if (navItems.isEmpty()) {
    false
  } else {
    val fragment = navItems[0].fragment as CoachHomeClientListFragment?
    fragment != null
        && fragment.view!!.findViewById<BrandAwareFabMenu>(R.id.fab_collapsed).visibility == View.VISIBLE
        && fragment.view!!.findViewById<BrandAwareFabMenu>(R.id.fab_collapsed).isOpened
  }

  override fun showLoading() {
    // Calls the base finish directly, because this class's own finish would route back through the
    // presenter.
    super.finish()
  }

  override fun hideLoading() {
    findViewById<BottomNavigationBar>(R.id.bottom_navigation).setCurrentItem(0, true)
  }

  override fun showError() {
    findViewById<AHBottomNavigationViewPager>(R.id.pager).setCurrentItem(0, false)
    findViewById<BottomNavigationBar>(R.id.bottom_navigation).setCurrentItem(0, false)
  }

  /**
   * Returning true accepts every tab change. The guard covers selections that arrive before
   * injection.
   */
  override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
    if (!::presenter.isInitialized) {
      return true
    }

    // Clamps to the bar's last index. For example, position 5 with 3 items becomes 2.
    val newPosition = Math.min(position, findViewById<BottomNavigationBar>(R.id.bottom_navigation).getItemsCount() - 1)

    presenter.setPosition(newPosition)
    presenter.select(wasSelected, newPosition)
    return true
  }

  override fun onResume2() {
    removeAllFragments()
    // Set up viewpager and fragment adapter to display the correct fragments based on the tabs that are shown.
    setupViewPager()
  }

  /**
   * Back handling in order: an open fab menu is closed first; on the first tab the activity
   * closes; on any other tab the bar jumps to tab 0.
   */
  override fun finish() {
    with(presenter) {
      if (view.isSelected()) {
        view.onRetry()
      } else if (view.isEmpty()) {
        view.showLoading()
      } else {
        view.hideLoading()
      }
    }
  }

  override fun onResume() {
    super.onResume()

    // Each resume schedules a foreground sync, paired with the background sync queued in onPause.
    syncWorkerManager.enqueueSyncTask(FitnessSyncType.FROM_BACKGROUND_SYNC.type)

    presenter.run {
      val clubId = BaseApplication.appPrefs.primaryClubId

      // Tabs are rebuilt only when the primary club differs from the presenter's stored selection.
      if (selectedId != clubId) {
        // client list, schedule (only if enabled for the club), library and account
        navItems = homeScreenTabsInteractor.getNavItems()

        view.run {
          // setItems must run before onResume2 so the new adapter's getCount and fallback
          // fragments see the new list.
          setItems(navItems)
          onResume2()
        }

        // A negative selectedId opens the first tab; otherwise the last tab is opened.
        if (selectedId < 0) {
          view.showError()
        } else {
          view.onBack()
        }

        // Recording the club here stops later resumes from rebuilding the same tabs.
        selectedId = clubId
      }

      // Launched on every resume, whether or not the tabs were rebuilt.
      scope.launch {
        CoachHomeResumeCoroutine(this@run).resume()
      }
    }

     }

  override fun onPause() {
    super.onPause()

    syncWorkerManager.enqueueSyncTask(FitnessSyncType.TO_BACKGROUND_SYNC.type)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // A successful club switch is only logged here; the tabs change on the next onResume, when
      // primaryClubId no longer matches selectedId.
      REQUEST_SWITCH_CLUB -> {
        if (resultCode == Activity.RESULT_OK) {
          CursorUtils.logBreadcrumb("User has switched club")
        }

      }
      REQUEST_USER_BROWSER_LIBRARY -> {
        if (resultCode == Activity.RESULT_OK) {
          // Forwards the result to every library fragment among the current tabs.
          navItems.forEach {
            val fragment = it.fragment
            if (fragment is CoachHomeLibraryFragment) {
              fragment.presenter.onActivityResult(resultCode, data)
            }
          }

        }

      }
      // There is no resultCode check here; any returned URI is passed to the client list presenter
      // for import.
      CONTACT_PICKER_RESULT -> if (data?.data != null) {
        data.data?.let { contactUri ->

          val fragment = presenter.clientListCoachHomeFragment
          fragment?.presenter?.let {
            it.importContact(contactUri)
          }
        }
      }
    }
  }

  /**
   * Request codes for activities started from this screen; onActivityResult tells results apart
   * only by these values, so they must stay distinct.
   */
  companion object {
    const val REQUEST_SWITCH_CLUB = 27
    const val REQUEST_USER_BROWSER_LIBRARY  = 31
    const val CONTACT_PICKER_RESULT = 13
  }

}
