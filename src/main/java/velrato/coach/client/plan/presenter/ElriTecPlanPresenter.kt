/*
 * Drives the client plan screen: it refreshes the view on sync progress, errors and completion,
 * turns redirect data into a delayed confirmation message, and shows a tab tip when a preference
 * allows it. subscribeToSyncBus collects its subscriptions into one composite, and confirmations
 * run as coroutines in the inherited scope. Activity browser results enter through
 * onActivityResult, are resolved in a coroutine and come back as redirect data with diary view
 * type 7, taking the same path as other redirects.
 */
package velrato.coach.client.plan.presenter

import android.content.Intent
import app.activity.history.result.ActivityBrowserResultHandler
import app.activity.history.result.BookingEvent
import app.base2.BaseApplication
import app.base3.LifecycleScopeHolder
import app.tabtip.TabTipPrefsInteractor
import app.coach.activation.presenter.ElriTecSyncListener
import app.confirmation.format.ConfirmationDateFormatter
import app.diary.item.DiaryModifiedActivitiesData
import app.sync.worker.SyncTaskScheduler
import app.sync4.SyncBus
import app.userprofile.UserProfileManager
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ElriTecPlanPresenter : LifecycleScopeHolder() {

    @Inject lateinit var view: PlanView
    @Inject lateinit var syncBus: SyncBus
    @Inject lateinit var userDetails: UserProfileManager
    @Inject lateinit var tabTipPrefsInteractor: TabTipPrefsInteractor
    @Inject lateinit var syncWorkerManager: SyncTaskScheduler
    @Inject lateinit var confirmationTextFactory: ConfirmationDateFormatter
    @Inject lateinit var activityBrowserResultSimpleHelper: ActivityBrowserResultHandler

    /**
     * Collects the three subscriptions each subscribeToSyncBus call adds; repeated calls add more
     * rather than replacing them.
     */
    @JvmField val subscriptions = rx.subscriptions.CompositeSubscription()

    interface PlanView {

        fun showRedirectTarget(resultData: DiaryModifiedActivitiesData, hasFallenBackToDefaultTab: Boolean)
        fun hideConfirmation()
        fun showConfirmationText(text: String)
        fun showTabTip()
        fun hideTabTip()
        fun refreshData()
        fun refreshPlan()
        fun showEmptyState()
        fun showLoading()
    }

    /**
     * Progress and error events only refresh data, and the error itself is ignored; a finished
     * sync also refreshes the plan and rechecks the tab tip.
     */
    fun subscribeToSyncBus() {
        subscriptions.add(syncBus.subscribeIo(SyncBus.progressSubject) {
            view.refreshData()
        })
        subscriptions.add(syncBus.subscribeIo(SyncBus.errorSubject) { exception ->
            view.refreshData()
        })
        subscriptions.add(syncBus.subscribeIo(SyncBus.syncStateSubject, object : ElriTecSyncListener() {
            override fun onSyncFinished() {
                view.refreshData()
                view.refreshPlan()
                showTabTipIfNeeded()
            }
        }))
    }

    /**
     * Hides any current confirmation and shows the target first, then picks a message by diary
     * view type; other types show no confirmation. Example: type 5 with a flow that is neither
     * booked nor cancelled also shows none.
     */
    fun showRedirect(redirectData: CalendarWidget.RedirectData) {
        view.hideConfirmation()
        view.showRedirectTarget(redirectData.data, redirectData.isRedirect)

        val resultData = redirectData.data
        when (resultData.diaryViewType) {
            // activities added from the activity browser
            7 -> {
                showConfirmation(confirmationTextFactory.formatAddedConfirmation(resultData.amountOfActivities, resultData.timestamp))
            }
            // workout added
            6 -> {
                showConfirmation(confirmationTextFactory.resourceRetriever.getString(R.string.confirmation_added_workout))
            }
            // event booked or cancelled
            5 -> {
                if (resultData.eventFlow == BookingEvent.EVENT_BOOKED) {
                    showConfirmation(confirmationTextFactory.formatJoinedEvent(resultData.eventName, resultData.timestamp))
                } else if (resultData.eventFlow == BookingEvent.EVENT_CANCELLED) {
                    showConfirmation(confirmationTextFactory.formatCancelledEvent(resultData.eventName, resultData.timestamp))
                }
            }
        }
    }

    /**
     * Empty text is dropped; otherwise the message appears after CONFIRMATION_SHOW_DELAY_MILLIS,
     * 500 ms, inside the presenter scope.
     */
    fun showConfirmation(text: String) {
        if (text.isNotEmpty()) {
            scope.launch {
                delay(CONFIRMATION_SHOW_DELAY_MILLIS)
                view.showConfirmationText(text)
            }
        }
    }

    /**
     * Shows the tip only when the user has selected ElriTec and the stored flag is still set; this
     * method never hides the tip.
     */
    fun showTabTipIfNeeded() {
        // reading the lateinit interactor fails if it was never injected
        tabTipPrefsInteractor
        // An absent key counts as true, so the tip is shown until the flag is stored as false.
        val shouldShow = BaseApplication.getAppPrefs().prefs.getBoolean(TAB_TIP_PREF_KEY_SHOW_PLAN, true)
        if (userDetails.hasSelectedElriTec()
            && shouldShow) {
            view.showTabTip()
        }
    }

    /** Handles the activity browser's result for the client in the presenter's scope. */
    fun onActivityResult(resultCode: Int, data: Intent?) {
        scope.launch { onActivityAddedForClient(resultCode, data) }
    }

    /**
     * Wraps the result as diary data for its day with the activity count and a false redirect
     * flag, so showRedirect takes the added-activities branch. Example: three activities give a
     * count of 3 for the confirmation text.
     */
    internal fun handleActivityResult(result: ActivityBrowserResultHandler.Result) {
        // 7 is the diary view type for added activities
        val xyz = DiaryModifiedActivitiesData(result.day, 7, result.activities.size)
        showRedirect(CalendarWidget.RedirectData(xyz, false))
    }

    companion object {
        /**
         * Preference key read by showTabTipIfNeeded.
         */
        private const val TAB_TIP_PREF_KEY_SHOW_PLAN = "coach.tab_tip_coach_plan_enabled"
        private const val CONFIRMATION_SHOW_DELAY_MILLIS: Long = 500
    }
}
