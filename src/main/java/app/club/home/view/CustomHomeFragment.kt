/*
 * Shows the club home screen: a grid of tiles, a background image or colour with an optional
 * tinted overlay, and a club-switcher button, all driven by ClubChsPresenter through the ChsView
 * callbacks. The fragment is injected in onCreate, and onViewCreated builds the grid and adapter
 * before registering itself as the presenter's view, so presenter callbacks find the adapter
 * ready. onResume chooses the switcher's visibility, binds the club home and subscribes a
 * RetryAction to sync-state changes, while onPause clears every presenter subscription. Banner
 * links open as web pages, optionally rewritten into an auto-login URL first.
 */
package app.club.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base3.SystemUiActivity
import app.club.home.presenter.ClubChsPresenter
import app.club.home.presenter.RetryAction
import app.home.tiles.ChsTileItem
import app.common.image.loader.ImageQuality
import app.common.image.loader.ThumbnailLoader
import app.core.di.support.ComponentFactory
import app.di.component.AppComponent
import app.core.list.ListItem
import app.userprofile.UserProfileManager as UserDetails
import app.base2.BaseApplication
import app.core.view.ViewUtils
import app.intent.IntentLauncher
import app.navigation.community.CommunityScreen
import app.res.ViewIds
import app.sync4.SyncBus
import velrato.android.virtuagym.pro.pft.R
import java.util.ArrayList
import javax.inject.Inject

class CustomHomeFragment : Fragment(), ClubChsPresenter.ChsView, CommunityScreen {
    @Inject
    lateinit var presenter: ClubChsPresenter
    @Inject
    lateinit var imageLoader: ThumbnailLoader
    @Inject
    lateinit var externalActionHandler: IntentLauncher

    lateinit var adapter: HomeAdapter
    /**
     * Set only by enableTransparentStatus and disableTransparentStatus and read through
     * isTransparentStatusEnabled; disabling leaves the system UI as it was.
     */
    private var transparentStatus = false

    @JvmField var spanCount = 2
    /**
     * Last list passed to showTiles, kept so setTextColor can walk the tiles by adapter position.
     */
    private var items: List<ListItem> = ArrayList()

    /**
     * Makes the overlay visible, then applies colour and alpha; for example, alpha 0.5 leaves the
     * overlay half transparent over the background image.
     */
    override fun setBackgroundOverlay(color: Int, alpha: Float) {
        requireView().findViewById<View>(ViewIds.bg_overlay).apply {
            ViewUtils.show(this)
            requireView().findViewById<View>(ViewIds.bg_overlay).setBackgroundColor(color)
            requireView().findViewById<View>(ViewIds.bg_overlay).alpha = alpha
        }
    }

    fun disableTransparentStatus() {
        transparentStatus = false
    }

    override fun setTitle(title: String) {
        // We're not using the title for this club home screen.
    }

    override fun setBackgroundResource(resId: Int) {
        requireView().findViewById<ImageView>(ViewIds.screen_bg_image).apply {
            ViewUtils.show(this)
            imageLoader.load(resId).centerCrop2().into(requireView().findViewById<ImageView>(ViewIds.screen_bg_image))
        }
    }

    override fun clearBackgroundImage() {
        requireView().findViewById<ImageView>(ViewIds.screen_bg_image).apply {
            ViewUtils.hide(this)
        }
    }

    fun enableTransparentStatus() {
        transparentStatus = true
        (activity as SystemUiActivity?)?.setSystemUI(SystemUiActivity.SystemUiDisplayOption.TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        // Can be called before the presenter has been injected
        if (::presenter.isInitialized) {
            presenter.trackScreen()
        }
    }

    /**
     * hideProgress and showEmptyState only toggle the club-switcher button's visibility.
     */
    override fun hideProgress() {
        requireView().findViewById<ImageView>(ViewIds.switch_club).apply {
            ViewUtils.hide(this)
        }
    }

    override fun showTiles(items: List<ListItem>) {
        this.items = items
        adapter.setItems(items)
    }

    override fun setBackgroundColor(color: Int) {
                requireView().findViewById<ConstraintLayout>(ViewIds.screen_container).setBackgroundColor(color)

    }

    /**
     * With openExternally true, the link first goes through BaseApplication.buildAutologinUrl with
     * the activity; in both cases it is opened with the launcher's context.
     */
    override fun showBanner(appLink: String, openExternally: Boolean) {
        var appLink = appLink
        if (openExternally) {
            appLink = BaseApplication.buildAutologinUrl(activity, appLink)
        }
        IntentLauncher.openWebPage(externalActionHandler.context, appLink)
    }

    override fun hideBackgroundOverlay() {
        requireView().findViewById<View>(ViewIds.bg_overlay).apply {
            ViewUtils.hide(this)
        }
    }

    fun onBannerChanged(position: Int) {
    }

    fun onBannerSelected(position: Int) {
    }

    fun isTransparentStatusEnabled(): Boolean {
        return transparentStatus
    }

    /**
     * The given value becomes the grid's column count, and every tile whose viewType equals
     * Int.MAX_VALUE - 1 has its visible flag recomputed.
     */
    override fun setTextColor(color: Int) {
        spanCount = color
        (requireView().findViewById<RecyclerView>(ViewIds.list).layoutManager as GridLayoutManager).spanCount = spanCount
        requireView().findViewById<RecyclerView>(ViewIds.list).invalidate()
        for ((position, item) in items.withIndex()) {
            if (item.viewType == Int.MAX_VALUE - 1) {
                // A tile is hidden only in the first column: with spanCount 2, position 3 gives 3
                // % 2 = 1 and stays visible, while position 4 gives 0 and is hidden.
                val visible = position % spanCount != 0
                // Only update if necessary...
                if ((item as ChsTileItem).visible != visible) {
                    item.visible = visible
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    fun scrollListToTop() {
        // Does nothing when the fragment has no view yet or the list view is absent.
        view?.findViewById<RecyclerView>(ViewIds.list)?.scrollToPosition(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentFactory.createFragmentComponent<AppComponent>(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_custom_home_screen, container, false)
        return view
    }

    override fun onPause() {
        super.onPause()
        // Dropping all presenter subscriptions stops sync-state handling while paused; onResume
        // adds a fresh RetryAction subscription, so each resume holds one.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        val user = presenter.clubTracker.loadCurrentProfile()
        // The switcher is shown when the profile has more than one club or plans are accessible,
        // unless userDetails reports the test account; a single club without plans hides it.
        if ((user.clubIds.size > 1 || presenter.clubFeatures.isPlansAccessible) && !presenter.userDetails.isAppleTestAccount()) {
            presenter.view.showEmptyState()
        } else {
            presenter.view.hideProgress()
        }
        presenter.bindClubHome()
        // The subscription joins the same set that onPause clears.
        presenter.subscriptions.add(presenter.tracker.subscribe(SyncBus.syncStateSubject, RetryAction(presenter)))
        presenter.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keep the club switcher below the status bar
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when no such resource exists, and then the switcher keeps its
        // layout margin.
        if (resourceId > 0) {
            val layoutParams = (requireView().findViewById<ImageView>(ViewIds.switch_club).layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.topMargin = resources.getDimensionPixelSize(resourceId)
            requireView().findViewById<ImageView>(ViewIds.switch_club).layoutParams = layoutParams
        }
        // The grid starts with spanCount columns, 2 unless setTextColor has already changed it.
        val mLayoutManager = GridLayoutManager(activity, spanCount)
        mLayoutManager.spanSizeLookup = HomeSpanSizeLookup(this)
        requireView().findViewById<RecyclerView>(ViewIds.list).layoutManager = mLayoutManager
        adapter = HomeAdapter(TileClickListener(this))
        requireView().findViewById<RecyclerView>(ViewIds.list).adapter = adapter

        requireView().findViewById<ImageView>(ViewIds.switch_club).apply {
            setOnClickListener(NavigateClickListener(this@CustomHomeFragment))
        }

        // Registered last, after the adapter exists, because showTiles writes into the adapter;
        // onResume, which runs later, calls the presenter's view directly.
        presenter.view = this
    }

    override fun setBackgroundImage(thumbUrl: String) {
        requireView().findViewById<ImageView>(ViewIds.screen_bg_image).apply {
            ViewUtils.show(this)
            imageLoader.loadThumbnail(thumbUrl, ImageQuality.IMAGE_ZOOM_THUMB_1280_1280).centerCrop2().into(requireView().findViewById<ImageView>(ViewIds.screen_bg_image))
        }
    }

    override fun showError(appLink: String) {
        // Errors are shown by opening the given link in a custom tab, not inside this layout.
        externalActionHandler.openCustomTab(appLink)
    }

    override fun showEmptyState() {
        requireView().findViewById<ImageView>(ViewIds.switch_club).apply {
            ViewUtils.show(this)
        }
    }

    companion object
}
