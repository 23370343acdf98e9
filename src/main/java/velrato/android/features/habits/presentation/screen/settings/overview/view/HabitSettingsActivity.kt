/*
 * Shows a screen listing habit settings items. onCreate builds the presenter by hand from the
 * component returned by AchievementsComponentFactory, giving it a navigator, interactors and a
 * model, then sets up the toolbar, system bar insets and the list. Only after the adapter exists
 * does the activity attach itself as the presenter's view. Each onResume starts a habit load on
 * the presenter's coroutine scope and logs a screen view, and each onPause clears the presenter's
 * subscriptions. Loaded items come back through showItems.
 */
package velrato.android.features.habits.presentation.screen.settings.overview.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsScreen
import app.base3.SystemUiActivity
import app.filter.decoration.BottomSpacingDecoration
import app.core.view.applyNavigationBarInset
import app.core.view.applyStatusBarInset
import app.core.view.enqueueToBeApplyStatusBarInset
import app.di.component.ConnectFragmentComponent
import component.holder.AchievementsComponentFactory
import velrato.android.features.habits.R
import app.habit.model.HabitActivity as Habit
import habits.settings.overview.model.HabitSettingsItem
import habits.settings.overview.model.HabitSettingsInteractor
import habits.navigation.HabitNavigator
import habits.settings.overview.presenter.HabitSettingsOverviewPresenter as HabitSettingsPresenter
import habits.settings.overview.presenter.HabitSettingsLoadHabitsCoroutine
import habits.settings.overview.adapter.HabitSettingsItemAdapter as HabitSettingsAdapter
import habits.settings.overview.adapter.HabitSettingsActivityListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_habits_settings.*
import kotlinx.coroutines.launch

class HabitSettingsActivity : SystemUiActivity(), HabitSettingsPresenter.HabitSettingsOverviewView {

    private lateinit var adapter: HabitSettingsAdapter

    @Inject
    lateinit var presenter: HabitSettingsPresenter

    /**
     * The subtitle is the localized name of the habit's type, read from that type's string
     * resource.
     */
    override fun getSubtitle(habit: Habit): String {
        return resources.getString(habit.getHabitType().nameResId)
    }

    /**
     * The incoming list replaces the adapter's items in full, with no diffing, so the whole list
     * is redrawn.
     */
    override fun showItems(items: List<HabitSettingsItem>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * The exit animation is set after super.finish so that it replaces the default closing
     * transition with a slide out to the right.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_habits_settings)

        // The cast throws ClassCastException if the factory returns a component of any other type.
        val componentFactory = AchievementsComponentFactory.createActivityComponent(this) as ConnectFragmentComponent
        presenter = HabitSettingsPresenter().also {
            it.lifecycle = componentFactory.lifecycleProvider.get()
            it.navigator = HabitNavigator().also { navigator ->
                navigator.activity = componentFactory.activityProvider.get()
            }
            it.habitInteractor = componentFactory.createScanner()
            it.model = HabitSettingsInteractor().also { model ->
                model.habitInteractor = componentFactory.createScanner()
                model.resourceRetriever = componentFactory.appGraph.databaseSettings
            }
            it.analyticsInteractor = componentFactory.createScannerSettings()
        }

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)

        // Title setup
        toolbar.setTitle(R.string.manage_my_plan)
        toolbar.applyStatusBarInset()
        list.enqueueToBeApplyStatusBarInset(toolbar)
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        // Recycler view setup
        list.layoutManager = LinearLayoutManager(this)
        // getDimension returns pixels as a float, and toInt truncates them, so 16.5 becomes 16.
        list.addItemDecoration(BottomSpacingDecoration(resources.getDimension(R.dimen.keyline1).toInt()))
        val adapterListener =
            HabitSettingsActivityListener(this)
        adapter = HabitSettingsAdapter(adapterListener)
        list.adapter = adapter
        list.applyNavigationBarInset()

        // The view is attached last, so the adapter is already set up before the first load in
        // onResume can call showItems.
        presenter.view = this
    }

    override fun onPause() {
        super.onPause()
        // Subscriptions are cleared on every pause and the load runs again on every resume, so the
        // list reloads each time the screen comes back to the foreground.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.scope.launch { HabitSettingsLoadHabitsCoroutine(presenter).loadHabits() }
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.HABITS_SETTINGS)
    }

    companion object
}
