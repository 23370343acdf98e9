/*
 * Drives the home My Plan screen: it fills the attached view with calendar redirect data and
 * delayed confirmation messages, and decides whether habits or a one-time prompt appear. The view
 * must be assigned before any method runs, since almost every method calls into it. Habit loading
 * starts in loadHabitsHistory, which checks visibility and the habits flag, then either loads this
 * week's habits and updates the habits view or arms the pending prompt. readyToShow and viewShown
 * together let the prompt show at most once per presenter. All coroutines run on the inherited
 * scope.
 */
package app.home.myplan.presenter

import app.activity.history.result.BookingEvent
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.base2.BaseApplication
import app.base3.LifecycleScopeActivity
import app.club.mapper.ClubFeatureFlags
import app.common.util.putBooleanPreference
import app.confirmation.format.ConfirmationDateFormatter
import app.deeplink.Navigator as ActivityNavigator
import app.diary.item.DiaryEventItemInteractor
import app.diary.item.DiaryModifiedActivitiesData
import app.habit.goals.HabitCompletionNotifier
import app.habit.goals.HabitInteractor
import app.habit.goals.HabitWeekInteractor
import app.sync.worker.SyncTaskScheduler
import app.sync4.SyncBus
import app.units.Timestamp
import app.userprofile.UserProfileManager
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeMyPlanPresenter : LifecycleScopeActivity() {

    interface HomeMyPlanView {
        fun showRedirectData(redirectData: DiaryModifiedActivitiesData, showChangedMessage: Boolean)
        fun hideLoading()
        fun clearConfirmation()
        fun showEmptyState()
        fun hideEmptyState()
        fun showError()
        fun isVisible(): Boolean
        fun showMessage(confirmationText: String)
        fun showNothing()
        fun showHabits()
        fun hideHabits()
        fun showHabitsNotice(username: String, showNotice: Boolean)
        fun hideHabitsNotice()
        fun showPendingPrompt()
        /** Opens the home's navigation (fab) menu, as the empty state's button does. */
        fun openFabMenu()
    }

    @Inject
    lateinit var diaryEventItemInteractor: DiaryEventItemInteractor
    @Inject
    lateinit var habitWeekInteractor: HabitWeekInteractor
    @Inject
    lateinit var habitCompletedDialogInteractor: HabitCompletionNotifier
    @Inject
    lateinit var confirmationTextFactory: ConfirmationDateFormatter
    @Inject
    lateinit var navigator: ActivityNavigator
    @Inject
    lateinit var remoteConfigInteractor: app.remoteconfig.RemoteConfigHelper
    @Inject
    lateinit var userDetails: UserProfileManager
    @Inject
    lateinit var syncBus: SyncBus
    @Inject
    lateinit var habitsRepository: SyncTaskScheduler
    @Inject
    lateinit var habitInteractor: HabitInteractor

    @Inject
    lateinit var clubFeatures: ClubFeatureFlags

    @Inject
    lateinit var tabTipPrefsInteractor: app.tabtip.TabTipPrefsInteractor

    //Used to send analytics tracking hits.
    @Inject
    lateinit var analyticsInteractor: AnalyticsTracker

    /**
     * Set only when loadHabitsHistory finds no habits; showPendingPrompt does nothing until then.
     */
    private var readyToShow: Boolean = false
    /**
     * Becomes true once the prompt is shown, so later calls skip it.
     */
    private var viewShown: Boolean = false

    lateinit var view: HomeMyPlanView

    val subscriptions = rx.subscriptions.CompositeSubscription()

    companion object {
        /** The attached view, as the Java sync listeners read it. */
        @JvmStatic
        fun requireView(presenter: HomeMyPlanPresenter): HomeMyPlanView = presenter.view
    }

    fun hideMyPlanTip() {
        // Writes false for the tip flag into the shared app preferences.
        BaseApplication.appPrefs.setBoolean(
            "my_plan_tip_enabled",
                false)
    }

    fun onCalendarRedirect(redirectData: CalendarWidget.RedirectData) {

        // The old confirmation is cleared before new redirect data is shown, so a message from an
        // earlier redirect does not stay on screen.
        view.clearConfirmation()
        view.showRedirectData(redirectData.data, redirectData.isRedirect)

        // Only view types 7, 6 and 5 lead to a confirmation; any other type shows the redirect
        // data with no message.
        if (redirectData.data.diaryViewType == 7) {
            val confirmationText = confirmationTextFactory.formatAddedConfirmation(redirectData.data.amountOfActivities, redirectData.data.timestamp)
            showConfirmation(confirmationText)
        } else if (redirectData.data.diaryViewType == 6) {
            val confirmationText = confirmationTextFactory.formatGenericAddedConfirmation()
            showConfirmation(confirmationText)
        } else if (redirectData.data.diaryViewType == 5) {
            // For type 5, only booked or cancelled event flows get a message; any other flow shows
            // none.
            if (redirectData.data.eventFlow == BookingEvent.EVENT_BOOKED) {
                val confirmationText = confirmationTextFactory.formatJoinedEvent(redirectData.data.eventName, redirectData.data.timestamp)
                showConfirmation(confirmationText)
            } else if (redirectData.data.eventFlow == BookingEvent.EVENT_CANCELLED) {
                val confirmationText = confirmationTextFactory.formatCancelledEvent(redirectData.data.eventName, redirectData.data.timestamp)
                showConfirmation(confirmationText)
            }
        }
    }

    fun updateHabitsView(enabledHabits: Boolean) {

        val currentUserName = userDetails.firstName

        val hasName = currentUserName.isNotEmpty() && currentUserName != ""

        // Without a first name the habits section is hidden and the notice is left as it was.
        if (!hasName)
            view.hideHabits()
        else {
            // enabledHabits sets both the section's visibility and the notice's flag, e.g. true
            // shows habits and passes true with the name.
            if (enabledHabits) {
                view.showHabits()
                view.showHabitsNotice(currentUserName, true)
            } else {
                view.hideHabits()
                view.showHabitsNotice(currentUserName, false)
            }
        }
    }

    /**
     * Send a tracking hit that this screen is shown, if the screen is visible.
     */
    fun trackScreenView() {
        if (view.isVisible()) analyticsInteractor.trackScreen(AnalyticsScreen.HOME_CALENDAR)
    }

    fun canShowHabits(): Boolean {
        // True if any one of plans, nutrition or habits is enabled for the club.
        return  clubFeatures.isPlansAccessible() ||
                clubFeatures.isNutritionEnabled() ||
                clubFeatures.isHabitsEnabled()
    }

    fun showConfirmation(confirmationText: String) {
        // Empty text is skipped; otherwise the message appears after a 500 ms delay, and
        // cancelling the scope during the delay drops it.
        if (confirmationText.isNotEmpty()) {
            scope.launch {
                delay(500)
                view.showMessage(confirmationText)
            }
        }
    }

    fun showPendingPrompt() {
        // Returns unless loadHabitsHistory has armed the prompt and it has not yet been shown.
        if (!readyToShow || viewShown) return
        // If the view is hidden, viewShown stays false, so a later call can still show the prompt.
        if (view.isVisible()) {
            view.showPendingPrompt()
            viewShown = true
        }
    }

    fun loadHabitsHistory() {

        // Nothing loads while the view is hidden.
        if (!view.isVisible()) return

        // Show the correct view depending on whether the habits feature is enabled.
        if (clubFeatures.isHabitsEnabled()) {
            scope.launch {
                // With habits present, this week's habits are loaded; with none, the prompt is
                // armed once and skipped if already shown.
                if (habitInteractor.hasHabits()) {
                    loadHabits()
                } else if (!viewShown) {
                    readyToShow = true
                    showPendingPrompt()
                }
            }
        } else {
            // With the habits feature off, false is passed so the habits section is hidden.
            updateHabitsView(false)
        }

    }

    private fun loadHabits() {
        scope.launch {
            // The habits section is shown only if at least one of this week's habits is completed,
            // e.g. 3 habits with 1 completed gives true.
            val weekHabits = habitWeekInteractor.getEnabledHabitsForWeek(Timestamp.now())
            habitCompletedDialogInteractor.onActivityResumed(weekHabits)
            updateHabitsView(weekHabits.any { it.isCompleted() })
        }
    }

}
