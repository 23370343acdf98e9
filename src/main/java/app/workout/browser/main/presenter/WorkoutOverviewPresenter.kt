/*
 * Presents the workout overview screen: it loads workouts for the current WorkoutFilter, builds
 * the bottom-sheet filter options and pushes results to a WorkoutOverviewView. When the filter is
 * empty, a flat preview list is shown; otherwise workouts are loaded per goal and merged, by
 * title, into the sections already on screen. Each filter setup method fills a lateinit option
 * list once, and updateView and sendFilterAnalytics read those lists, so the matching setup must
 * run first. Work runs in suspend functions or the activity's coroutine scope, with Rx results
 * bridged through await.
 */
package app.workout.browser.main.presenter

import app.workout.filter.WorkoutFilter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsTracker
import app.analytics.EventParameters
import app.userprofile.UserProfileManager
import app.club.mapper.ClubFeatureFlags
import app.goal.Goal
import app.goal.GoalRepository
import app.training.level.TrainingLevel
import app.core.view.applySchedulers
import app.core.view.await
import app.core.view.subscribeWith
import app.filter.FilterSetup
import app.base3.LifecycleScopeActivity
import app.common.di.ResourceResolver
import app.filter.options.BottomSheetFilterOption
import app.filter.options.BottomSheetFilterOptionItem
import app.deeplink.Navigator as ActivityNavigator
import app.workout.duration.WorkoutDurationFilterInteractor
import app.workout.duration.PlanItemFactory
import app.workout.duration.WorkoutCollectionInteractor
import app.workout.duration.WorkoutCollectionViewModel
import app.workout.relays.ElraLorCounter
import app.workout.relays.WorkoutRelays
import app.workout.filter.model.EquipmentItemRepository
import app.workout.filter.model.FilterInteractor
import app.workout.list.item.WorkoutPreviewListItem
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.subscriptions.CompositeSubscription

class WorkoutOverviewPresenter : LifecycleScopeActivity() {

    @Inject lateinit var clubFeatures: ClubFeatureFlags
    @Inject lateinit var view: WorkoutOverviewView
    @Inject lateinit var workoutInteractor: ElraLorCounter
    @Inject lateinit var collectionInteractor: PlanItemFactory
    @Inject lateinit var previewInteractor: WorkoutCollectionInteractor
    @Inject lateinit var analyticsInteractor: AnalyticsTracker
    @Inject lateinit var goalRetrieveInteractor: GoalRepository
    @Inject lateinit var filterInteractor: FilterInteractor
    @Inject lateinit var resourceRetriever: ResourceResolver
    @Inject lateinit var equipmentItemRepository: EquipmentItemRepository
    @Inject lateinit var workoutDurationFilterInteractor: WorkoutDurationFilterInteractor
    @Inject lateinit var collectionFilter: WorkoutRelays
    @Inject lateinit var userDetails: UserProfileManager

    /**
     * Sections currently shown in full mode, in the order they were added; a section's
     * viewPosition is its index here. Sections missing from a later result stay in this list; only
     * sections matched by title are updated or removed.
     */
    private val workoutSections = mutableListOf<WorkoutCollectionViewModel>()
    /**
     * Current filter; when isEmpty() is true the screen is in preview mode with a flat list,
     * otherwise it shows sections.
     */
    @JvmField var workoutQuery = WorkoutFilter()
    lateinit var goalList: List<Goal>
    lateinit var goalOptions: List<BottomSheetFilterOptionItem>
    lateinit var equipmentFilterSetup: FilterSetup
    lateinit var durationOptions: List<BottomSheetFilterOption>
    /**
     * Nullable, unlike the other option lists; sendFilterAnalytics reads it through orEmpty().
     */
    @JvmField
    var levelOptions: List<BottomSheetFilterOptionItem>? = null
    lateinit var creatorOptions: List<BottomSheetFilterOptionItem>
    /**
     * Holds the Rx subscription started by onCreateWorkoutClicked.
     */
    private val disposables = CompositeSubscription()
    @Inject lateinit var navigator: ActivityNavigator

    /**
     * With no filter applied, the empty screen offers workout creation if the club flag allows it;
     * with a filter, it shows the empty message instead.
     */
    private fun showEmptyState() {
        view.clearSectionHeaders()
        view.showWorkoutListView()
        view.hideLoader()

        if (workoutQuery.isEmpty()) {
            view.setCreateWorkoutVisible((clubFeatures.isPlanCreationEnabled()))
        } else {
            view.showEmptyMessage()
        }
    }

    /**
     * Matches by title only, so the section passed in need not be the stored object; e.g. a title
     * stored at index 2 yields 2.
     */
    private fun indexOfWorkoutSection(section: WorkoutCollectionViewModel): Int {
        // Falls back to the first position when no section has this title
        return workoutSections.indexOfFirst { it.title == section.title }.coerceAtLeast(0)
    }

    suspend fun setupGoalFilter() {
        // Runs once: after goalOptions is set, later calls return without fetching again.
        if (::goalOptions.isInitialized) return
        goalList = goalRetrieveInteractor.getGoals().await()

        // Keeps goals that match at least one workout when used as the sole filter, then only
        // enabled ones, since partition().first is the enabled half. E.g. goals A (enabled, 4
        // workouts), B (disabled, 2) and C (enabled, 0) leave only A.
        goalOptions = goalList
            .filter{ filterInteractor.getWorkoutItemsCountByFilter(WorkoutFilter(goals = listOf(it))) > 0}
            .partition { it.enabled == true }
            .first.map{BottomSheetFilterOptionItem(it.goalId, it.name)}

        if (goalOptions.size >= 1) view.showGoalFilterVisible()
    }

    suspend fun loadInitialWorkouts() {
        view.showLoader()
        val searchText = view.searchQuery
        // With a search query present, loading is not started here; the query is only written back
        // into the view and the loader stays visible.
        if (searchText.isNullOrEmpty()) {
            loadWorkouts()
        } else {
            view.searchQuery?.let { query ->
                view.setSearchText(query)
            }
        }
    }

    private suspend fun loadWorkouts() {
        // An empty filter takes the preview path with the second argument true; any filter takes
        // the sectioned path, where goals are mapped to one observable per goal, merged and
        // collected into a list of sections.
        if (workoutQuery.isEmpty()) {
            val previewWorkouts = previewInteractor.getWorkoutItems(workoutQuery, true).await()
            if (previewWorkouts.isEmpty()) {
                showEmptyState()
            } else {
                view.clearSectionHeaders()
                view.clearWorkouts()
                view.clearWorkoutItems()
                view.showWorkouts(previewWorkouts)
                view.hideLoader()
            }
        } else {
            // Load list of goals.
            val workoutSections = collectionInteractor
                .goalRetrieveInteractor
                .getGoals()
                .map(app.workout.duration.GoalGroupLoader<Any, Any>(collectionInteractor) as rx.functions.Func1<List<Goal>, List<rx.Observable<WorkoutCollectionViewModel>>>)
                .flatMapObservable(app.workout.duration.GoalWorkoutsLoader<Any, Any>(collectionInteractor) as rx.functions.Func1<List<rx.Observable<WorkoutCollectionViewModel>>, rx.Observable<WorkoutCollectionViewModel>>)
                .toList().await()

            view.hideLoader()

            // Counts as empty only when every section has no items; an empty section list also
            // counts as empty.
            val isEmptyResult = workoutSections.all { it.workoutItems.isEmpty() }

            if (isEmptyResult) showEmptyState()
            else {
                view.hideLoader()
                view.showContent()
                view.clearWorkouts()
                view.showWorkoutListView()

                // Merges the new result into this.workoutSections by title, since the local val
                // shadows the field. E.g. shown [Strength, Cardio], with a result of Cardio empty
                // and Yoga with 3 items: Cardio is removed at index 1, leaving [Strength]; Yoga is
                // appended at index 1; Strength is left untouched.
                workoutSections.forEach { section ->
                    var contains = false
                    // Iterate over a copy, sections may be removed inside the loop
                    this.workoutSections.toList().forEach { existingSection ->
                        if (existingSection.title == section.title) {
                            contains = true
                            if (section.workoutItems.isEmpty()) {
                                // The position is taken before removal, so the view and removeAt
                                // both use the section's current index.
                                section.viewPosition = indexOfWorkoutSection(section)
                                view.removeWorkoutSection(section)
                                this.workoutSections.removeAt(section.viewPosition)
                            } else {
                                section.viewPosition = indexOfWorkoutSection(section)
                                // The stored object is not replaced; the view receives the new
                                // section carrying the stored index.
                                view.updateWorkoutSection(section)
                            }
                        }
                    }
                    if (!contains && section.workoutItems.isNotEmpty()) {
                        // Added before the index lookup, so the new section's position is its slot
                        // in the list.
                        this.workoutSections.add(section)
                        section.viewPosition = indexOfWorkoutSection(section)
                        view.addWorkoutSection(section)
                    }
                }
            }
        }
        // Runs on both paths, after the list or sections are shown.
        if (workoutQuery.isEmpty())  {
            view.showPreviewMode()
        } else {
            view.showFullMode()
        }
    }

    fun onCreateWorkoutClicked() {
        scope.launch{
            // Counting runs inside the scope's coroutine, so the click handler returns at once.
            val creatableElraLorCount = workoutInteractor.countPlanDefinitions().await()
            // Pro users always continue; other users continue only while the count is zero.
            if (userDetails.isProUser() || creatableElraLorCount < 1) {

                // The subscription is kept in disposables, and its result is handled by
                // ElraLorSelectedAction.
                disposables.add(workoutInteractor
                    .getElraLor()
                    .applySchedulers()
                    .subscribeWith(ElraLorSelectedAction(this@WorkoutOverviewPresenter)))
            } else {
                view.showUpgradeDialog()
            }
        }
    }

    fun reloadData() {
        scope.launch {
            // Both steps run in order in one coroutine, so the filter controls refresh only after
            // loading finishes.
            loadWorkouts()
            updateView()
        }
    }

    /**
     * Reads durationOptions, so setupDurationFilter must have completed first or the lateinit
     * access throws.
     */
    fun updateView() {
        with(view) {
            setFilterEnabled(workoutQuery.showOnlyCreatedByMe)
            // Only the enabled goals of the query are shown.
            showGoals(workoutQuery.goals.filterDefault())
            setCollectionFilters(workoutQuery.difficulties)
            // Passes the names of the included equipment, deduplicated into a set.
            setGoalLabels(workoutQuery.includeEquipment.map { it.name }.toSet())
            val selectedDurationItem = durationOptions.firstOrNull { it.item.isSelected }
            selectDuration(selectedDurationItem)
            refreshFilters()
        }
    }

    /**
     * Builds a comma-joined summary of the selected options for the named filter; e.g. goal
     * options 3 and 7 selected give "3,7". For duration, only the first selected option whose id
     * is not 0 is reported, by name. An unknown filter name or an empty selection leaves out
     * CONTENT_ID. The lateinit list for the named filter must already be set.
     */
    fun sendFilterAnalytics(filter: String, selectionEvent: AnalyticsEvent) {
        val selectedFilterContent: String? = when (filter) {
            "creator" -> creatorOptions.filter{it.isSelected}.joinToString(",") { it.uniqueId.toString() }
            "goal" -> goalOptions.filter{it.isSelected}.joinToString(",") { it.uniqueId.toString() }
            "duration" -> durationOptions.firstOrNull {it.item.isSelected && it.id != 0.toLong() }?.name
            "level" -> levelOptions.orEmpty().filter{it.isSelected}.joinToString(",") { it.uniqueId.toString() }
            "equipment" -> equipmentFilterSetup.options
                .filter {it.isSelected}
                .joinToString(",") { it.name }
            else -> null
        }

        val parameters = EventParameters().apply {
            put(AnalyticsParameter.FILTER, "workout")
            put(AnalyticsParameter.CONTENT_NAME, filter)
            if (!selectedFilterContent.isNullOrEmpty()) put(AnalyticsParameter.CONTENT_ID, selectedFilterContent)
        }
        analyticsInteractor.trackActionWithParameters(selectionEvent, parameters)
    }

    suspend fun setupCreatorFilter() {
        // Runs once; an empty list is also stored, so a zero count is not queried again.
        if (::creatorOptions.isInitialized) return

        val creatableElraLorCount = workoutInteractor.countPlanDefinitions().await()

        // The filter is offered only when at least one plan definition exists, with the first
        // option preselected.
        if (creatableElraLorCount > 0) {
            creatorOptions = listOf(
                    BottomSheetFilterOptionItem(CreatorFilter.ALL.id,
                                                resourceRetriever.getString(R.string.all), isSelected = true),
                    BottomSheetFilterOptionItem(CreatorFilter.CREATED_BY_ME.id,
                                                resourceRetriever.getString(R.string.created_by_me))
            )
            view.showCreatorFilterVisible()
        } else {
            creatorOptions = emptyList()
        }
    }

    suspend fun setupDurationFilter() {
        if (!::durationOptions.isInitialized) {
            // Loaded once, on the IO dispatcher.
            durationOptions = withContext(Dispatchers.IO) {
                workoutDurationFilterInteractor.getDurationFilterOptions().toList()
            }
        }
        // Unlike the other setup methods, visibility is applied again on every call when options
        // exist.
        if (durationOptions.isNotEmpty()) view.showDurationFilterVisible()
    }

    suspend fun setupEquipmentFilter() {
        if (::equipmentFilterSetup.isInitialized) return

        val equipment = equipmentItemRepository.findAll()
        equipmentFilterSetup = FilterSetup(FilterSetup.SelectionType.MULTIPLE, equipment)
        // Shown only with two or more equipment options.
        if (equipmentFilterSetup.options.size >= 2) view.showEquipmentFilterVisible()
    }

    /**
     * Keeps goals whose enabled flag is true; partition().first holds them in their original
     * order.
     */
    private fun List<Goal>.filterDefault(): List<Goal> {
        return this.partition { goal ->
            goal.enabled
        }.first
    }

    /**
     * Contract the presenter drives. Section calls receive a section whose viewPosition is already
     * set, and searchQuery is read by loadInitialWorkouts.
     */
    interface WorkoutOverviewView {
        val userId: Long
        val searchQuery: String?

        fun clearSectionHeaders()
        fun clearWorkouts()
        fun addWorkoutSection(section: WorkoutCollectionViewModel)
        fun updateWorkoutSection(section: WorkoutCollectionViewModel)
        fun removeWorkoutSection(section: WorkoutCollectionViewModel)
        fun showLoader()
        fun hideLoader()
        fun showEmptyMessage()
        fun showPreviewMode()
        fun showFullMode()
        fun showCreatorSelector(options: List<BottomSheetFilterOptionItem>?, callback: (List<BottomSheetFilterOptionItem>) -> Unit)
        fun showGoalFilterVisible()
        fun showAdvancedFilterVisible()
        fun showAdvancedFilterHidden()
        fun showEquipmentFilterVisible()
        fun showEquipmentFilter(setup: FilterSetup?)
        fun showContent()
        fun showUpgradeDialog()
        fun setCreateWorkoutVisible(visible: Boolean)
        fun showFilterSelection(options: List<BottomSheetFilterOptionItem>, callback: (List<BottomSheetFilterOptionItem>) -> Unit)
        fun showDurationFilterVisible()
        fun showDurationSelector(options: List<BottomSheetFilterOptionItem>?, callback: (List<BottomSheetFilterOptionItem>) -> Unit)
        fun showLevelFilter(options: List<BottomSheetFilterOptionItem>?, callback: (List<BottomSheetFilterOptionItem>) -> Unit)
        fun showCreatorFilterVisible()
        fun setCollectionFilters(filters: List<TrainingLevel>)
        fun showGoals(goals: List<Goal>)
        fun setFilterEnabled(showOnlyCreatedByMe: Boolean)
        fun selectDuration(selectedDurationItem: BottomSheetFilterOption?)
        fun refreshFilters()
        fun setSearchText(query: String)
        fun showWorkouts(previewWorkouts: List<WorkoutPreviewListItem>)
        fun showWorkoutListView()
        fun clearWorkoutItems()
        fun setGoalLabels(set: Set<String>)
        fun resetFilters()
        fun showLoaderView()
        fun hideCreateButton()
    }

    companion object
}
