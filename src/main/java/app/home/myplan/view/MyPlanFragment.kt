/*
 * Shows a plan screen inside the home activity and acts as the view for a HomeMyPlanPresenter that
 * it builds by hand in onCreate. onViewCreated sets up the toolbar and widgets and attaches itself
 * as presenter.view. From then on the presenter drives the screen through the view callbacks,
 * which set the toolbar title, menu item visibility, tip card, scroll position and widget
 * refreshes. Each onResume resets the refresh spinner, picks the menu state, reloads habits,
 * subscribes a PlanRefreshTask to sync state and replays a pending calendar redirect, and onPause
 * clears those subscriptions again. The flags screenVisible and isMyPlanMenuVisible carry state
 * between the presenter callbacks, the fab handling and menu creation.
 */
package app.home.myplan.view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsEvent
import app.base2.BaseApplication
import app.club.mapper.ClubFeatureFlags
import app.core.di.support.ComponentFactory
import app.remoteconfig.RemoteConfigHelper
import app.core.view.ViewUtils
import app.di.component.AppComponent
import app.diary.item.DiaryModifiedActivitiesData
import app.habit.activity.HabitActivityCursorMapper
import app.habit.activity.HabitActivityRepository
import app.habit.goals.HabitCompletionNotifier
import app.habit.goals.HabitWeekInteractor
import app.habit.goals.data.HabitDataMapper
import app.habit.ui.dialog.HabitIntroductionDialog
import app.home.myplan.presenter.enableDefaultHabits
import app.home.myplan.presenter.HomeMyPlanPresenter
import app.home.myplan.presenter.markUndoneEventActivitiesDone
import app.home.myplan.presenter.PlanRefreshTask
import app.intent.PageTransition
import app.navigation.community.CommunityScreen
import app.sync4.SyncBus
import app.sync4.SyncType
import app.tabtip.TabTipPrefsInteractor
import app.ui.dialog3.OkButtonDialog
import app.base3.SystemUiActivity
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.features.habits.presentation.widget.habitsweekoverview.view.HabitsWeekOverviewWidget
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.myplan.view.MyPlanActivity
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard
import velrato.android.virtuagym.presentation.widget.confirmation.view.ConfirmationView
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab
import velrato.android.virtuagym.pro.pft.R
import kotlinx.coroutines.launch

class MyPlanFragment : Fragment(), HomeMyPlanPresenter.HomeMyPlanView, CommunityScreen {

    companion object;

    /**
     * Assigned in onCreate; onResume, onPause and the menu handlers use it unchecked, and only
     * onFragmentShown tests whether it is initialized.
     */
    lateinit var presenter: HomeMyPlanPresenter
    /**
     * Taken from the same app component as the presenter's copy at the end of onCreate;
     * setupToolbar reads it to pick the default title.
     */
    lateinit var clubFeatures: ClubFeatureFlags
    private val subscriptions = rx.subscriptions.CompositeSubscription()
    /**
     * Set to true by onFragmentShown and back to false by hideNavigationFab; the presenter reads
     * it through isScreenVisible.
     */
    private var screenVisible = false
    /**
     * Stays null until setupToolbar or showHabitsNotice fills it; once set, setupToolbar reuses
     * it, so a greeting title survives later toolbar setups.
     */
    private var actionBarTitle: String? = null
    /**
     * Replayed to the presenter at most once in onResume and then cleared.
     */
    private var pendingCalendarListener: CalendarWidget.RedirectData? = null

    /**
     * Read only in onCreateOptionsMenu, so every change here is followed by invalidateOptionsMenu
     * to rebuild the menu.
     */
    private var isMyPlanMenuVisible = false


    /**
     * Despite the name, this only hides the my_plan menu item.
     */
    override fun showEmptyState() {
        isMyPlanMenuVisible = false
        activity?.invalidateOptionsMenu()
    }

    override fun setTitle(title: String) {

    }

    override fun onPositionChanged(position: Int) {
    }

    override fun onPositionSelected(position: Int) {

    }

    /**
     * Called by the host when this tab is shown, possibly before the view or the presenter exists,
     * so each step checks for the piece it needs.
     */
    override fun onFragmentShown() {
        if (view != null) setupToolbar()
        // A null activity gives null, but a host that is not a SystemUiActivity throws
        // ClassCastException.
        val baseActivity = activity as SystemUiActivity?
        baseActivity?.setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        screenVisible = true
        // Assumes the host is HomeActivity and that it has a fab_button view; otherwise the cast
        // or the show call throws.
        activity?.let { parentActivity ->
            (parentActivity as HomeActivity).findViewById<BrandAwareNavigationFab>(R.id.fab_button).show()
        }
        // onFragmentShown can be called before onCreate has assigned the presenter, so presenter
        // work is skipped until it exists. The status bar and fab are still set up, and the toolbar
        // once the view exists.
        if (::presenter.isInitialized) {
            presenter.trackScreenView()
            presenter.loadHabitsHistory()
            presenter.showPendingPrompt()
            // Undone event activities are marked done only for clubs with the schedule feature.
            if (presenter.clubFeatures.isScheduleEnabled) {
                presenter.markUndoneEventActivitiesDone()
            }
        }
    }

    /**
     * Toggles the home presenter instead of showing an error: when it is visible it is paused,
     * otherwise it is resumed.
     */
    override fun showError() {
        val parentActivity = activity
        if (parentActivity != null) {
            val homeActivity: HomeActivity = parentActivity as HomeActivity
            if (homeActivity.presenter.isVisible) {
                homeActivity.presenter.onViewPaused()
            } else {
                homeActivity.presenter.onViewResumed()
            }
        }
    }

    /**
     * requireView throws IllegalStateException if the presenter calls this after the view is
     * destroyed.
     */
    override fun showRedirectData(diaryData: DiaryModifiedActivitiesData, animate: Boolean) {
        requireView().findViewById<CalendarWidget>(R.id.calendar_widget).setDiaryData(diaryData, animate)
    }

    override fun showMessage(confirmationText: String) {
        view?.findViewById<ConfirmationView>(R.id.confirmation_view)?.let {
            it.setTitle(confirmationText)
            it.show()
        }
    }

    /**
     * The nullable lookup of the habits widget guards against a missing view; when it is found,
     * the calendar, habits week overview and challenge card all refresh. onResume calls this last.
     */
    override fun hideLoading() {
        if (view?.findViewById<HabitsWeekOverviewWidget>(R.id.habits_week_overview) != null) {
            requireView().findViewById<CalendarWidget>(R.id.calendar_widget).refresh()
            requireView().findViewById<HabitsWeekOverviewWidget>(R.id.habits_week_overview).reload()
            requireView().findViewById<ChallengeCard>(R.id.challenge_card).refresh()
        }
    }

    /**
     * Scrolls so the calendar's top sits just below the top inset. For example, a calendar at y
     * 400 with a 60 px inset scrolls to 340, and an inset larger than y is clamped to 0.
     */
    override fun clearConfirmation() {
        val calendarWidget = requireView().findViewById<CalendarWidget>(R.id.calendar_widget)
        val calendarTop = calendarWidget.y.toInt()
        val viewportY = Math.max(0, calendarTop - ViewUtils.getTopInset(resources))
        requireView().findViewById<NestedScrollView>(R.id.scroll_view)?.scrollTo(0, viewportY)
    }

    /**
     * Builds "<greeting> <name>", adding a trailing comma only when male is true. It stores the
     * result in actionBarTitle so later setupToolbar calls keep it.
     */
    override fun showHabitsNotice(name: String, male: Boolean) {
        val title = StringBuilder()
        title.append(resources.getString(R.string.greeting))
        title.append(" ")
        title.append(name)
        if (male) { title.append(",") }
        actionBarTitle = title.toString()
        (activity as SystemUiActivity).supportActionBar?.setTitle(actionBarTitle)
    }

    /**
     * Confirming the dialog enables the default habits through the presenter and dismisses it; the
     * fragment tag is "habit_introduction".
     */
    override fun showPendingPrompt() {
        activity?.let {
            val dialog = HabitIntroductionDialog(object : OkButtonDialog.OkListener {
                override fun onConfirm(dialog: Dialog?) {
                    presenter.enableDefaultHabits()
                    dialog?.dismiss()
                }
            })
            try {
                val transaction = it.supportFragmentManager.beginTransaction()
                dialog.show(transaction, "habit_introduction")
            } catch (e: IllegalStateException) {
                // The dialog is simply not shown when the transaction can't be committed
            }
        }
    }

    /**
     * Opens the menu by simulating a tap on the host activity's fab.
     */
    override fun openFabMenu() {
        activity?.findViewById<BrandAwareNavigationFab>(R.id.fab_button)?.performClick()
    }

    /**
     * Also marks the screen as not visible, the counterpart of onFragmentShown.
     */
    override fun hideNavigationFab() {
        screenVisible = false
        activity?.let {
            val fab = (it as HomeActivity).findViewById<BrandAwareNavigationFab>(R.id.fab_button)
            ViewUtils.hide(fab)
        }
    }

    /**
     * Only stops the swipe-refresh spinner; onResume calls it first to reset any spinner left from
     * before.
     */
    override fun showNothing() {
        view?.findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh)?.setRefreshing(false)
    }

    override fun isScreenVisible(): Boolean {
        return this.screenVisible
    }

    override fun hideHabits() {
        view?.findViewById<TextView>(R.id.habits_subtitle)?.let { ViewUtils.hide(it) }
    }

    override fun showHabits() {
        view?.findViewById<TextView>(R.id.habits_subtitle)?.let { ViewUtils.show(it) }
    }

    override fun scrollToTop() {
        view?.findViewById<NestedScrollView>(R.id.scroll_view)?.scrollTo(0, 0)
    }

    /**
     * Despite the name, this only shows the my_plan menu item.
     */
    override fun hideHabitsNotice() {
        isMyPlanMenuVisible = true
        activity?.invalidateOptionsMenu()
    }

    /**
     * Fills the tip card with the plan tip texts and shows it; dismissing the card asks the
     * presenter to hide the tip.
     */
    override fun hideEmptyState() {
        val tipCard = requireView().findViewById<TipCard>(R.id.my_plan_tip_card)
        tipCard.setContent(resources.getString(R.string.my_plan_tip_title), resources.getString(R.string.my_plan_tip_explanation), object : TipCard.Listener {
            override fun onDismiss() {
                presenter.hideMyPlanTip()
            }
        })
        requireView().findViewById<TipCard>(R.id.my_plan_tip_card).setVisibilities(8, 8)
        val tipCard2ViewUtils = requireView().findViewById<TipCard>(R.id.my_plan_tip_card)
        ViewUtils.show(tipCard2ViewUtils)
    }

    /**
     * setHasOptionsMenu(true) is what makes onCreateOptionsMenu and onOptionsItemSelected run. The
     * presenter's dependencies are wired by hand from the app component, and RemoteConfigHelper,
     * TabTipPrefsInteractor and SyncBus are created new each time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // The cast throws ClassCastException if the factory returns a component of another type.
        val appComponent = ComponentFactory.createFragmentComponent(this) as AppComponent
        presenter = HomeMyPlanPresenter().apply {
            lifecycle = appComponent.lifecycleProvider.get()
            clubFeatures = appComponent.clubFeatures()
            habitCompletedDialogInteractor = HabitCompletionNotifier().apply {
                habitDataMapper = HabitDataMapper()
                activity = appComponent.activityModule.activity
                analyticsInteractor = appComponent.analyticsInteractor()
            }
            habitWeekInteractor = HabitWeekInteractor().apply {
                habitInteractor = appComponent.habitInteractor()
                habitActivityRepository = HabitActivityRepository().apply {
                    userDetails = appComponent.userDetails()
                    mapper = HabitActivityCursorMapper().apply {
                        activityMapper = appComponent.activityMapper()
                    }
                }
            }
            habitInteractor = appComponent.habitInteractor()
            analyticsInteractor = appComponent.analyticsInteractor()
            remoteConfigInteractor = RemoteConfigHelper()
            habitsRepository = appComponent.habitsRepository()
            diaryEventItemInteractor = appComponent.diaryEventItemInteractor()
            navigator = appComponent.navigator()
            userDetails = appComponent.userDetails()
            confirmationTextFactory = appComponent.confirmationTextFactory()
            tabTipPrefsInteractor = TabTipPrefsInteractor()
            syncBus = SyncBus()
        }
        clubFeatures = appComponent.clubFeatures()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home_my_plan, container, false)
    }

    /**
     * The menu resource is inflated into the toolbar view, while visibility is applied to the
     * passed menu. A menu without a my_plan item leaves the visibility unchanged, and requireView
     * throws if no view exists yet.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        requireView().findViewById<BrandAwareToolbar>(R.id.toolbar).inflateMenu(R.menu.menu_my_plan)
        menu.findItem(R.id.my_plan)?.isVisible = isMyPlanMenuVisible
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Tapping my_plan hides the tip, tracks the click and pushes MyPlanActivity; returning true
     * marks the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.my_plan -> {
                presenter.hideMyPlanTip()
                presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_MY_PLAN_CLICK)
                presenter.navigator.launch(
                        Intent(presenter.navigator.activity, MyPlanActivity::class.java),
                        PageTransition.PUSH_IN_FROM_RIGHT
                )

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Does nothing while detached. The default title is the diary string for non-fitness clubs and
     * the plan string otherwise. It needs the view, which is why onFragmentShown checks view
     * first.
     */
    fun setupToolbar() {
        if (activity != null) {
            if (actionBarTitle == null) {
                actionBarTitle = if (clubFeatures.isNonFitnessClub) {
                    resources.getString(R.string.diary)
                } else {
                    resources.getString(R.string.my_plan)
                }
            }
            (activity as SystemUiActivity).apply {
                // Makes the layout's toolbar the activity's action bar so the title and the menu
                // go to it; status bar padding then keeps it clear of the transparent status bar.
                setSupportActionBar(requireView().findViewById(R.id.toolbar))
                supportActionBar?.setTitle(actionBarTitle)
                requireView().findViewById<BrandAwareToolbar>(R.id.toolbar).let {
                    ViewUtils.applyStatusBarPadding(it)
                }
            }
        }
    }

    /**
     * Clears the fragment's, presenter's and challenge card's subscriptions and dismisses any
     * confirmation. onResume adds the sync subscription again, so only one is active per resume.
     */
    override fun onPause() {
        super.onPause()
        subscriptions.clear()
        presenter.subscriptions.clear()
        requireView().findViewById<ConfirmationView>(R.id.confirmation_view).dismiss()
        requireView().findViewById<ChallengeCard>(R.id.challenge_card).presenter.subscriptions.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Goes through presenter.view, which onViewCreated sets before the first resume.
        presenter.view.showNothing()
        // Shows the my_plan menu item when habits can be shown and hides it otherwise.
        if (presenter.canShowHabits()) {
            presenter.view.hideHabitsNotice()
        } else {
            presenter.view.showEmptyState()
        }
        presenter.loadHabitsHistory()
        // Subscribes a PlanRefreshTask for activity syncs to the sync state subject; it is added
        // to the presenter's subscriptions so that onPause removes it.
        presenter.subscriptions.add(presenter.syncBus.subscribeIo(SyncBus.syncStateSubject, PlanRefreshTask(presenter, SyncType.ACTIVITY)))
        presenter.trackScreenView()
        // Cleared after use so the same redirect is not replayed on the next resume.
        pendingCalendarListener?.let {
            presenter.onCalendarRedirect(it)
            pendingCalendarListener = null
        }
        hideLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // getDimension returns pixels as a float, and the cast truncates it; the refresh spinner's
        // start and end offsets are both pushed down by this amount.
        val maxSpace: Int = resources.getDimension(R.dimen.input_spacing).toInt()
        requireView().findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh).setProgressViewOffset(
                false,
                requireView().findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh).progressViewStartOffset + maxSpace,
                requireView().findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh).progressViewEndOffset + maxSpace
        )
        requireView().findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(PlanSwipeRefreshListener(this))
        requireView().findViewById<ConfirmationView>(R.id.confirmation_view).setBottomMargin(R.dimen.bottom_navigation_confirmation_bottom_padding)
        requireView().findViewById<CalendarWidget>(R.id.calendar_widget).setListener(EmptyStateListener(this))
        // From here on, presenter callbacks reach this fragment, and onResume relies on this.
        presenter.view = this

        // The tip shows only when habits can be shown, the "my_plan_tip_enabled" preference is
        // true (true when missing) and remote config allows it.
        val isEmpty = presenter.canShowHabits() && BaseApplication.appPrefs.prefs.getBoolean("my_plan_tip_enabled", true) && presenter.remoteConfigInteractor.isShowMyPlanTipEnabled()
        if (isEmpty) hideEmptyState()
    }

}
