/*
 * Browses workouts with search and filters, as the view of WorkoutOverviewPresenter. onCreate
 * builds the presenter's collaborators by hand, most of them sharing one repository from the app
 * graph. It then wires the list, scroll and search listeners, the two WorkoutRelays subscriptions
 * and the filter buttons, and last starts loadInitialData in the presenter's scope. The presenter
 * calls back through the view methods: sections in a LinearLayout for full mode, a RecyclerView
 * adapter for preview mode, and the labels on the filter buttons. Confirmed filter sheets call the
 * filter's changed action; the equipment sheet sets the query's equipment and reloads.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.visibility.ElraLorDependencies
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import app.di.component.AccessComponentImpl
import app.di.component.AppComponentImpl
import app.filter.FilterSetup
import app.filter.options.BottomSheetFilterOption
import app.filter.options.BottomSheetFilterOptionItem
import app.filter.options.FilterOptionAdapter
import app.filter.options.FilterOptionsBottomSheet
import app.ui.becomepro.BecomeProHelper
import app.goal.Goal
import app.training.level.TrainingLevel
import app.workout.browser.main.presenter.CreatorFilterChangedAction
import app.workout.browser.main.presenter.DurationFilterChangedAction
import app.workout.browser.main.presenter.ElraLorOpenAction
import app.workout.browser.main.presenter.GoalFilterChangedAction
import app.workout.browser.main.presenter.LevelFilterChangedAction
import app.workout.collection.view.CollectionView
import app.workout.browser.main.presenter.PresenterRefreshAction
import app.workout.browser.main.presenter.WorkoutOverviewPresenter
import app.workout.browser.main.presenter.loadInitialData
import app.workout.duration.PlanItemFactory
import app.workout.duration.WorkoutCollectionInteractor
import app.workout.duration.WorkoutCollectionViewModel
import app.workout.duration.WorkoutDurationFilterInteractor
import app.workout.duration.WorkoutPreviewListItemMapper
import app.workout.filter.model.EquipmentItemRepository
import app.workout.filter.model.FilterInteractor
import app.workout.list.WorkoutListAdapter
import app.workout.list.item.WorkoutPreviewListItem
import app.workout.relays.ElraLorCounter
import app.workout.relays.WorkoutRelays
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.virtuagym.pro.pft.R
import workout.browser.listener.ScrollChangeListener
import workout.browser.listener.SearchQueryListener
import workout.browser.listener.WorkoutScrollListener

/**
 * The workouts overview, opened by Navigator.openWorkoutOverview for result (request 22) with the day
 * to plan for (extra_selected_date, millis) and the search text (extra_prefilled_query). It hosts
 * WorkoutOverviewPresenter: without a filter it shows the workouts in sections (created by me, then
 * per goal), with a search text one flat list. The search bar goes to the first commit's
 * SearchQueryListener; the relays' item clicks and create card taps to ElraLorOpenAction/PresenterRefreshAction.
 * The filter selectors open the first commit's FilterOptionsBottomSheet (app/filter/options), the
 * equipment filter the app/equipment/list sheet. The workouts are the first commit's cards
 * (WorkoutListAdapter, WorkoutViewHolder): a tapped card goes on the workout relay (ElraLorOpenAction).
 */
class WorkoutOverviewActivity : AppCompatActivity(), WorkoutOverviewPresenter.WorkoutOverviewView {

    /**
     * Extra keys read by userId and searchQuery below.
     */
    companion object {
        const val EXTRA_SELECTED_DATE = "extra_selected_date"
        const val EXTRA_PREFILLED_QUERY = "extra_prefilled_query"

        /** Navigator reads this (its intent is built by Navigator itself). */
        @JvmField
        val companion = this
    }

    /**
     * Created along with the activity; onCreate assigns all of its fields before loading starts.
     */
    val presenter = WorkoutOverviewPresenter()
    /**
     * The single adapter behind the flat preview list; clearWorkouts and clearWorkoutItems both
     * empty it.
     */
    private val adapter = WorkoutListAdapter()
    /**
     * The relays are static fields on WorkoutRelays, so these subscriptions must be cleared in
     * onDestroy, or clicks would still reach this destroyed screen's presenter.
     */
    private val subscriptions = CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_workout_overview)

        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        // One repository instance from the app graph is shared by the preview, filter, counter,
        // dependencies and equipment repository, so they all read the same data source.
        val elraLorQuery = (ViewUtils.getAppGraph<Any>() as AppComponentImpl).createElraLorRepositoryForUse()
        val goals = component.createGoalRepository()
        val resources = component.createResourceRetriever()
        val features = component.createClubFeatures()
        // The same object serves as the presenter's previewInteractor and as the loader inside the
        // collection factory.
        val preview = WorkoutCollectionInteractor().apply {
            workoutPreviewListItemMapper = WorkoutPreviewListItemMapper().apply { resourceRetriever = resources }
            elraLorRepository = elraLorQuery
            goalRetrieveInteractor = goals
        }
        // Shared by the presenter and the duration filter interactor.
        val filter = FilterInteractor().apply { elraLorRepository = elraLorQuery }
        presenter.lifecycle = lifecycle
        presenter.view = this
        presenter.clubFeatures = features
        presenter.workoutInteractor = ElraLorCounter().apply {
            interactor = ElraLorDependencies().apply { goalRepository = goals; dataStore = elraLorQuery; resourceRetriever = resources }
            elraLorRepository = elraLorQuery
        }
        presenter.collectionInteractor = PlanItemFactory().apply { elraLorStore = features; loader = preview; goalRetrieveInteractor = goals; settings = resources }
        presenter.previewInteractor = preview
        presenter.analyticsInteractor = component.createAnalyticsTracker()
        presenter.goalRetrieveInteractor = goals
        presenter.filterInteractor = filter
        presenter.resourceRetriever = resources
        presenter.equipmentItemRepository = EquipmentItemRepository().apply { elraLorRepository = elraLorQuery; context = this@WorkoutOverviewActivity }
        presenter.workoutDurationFilterInteractor = WorkoutDurationFilterInteractor().apply { resourceRetriever = resources; filterInteractor = filter }
        // A new WorkoutRelays instance, while the subscriptions below use its static relays.
        presenter.collectionFilter = WorkoutRelays()
        presenter.userDetails = component.userDetails()
        presenter.navigator = component.createNavigator()

        // The preview-mode list: vertical and filled by showWorkouts.
        val list = findViewById<RecyclerView>(R.id.workout_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        list.addOnScrollListener(WorkoutScrollListener(this))
        findViewById<NestedScrollView>(R.id.collection_view).setOnScrollChangeListener(ScrollChangeListener(this))
        findViewById<FixedSearchBar>(R.id.search_bar).setListener(SearchQueryListener(this))
        // The create button calls the presenter directly; create taps that come through the relay
        // go to PresenterRefreshAction instead.
        ViewUtils.setClickListener(findViewById<View>(R.id.workout_overview_create)) { presenter.onCreateWorkoutClicked() }
        subscriptions.add(WorkoutRelays.sOnWorkoutListItemClicked.subscribe(ElraLorOpenAction<Any>(presenter)))
        subscriptions.add(WorkoutRelays.sOnCreateWorkoutClicked.subscribe(PresenterRefreshAction<Any>(presenter)))
        // The filter bar: each selector opens its sheet, whose confirmed options go to the filter's changed action.
        filterButton(R.id.workout_filter_creator) { showCreatorSelector(presenter.creatorOptions, CreatorFilterChangedAction(presenter)) }
        filterButton(R.id.workout_filter_goal) { showFilterSelection(presenter.goalOptions, GoalFilterChangedAction(presenter)) }
        filterButton(R.id.workout_filter_level) { showLevelFilter(presenter.levelOptions, LevelFilterChangedAction(presenter)) }
        // Duration options are unwrapped to their items before they go to the sheet.
        filterButton(R.id.workout_filter_duration) { showDurationSelector(presenter.durationOptions.map { it.item }, DurationFilterChangedAction(presenter)) }
        // The equipment filter uses its own sheet and callback, not a changed action.
        filterButton(R.id.workout_filter_equipment) { showEquipmentFilter(presenter.equipmentFilterSetup) }

        // Runs last, after every field is set, because loading calls back into this view.
        presenter.scope.launch { presenter.loadInitialData(this) }
    }

    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }

    override val userId: Long
        get() = intent.getLongExtra(EXTRA_SELECTED_DATE, 0L)

    override val searchQuery: String?
        get() = intent.getStringExtra(EXTRA_PREFILLED_QUERY)

    private val sections: LinearLayout
        get() = findViewById(R.id.workout_overview_sections)

    /** A section: the first commit's CollectionView, its title over its workouts side by side; a tapped card goes on the workout relay. */
    private fun sectionView(section: WorkoutCollectionViewModel): View {
        val view = CollectionView(this)
        // Tagged with the title so removeWorkoutSection can find the view; findViewWithTag returns
        // the first match.
        view.tag = section.title
        view.setCollectionTitle(section.title)
        view.setWorkoutItems(section.workoutItems)
        return view
    }

    /** The views that the first commit's ScrollChangeListener raises as the overview scrolls. */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    override fun clearSectionHeaders() = sections.removeAllViews()

    override fun clearWorkouts() = adapter.setItems(emptyList())

    override fun clearWorkoutItems() = adapter.setItems(emptyList())

    override fun addWorkoutSection(section: WorkoutCollectionViewModel) =
        sections.addView(sectionView(section), minOf(section.viewPosition, sections.childCount))

    override fun updateWorkoutSection(section: WorkoutCollectionViewModel) {
        // Remove, then add, so the section is rebuilt with its new items at its position.
        removeWorkoutSection(section)
        addWorkoutSection(section)
    }

    /** The section's view, found by its title (the sections may have been cleared while a filter showed the flat list). */
    override fun removeWorkoutSection(section: WorkoutCollectionViewModel) {
        // Does nothing when no section has this title.
        sections.findViewWithTag<View>(section.title)?.let { sections.removeView(it) }
    }

    override fun showLoader() = ViewUtils.show(findViewById(R.id.workout_overview_loading))

    override fun hideLoader() = ViewUtils.hide(findViewById(R.id.workout_overview_loading))

    override fun showEmptyMessage() = ViewUtils.show(findViewById(R.id.workout_overview_empty))

    override fun showContent() = ViewUtils.hide(findViewById(R.id.workout_overview_empty))

    /**
     * Preview and full mode are exclusive: each shows one of the sections and the list and hides
     * the other.
     */
    override fun showPreviewMode() {
        ViewUtils.hide(sections)
        ViewUtils.show(findViewById(R.id.workout_list))
    }

    override fun showFullMode() {
        ViewUtils.show(sections)
        ViewUtils.hide(findViewById(R.id.workout_list))
    }

    override fun showWorkouts(previewWorkouts: List<WorkoutPreviewListItem>) {
        // Showing workouts also hides the empty message.
        ViewUtils.hide(findViewById(R.id.workout_overview_empty))
        adapter.setItems(previewWorkouts)
    }

    override fun showWorkoutListView() = ViewUtils.show(findViewById(R.id.collection_view))

    override fun setCreateWorkoutVisible(visible: Boolean) =
        if (visible) ViewUtils.show(findViewById(R.id.workout_overview_create)) else ViewUtils.hide(findViewById(R.id.workout_overview_create))

    override fun hideCreateButton() = ViewUtils.hide(findViewById(R.id.workout_overview_create))

    override fun setSearchText(query: String) = findViewById<FixedSearchBar>(R.id.search_bar).setText(query)

    /** The unpaid user over the workout limit: the become-pro offer, whose button opens the pro screen. */
    override fun showUpgradeDialog() {
        // The helper is built from a new activity component on each call; an upgrade request
        // passes the message type's translation to navigator.onResult.
        ComponentFactory.createActivityComponent<AccessComponentImpl>(this).createBecomeProHelper()
            .showBecomePro(BecomeProHelper.BecomeProMessageType.WORKOUT_CREATE, object : BecomeProHelper.BecomeProListener {
                override fun onUpgradeRequested(messageType: BecomeProHelper.BecomeProMessageType) {
                    presenter.navigator.onResult(messageType.translation)
                }
            })
    }

    /** A filter's options in the first commit's FilterOptionsBottomSheet; the confirmed options go to the callback. */
    private fun showOptionsSheet(titleResId: Int, selectionType: FilterOptionAdapter.SelectionType, options: List<BottomSheetFilterOptionItem>?,
                                 callback: (List<BottomSheetFilterOptionItem>) -> Unit) {
        val sheet = FilterOptionsBottomSheet()
        // Null options open an empty sheet.
        sheet.setOptions(getString(titleResId), selectionType, options ?: emptyList(), object : FilterOptionsBottomSheet.ConfirmListener {
            override fun onOptionsConfirmed(items: List<BottomSheetFilterOptionItem>) {
                // Dismissed before the callback runs.
                sheet.dismiss()
                callback(items)
            }
        })
        // resetFilters finds the open sheet by this tag.
        sheet.show(supportFragmentManager, "filter_options")
    }

    /**
     * The click handler ignores the clicked view.
     */
    private fun filterButton(id: Int, onClick: () -> Unit) = ViewUtils.setClickListener(findViewById<View>(id)) { onClick() }

    /** A filter's button shows its selection (the names, joined), or its title when nothing is selected. */
    private fun showSelection(id: Int, titleResId: Int, names: Collection<String>) {
        // Example: goals Strength and Cardio show "Strength, Cardio"; with none selected, the
        // button shows the filter's title.
        findViewById<TextView>(id).text = if (names.isEmpty()) getString(titleResId) else names.joinToString(", ")
    }

    /**
     * The creator and duration sheets allow a single choice; the goal and level sheets allow
     * several.
     */
    override fun showCreatorSelector(options: List<BottomSheetFilterOptionItem>?, callback: (List<BottomSheetFilterOptionItem>) -> Unit) =
        showOptionsSheet(R.string.workout_filter_creator, FilterOptionAdapter.SelectionType.SINGLE, options, callback)
    override fun showGoalFilterVisible() = ViewUtils.show(findViewById(R.id.workout_filter_goal))
    /**
     * The advanced filter has no view here, so both calls do nothing.
     */
    override fun showAdvancedFilterVisible() {}
    override fun showAdvancedFilterHidden() {}
    override fun showEquipmentFilterVisible() = ViewUtils.show(findViewById(R.id.workout_filter_equipment))
    /** The equipment sheet (the first commit's app/equipment/list sheet): the chosen equipment filters the workouts. */
    override fun showEquipmentFilter(setup: FilterSetup?) {
        // With no setup, no sheet opens.
        if (setup == null) return
        val sheet = app.equipment.list.FilterOptionsBottomSheet()
        sheet.setupFilter(setup, object : app.equipment.list.FilterOptionsBottomSheet.Listener {
            override fun onSetupSelected(setups: FilterSetup) {
                // The selected options replace the query's equipment, and the data reloads right
                // away.
                presenter.workoutQuery.includeEquipment = setups.selectedOptions
                presenter.reloadData()
            }
        })
        // resetFilters finds this sheet by its tag.
        sheet.show(supportFragmentManager, "equipment_options")
    }
    override fun showFilterSelection(options: List<BottomSheetFilterOptionItem>, callback: (List<BottomSheetFilterOptionItem>) -> Unit) =
        showOptionsSheet(R.string.workout_filter_goal, FilterOptionAdapter.SelectionType.MULTIPLE, options, callback)
    override fun showDurationFilterVisible() = ViewUtils.show(findViewById(R.id.workout_filter_duration))
    override fun showDurationSelector(options: List<BottomSheetFilterOptionItem>?, callback: (List<BottomSheetFilterOptionItem>) -> Unit) =
        showOptionsSheet(R.string.duration, FilterOptionAdapter.SelectionType.SINGLE, options, callback)
    override fun showLevelFilter(options: List<BottomSheetFilterOptionItem>?, callback: (List<BottomSheetFilterOptionItem>) -> Unit) =
        showOptionsSheet(R.string.activity_browser_filter_level, FilterOptionAdapter.SelectionType.MULTIPLE, options, callback)
    override fun showCreatorFilterVisible() = ViewUtils.show(findViewById(R.id.workout_filter_creator))
    override fun setCollectionFilters(filters: List<TrainingLevel>) =
        showSelection(R.id.workout_filter_level, R.string.activity_browser_filter_level, filters.map { getString(it.titleResId) })
    override fun showGoals(goals: List<Goal>) = showSelection(R.id.workout_filter_goal, R.string.workout_filter_goal, goals.map { it.name })
    override fun setFilterEnabled(showOnlyCreatedByMe: Boolean) = showSelection(R.id.workout_filter_creator, R.string.workout_filter_creator,
        if (showOnlyCreatedByMe) listOf(getString(R.string.created_by_me)) else emptyList())
    override fun selectDuration(selectedDurationItem: BottomSheetFilterOption?) = showSelection(R.id.workout_filter_duration, R.string.duration,
        listOfNotNull(selectedDurationItem?.takeIf { it.id != 0L }?.name))
    /**
     * Only asks the filter bar to lay itself out again.
     */
    override fun refreshFilters() = findViewById<View>(R.id.filter_bar).requestLayout()
    override fun setGoalLabels(set: Set<String>) = showSelection(R.id.workout_filter_equipment, R.string.activity_browser_filter_equipment, set)
    /** A scroll closes an open filter sheet. */
    override fun resetFilters() {
        (supportFragmentManager.findFragmentByTag("filter_options") as? androidx.fragment.app.DialogFragment)?.dismiss()
        (supportFragmentManager.findFragmentByTag("equipment_options") as? androidx.fragment.app.DialogFragment)?.dismiss()
    }
    /** Two levels or more have workouts: the level filter is offered. */
    override fun showLoaderView() = ViewUtils.show(findViewById(R.id.workout_filter_level))
}
