/*
 * Shows a list of notifications with pull-to-refresh and acts as the presenter's view, turning its
 * callbacks into changes to the list, the empty-state panel and the refresh spinner. onCreate
 * builds the presenter by hand from the activity component, then sets up the toolbar, system bars
 * and list. It assigns presenter.view before calling loadNotifications so the callbacks have a
 * target. A mark-viewed operation is subscribed into the presenter's subscriptions, which onPause
 * clears, and onResume reports a screen view to the tracker.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.view

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.view.ViewUtils
import app.rx.ErrorLogger
import app.analytics.AnalyticsScreen
import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import app.notification.NotificationModule
import app.notification.NotificationQueryBase
import app.notification.store.NotificationMarkViewed
import app.notification2.Notification
import app.notification2.NotificationMapper
import app.di.component.AccessComponentImpl
import app.notification.presenter.NotificationCenterPresenter
import app.notification.view.NotificationAdapter
import app.notification.view.NotificationRefreshListener

import velrato.android.common.presentation.widget.nocontent.NoContentView
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.virtuagym.pro.pft.R

class NotificationCenterActivity : SystemUiActivity(),
        NotificationCenterPresenter.NotificationCenterView {

    lateinit var presenter: NotificationCenterPresenter
    lateinit var adapter: NotificationAdapter

    /**
     * Reports the view as active unconditionally, whatever the lifecycle state.
     */
    override fun isActive(): Boolean {
        return true
    }

    /**
     * scrollToPosition jumps straight to the first item without a smooth-scroll animation.
     */
    fun scrollToTop() {
        findViewById<RecyclerView>(R.id.list).scrollToPosition(0)
    }

    override fun showEmptyState(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden panel takes no layout space; the icon and text
        // below are set on every call, whether the panel is shown or hidden.
        findViewById<NoContentView>(R.id.no_content).visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<NoContentView>(R.id.no_content).setContent(R.drawable.ic_no_notifications, R.string.no_notifications_yet)
    }

    override fun showNotifications(notifications: List<Notification>) {
        // Replaces the whole list, then asks for a full rebind, so no per-item change animations
        // run.
        adapter.notifications = notifications
        adapter.notifyDataSetChanged()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit transition applies to this screen closing and slides
        // it out to the right.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun hideRefreshing() {
        findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
    }

    override fun showRefreshing() {
        findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_notification_center)

        // The cast throws ClassCastException if the factory returns any other component type.
        val component = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        // Each dependency is assigned inside apply before the presenter is used, so
        // loadNotifications below finds them set.
        presenter = NotificationCenterPresenter().apply {
            lifecycle = component.lifecycleProvider.get()
            notificationRepository = NotificationQueryBase().apply { mapper = NotificationMapper() }
            notificationCache = NotificationModule()
            syncWorkerManager = component.createSyncWorkerManager()
            tracker = component.createPreferenceStore()
        }

        adapter = NotificationAdapter()

        setSupportActionBar(findViewById<BrandAwareToolbar>(R.id.toolbar))
        supportActionBar?.setTitle(R.string.notification_center_title)
        val view = findViewById<BrandAwareToolbar>(R.id.toolbar)
        displayBackArrow(view)
        ViewUtils.applyStatusBarPadding(findViewById<BrandAwareToolbar>(R.id.toolbar))
        ViewUtils.attachToolbarScroll(findViewById<RecyclerView>(R.id.list), findViewById<BrandAwareToolbar>(R.id.toolbar))
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, findViewById<ConstraintLayout>(R.id.screen_container))
        // The listener is given this activity, so a swipe can reach the presenter and the refresh
        // callbacks through it.
        findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(NotificationRefreshListener(this))

        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this)
        // This second adapter replaces the one from above and is the instance bound to the list,
        // so showNotifications feeds it.
        adapter = NotificationAdapter()
        findViewById<RecyclerView>(R.id.list).adapter = adapter
        ViewUtils.applyNavigationBarPadding(findViewById<RecyclerView>(R.id.list))

        // The view must be set before loadNotifications, because results come back through
        // showNotifications, showEmptyState and the refresh methods.
        presenter.view = this
        presenter.loadNotifications()

        // Success is ignored and errors go to ErrorLogger; keeping the subscription in
        // presenter.subscriptions ties it to the clear in onPause.
        presenter.subscriptions.add(
                NotificationMarkViewed().asSingle().subscribe({ }, ErrorLogger())
        )
    }

    override fun onPause() {
        super.onPause()
        // Empties the presenter's subscription set, including the mark-viewed one added in
        // onCreate.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        // isActive is always true here, so tracking runs on every resume.
        if (presenter.view.isActive()) {
            presenter.tracker.trackScreen(AnalyticsScreen.NOTIFICATION_CENTER)
        }
    }

    companion object
}
