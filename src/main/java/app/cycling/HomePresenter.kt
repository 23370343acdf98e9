/*
 * Acts as the presenter behind the home screen, working through a `HomeView` that the caller
 * assigns. It tracks whether that view is resumed and rebuilds the navigation fab's tab list on
 * each resume. It turns a successful activity-editor result into a saved activity and then a
 * calendar entry. It listens to two deep-link event streams until the view is destroyed. `view`
 * and the injected `lateinit` fields must be assigned before any method runs; reading one earlier
 * throws `UninitializedPropertyAccessException`.
 */
package app.cycling

import android.app.Activity
import android.content.Intent
import activity.db.ActivityRepository as ActivityDataRepository
import activity.editable.ActivityEditableData
import app.activity.origin.ActivityEditor
import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeHolder
import app.ble.gatt.BluetoothController
import app.cache.holder.CacheHolder
import app.community.groups.adapter.CommunityGroupsFragment
import app.units.Timestamp
import app.diary.item.DiaryModifiedActivitiesData
import app.sync.googlefit.GoogleFitActivitySyncTask
import app.home.tabs.HomeTab
import app.home.tabs.HomeTabsInteractor
import app.common.image.loader.ThumbnailLoader
import app.deeplink.Navigator as ActivityNavigator
import app.club.mapper.ClubFeatureFlags
import app.message.data.MessageRepository
import app.zallafen.go.device.ZallaFenGoCommandFactory
import app.zallafen.go.device.ZallaFenGoDevice
import app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneCommandFactory
import app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneDevice
import app.devices.neohealthpulse.ZallaFenPulseDevice
import app.pro.becomepro.interactor.ProIabInteractor
import app.common.di.ResourceResolver
import app.sync.state.ConnectionState
import app.sleep.service.SyncServiceLauncher
import app.abuse.BlockedUserStore as UserBlockRepository
import app.sync4.SyncBus
import app.core.view.subscribe
import app.core.view.wrap
import app.sync.worker.SyncTaskScheduler
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import rx.subscriptions.CompositeSubscription
import rx.Observable
import rx.functions.Action1
import app.audio.listener.ReminderConfig
import app.deeplink.NavigationEvents
import app.wifi.connect.WifiConnectController

class HomePresenter : LifecycleScopeHolder() {

    /**
     * Dependencies are assigned from outside after construction, and each type is used as
     * declared. Of these, only the navigation fab, pro-purchase and activity-editor interactors
     * are read in this package.
     */
    lateinit var userPreferences: GoogleFitActivitySyncTask
    lateinit var trackingInteractor: CacheHolder
    lateinit var proIabInteractor: ProIabInteractor
    lateinit var editableDataSaveInteractor: ActivityEditor
    lateinit var bluetoothController: BluetoothController
    lateinit var scheduleInteractor: ActivityNavigator
    lateinit var zallaFenGoController: ZallaFenGoCommandFactory
    lateinit var zallaFenOneController: ZallaFenOneCommandFactory
    lateinit var zallaFenGo: ZallaFenGoDevice
    lateinit var zallaFenOne: ZallaFenOneDevice
    lateinit var resourceRetriever: ResourceResolver
    lateinit var imageLoader: ThumbnailLoader
    lateinit var clubRepository: ClubFeatureFlags
    lateinit var contentRepository: ZallaFenPulseDevice
    lateinit var networkStatus: ConnectionState
    lateinit var messageRepository: MessageRepository
    lateinit var blockUserRepository: UserBlockRepository
    lateinit var activityDataRepository: ActivityDataRepository
    lateinit var dataStore: SyncServiceLauncher
    lateinit var navigationFabInteractor: HomeTabsInteractor
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var syncTaskScheduler: SyncTaskScheduler
    lateinit var sessionStore: SyncBus
    lateinit var merakiInteractor: WifiConnectController
    lateinit var virtualCyclingController: ReminderConfig

    /**
     * Holds only the two deep-link subscriptions. `clear()` unsubscribes and drops them but leaves
     * the composite usable, so `subscribeToNavigationEvents` can add new ones after
     * `onViewDestroyed`.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Set to true by `onViewResumed` and to false by `onViewPaused`.
     */
    var isVisible: Boolean = false

    interface HomeView {
        fun showMessage(message: String)
        fun showSnackbar(message: String)
        fun collapseFabMenu()
        fun showTitle(title: String)
        fun showNavigationFabItems(items: List<HomeTab>)
        fun hideProgress()
        fun hideLoading()
        fun resetView()
        fun showNavigationFab()
        fun getNavigationFabState(): CommunityGroupsFragment
        fun showCalendar(calendarData: CalendarWidget.Data)
        fun isInForeground(): Boolean
        fun getActivityData(): Timestamp
        fun showConnecting(message: String)
        fun hideConnecting()
        fun showError(message: String)
    }

    lateinit var view: HomeView

    /**
     * A null date does nothing. Otherwise the date and `forceExpand` (false unless given) are
     * packed into one `CalendarWidget.Data` for the view.
     */
    fun showCalendarEvent(activityDate: DiaryModifiedActivitiesData?, forceExpand: Boolean = false) {
        activityDate?.let {
            val calendarData = CalendarWidget.Data(activityDate, forceExpand)
            view.showCalendar(calendarData)
        }
    }

    fun onViewPaused() {
        isVisible = false
        // Pausing also closes the fab menu, so the screen comes back with it collapsed.
        view.collapseFabMenu()
    }

    fun onViewResumed() {
        isVisible = true
        // The interactor's add* steps each append one tab when it is available; the chain
        // follows the HomeTab order. The QR scanner's tab waits for the device's eligibility.
        navigationFabInteractor.checkQrEligibility().subscribe {
            val tabs = with(navigationFabInteractor) {
                // The innermost call runs first: workouts, then activities, progress, QR scanner
                // and heart rate, each receiving the list the previous step returned.
                addHeartRateTab(addQrScannerTab(addProgressTab(addActivitiesTab(addWorkoutsTab(ArrayList<HomeTab>())))))
            }
            view.showNavigationFabItems(tabs)
        }
    }

    fun onEditableDataResult(resultCode: Int, data: Intent?) {
        // A cancelled result or a missing intent leaves the view untouched and saves nothing.
        if (data != null && resultCode == Activity.RESULT_OK) {
            view.resetView()
            // The cast throws if the extra is absent or holds another type.
            val fullActivityData = data.getSerializableExtra("extra_editable_data") as ActivityEditableData
            // An activity with no planned time is saved for the current moment.
            val eventTimestamp = fullActivityData.flowConfig.plannedFor ?: Timestamp.now()
            // When the save emits, the created activity's `plannedFor` is asserted non-null with
            // `!!`, wrapped with the values 7 and 1, and shown through `showCalendarEvent` without
            // forcing expansion.
            subscribe(wrap(editableDataSaveInteractor.createNewActivity(fullActivityData, eventTimestamp)), { activity ->
                val newActivityData = DiaryModifiedActivitiesData(activity.plannedFor!!, 7, 1)
                showCalendarEvent(newActivityData)
            })
        }
    }

    /**
     * The deep links' events: the virtual cycling link (primarySubject) joins the cycling Wi-Fi through
     * VirtualCyclingConnector, the gym Wi-Fi link (secondarySubject) the club's Wi-Fi through
     * WifiSetupAction; [onViewDestroyed] ends both.
     */
    @Suppress("UNCHECKED_CAST")
    fun subscribeToNavigationEvents() {
        // Every call adds a fresh pair of subscriptions. Calling this twice before
        // `onViewDestroyed` delivers each event twice.
        subscriptions.add(NavigationEvents.primarySubject.subscribe(VirtualCyclingConnector<Any>(this) as Action1<Void>))
        subscriptions.add((NavigationEvents.secondarySubject as Observable<Int>).subscribe(WifiSetupAction<Any>(this)))
    }

    fun onViewDestroyed() {
        subscriptions.clear()
    }

    /**
     * The view is reset first, so the calendar is shown on the cleared screen.
     */
    fun redirectToCalendar(redirecData: CalendarWidget.Data) {
        view.resetView()
        view.showCalendar(redirecData)
    }

    companion object {
        /** The view, as the Wi-Fi and cycling listeners read it. */
        @JvmStatic
        fun getView(presenter: HomePresenter): HomeView = presenter.view
    }
}
