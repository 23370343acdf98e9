/*
 * Shows a searchable, filterable list of activities and collects a selection for the caller.
 * onCreate builds an EquipmentQuery model with its repository and cursor mapper, hands it and the
 * component's trackers to ActivityBrowserPresenter, wires the list, the search bar and the four
 * buttons, and then asks the presenter for its first load. The ActivityBrowserView methods are how
 * the presenter fills or replaces the list, switches the loading, empty and list views, and opens
 * the muscle, equipment and level sheets. Each sheet writes its choice into presenter.model,
 * tracks it and calls updateData again, so the list reloads with the new filter. The rows loaded
 * so far are kept in items, which backs isEmpty, selectActivity and clearSelection.
 */
package velrato.android.virtuagym.presentation.screen.activity.browser.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import activity.diary.day.list.ActivityListAdapter
import activity.diary.day.list.ActivityListBuilder
import activity.diary.day.list.ActivityListItem
import activity.editable.FlowConfig
import activity.filter.equipment.ActivityFilterEquipmentItemRepository
import app.activity.browser.filter.ActivityBrowserPresenter
import app.activity.browser.view.ActivityBrowserView
import app.activity.browser.view.ActivityEditRequest
import app.browser.listeners.BrowserScrollListener
import app.browser.listeners.BrowserSearchListener
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import app.deeplink.Navigator
import app.di.component.AccessComponentImpl
import app.filter.FilterSetup
import app.filter.options.BottomSheetFilterOptionItem
import app.filter.options.FilterOptionAdapter
import app.filter.options.FilterOptionsBottomSheet
import app.equipment.list.FilterOptionsBottomSheet as EquipmentFilterSheet
import app.analytics.AnalyticsEvent
import app.presentation.muscle.data.ActivityBrowserItemRepository
import app.presentation.muscle.data.EquipmentQuery
import app.presentation.muscle.data.MuscleGroupCursorMapper
import app.presentation.muscle.data.MuscleGroupItem
import app.presentation.muscle.sheet.MuscleFilterBottomSheet
import app.training.level.TrainingLevel
import unnamed.ActivityBrowserClickListener
import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.virtuagym.pro.pft.R

/**
 * The activity browser, opened by Navigator.openActivityBrowser for result (request 31) with the
 * activity flow config and the browser options as extras. It hosts ActivityBrowserPresenter: the
 * search bar, the filter buttons and the add button go to the first commit's listeners; a row's
 * check box selects it (presenter.addItem/removeItem), a tap on the row opens its detail. The
 * selection goes back to the caller as "extra_activity_browser_result".
 */
class ActivityBrowserActivity : AppCompatActivity(), ActivityBrowserView {

    companion object {
        /**
         * getActivityProvider casts this extra to a non-null FlowConfig, so the intent must carry
         * it before a row is tapped.
         */
        const val EXTRA_ACTIVITY_FLOW_CONFIG = "extra_activity_flow_config"
        /**
         * Optional; when it is absent, model.query is null and the search bar starts empty.
         */
        const val EXTRA_PREFILLED_QUERY = "extra_prefilled_query"

        /** Navigator reads this (its intent is built by Navigator itself). */
        @JvmField
        val companion = this
    }

    /**
     * Created with the activity, but it is only usable after onCreate has set its lifecycle, view,
     * model and interactors.
     */
    val presenter = ActivityBrowserPresenter()
    /**
     * The rows loaded so far, across every page appended by showActivities; a new search clears
     * it.
     */
    private val items = ArrayList<ActivityListItem>()
    private lateinit var adapter: ActivityListAdapter
    private lateinit var navigator: Navigator

    /** The lookup the first commit's listeners use. */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activity_browser)

        // One component supplies the navigator, the user details and both trackers, so they all
        // come from the same graph.
        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        navigator = component.createNavigator()
        val model = EquipmentQuery()
        model.repository = ActivityBrowserItemRepository().apply {
            // The cursor mapper needs the user's details to map rows into MuscleGroupItem objects.
            mapper = MuscleGroupCursorMapper().apply { userDetails = component.userDetails() }
        }
        model.query = intent.getStringExtra(EXTRA_PREFILLED_QUERY)
        // Every presenter field is set before any listener can fire and before updateData runs at
        // the end of onCreate.
        presenter.lifecycle = lifecycle
        presenter.view = this
        presenter.model = model
        presenter.activityFilterEquipmentItemRepository = ActivityFilterEquipmentItemRepository().also { it.context = this }
        presenter.trackingInteractor = component.createResourceRetriever()
        presenter.analyticsInteractor = component.createAnalyticsTracker()

        val builder = ActivityListBuilder<ActivityListItem>()
        builder.setCheckListener(object : ActivityListBuilder.CheckListener<ActivityListItem> {
            override fun onCheckChanged(item: ActivityListItem, checked: Boolean) {
                // Rows are cast to MuscleGroupItem, so each item given to the adapter must be one;
                // checking adds the row to the selection and unchecking removes it.
                if (checked) presenter.addItem(item as MuscleGroupItem) else presenter.removeItem(item as MuscleGroupItem)
            }
        })
        builder.setClickListener(object : ActivityListBuilder.ClickListener<ActivityListItem> {
            override fun onClick(item: ActivityListItem) {
                // The detail screen gets the row's id and the same flow config this browser was
                // opened with.
                navigator.openActivityDetail((item as MuscleGroupItem).id, getActivityProvider())
            }
        })
        adapter = ActivityListAdapter(builder)
        val list = findViewById<RecyclerView>(R.id.browser_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // The scroll listener is given this activity as its view.
        list.addOnScrollListener(BrowserScrollListener(this))

        val searchBar = findViewById<FixedSearchBar>(R.id.search_bar)
        // The prefilled query is shown only when one was passed in.
        model.query?.let { searchBar.setText(it) }
        searchBar.setListener(BrowserSearchListener(this))
        // The index tells the shared click listener class which button it serves: 0 add, 1 muscle,
        // 2 equipment, 3 level.
        ViewUtils.setClickListener(findViewById<View>(R.id.browser_add), ActivityBrowserClickListener(0, this))
        ViewUtils.setClickListener(findViewById<View>(R.id.browser_filter_muscle), ActivityBrowserClickListener(1, this))
        ViewUtils.setClickListener(findViewById<View>(R.id.browser_filter_equipment), ActivityBrowserClickListener(2, this))
        ViewUtils.setClickListener(findViewById<View>(R.id.browser_filter_level), ActivityBrowserClickListener(3, this))

        // The first load runs only after the model, the adapter and every listener are in place.
        presenter.updateData()
    }

    override fun notifyDataSetChanged() = adapter.notifyDataSetChanged()

    /**
     * Appends rather than replaces, so pages add up: 20 rows and then 20 more give 40. The adapter
     * receives a fresh copy of the whole list.
     */
    override fun showActivities(activities: List<MuscleGroupItem>) {
        items.addAll(activities)
        adapter.setItems(ArrayList(items))
    }

    /**
     * A new search result starts from an empty list, reusing the append path.
     */
    override fun showSearchResults(activities: List<MuscleGroupItem>) {
        items.clear()
        showActivities(activities)
    }

    override fun selectActivity(activityDefinitionId: Long) {
        // Only rows that are already loaded can be selected; an unknown id selects nothing, and
        // duplicate rows with the id are each added.
        items.filter { (it as MuscleGroupItem).id == activityDefinitionId }.forEach { presenter.addItem(it as MuscleGroupItem) }
    }

    override fun showDefaultState() {
        findViewById<View>(R.id.browser_empty).visibility = View.GONE
        findViewById<View>(R.id.browser_list).visibility = View.VISIBLE
    }

    override fun showLoading() {
        findViewById<View>(R.id.browser_loading).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<View>(R.id.browser_loading).visibility = View.GONE
    }

    /**
     * The placeholder is the same loading indicator.
     */
    override fun showPlaceholder() = showLoading()

    override fun finishScreen() = finish()

    /**
     * The empty message and the list are mutually exclusive; showDefaultState switches back.
     */
    override fun showEmptyMessage(message: String) {
        findViewById<TextView>(R.id.browser_empty).apply {
            text = message
            visibility = View.VISIBLE
        }
        findViewById<View>(R.id.browser_list).visibility = View.GONE
    }

    override fun isEmpty(): Boolean = items.isEmpty()

    override fun clearSelection() {
        // Removes every loaded row from the selection, whether or not it was selected.
        items.forEach { presenter.removeItem(it as MuscleGroupItem) }
    }

    override fun hideEmptyView() {
        findViewById<View>(R.id.browser_empty).visibility = View.GONE
    }

    /**
     * The muscle filter's call (ActivityBrowserClickListener hands it the current muscle group): the muscle-group
     * picker (the first commit's MuscleFilterBottomSheet); the picked group, or none when cleared, filters the list.
     */
    override fun showMessage(message: String?) {
        val sheet = MuscleFilterBottomSheet()
        // The sheet opens with the currently chosen muscle group marked.
        sheet.selectedMuscle = message
        sheet.selectionListener = MuscleFilterBottomSheet.SelectionListener { muscleKey, _ ->
            presenter.model.muscleGroup = muscleKey
            // The muscle group was set just above, so the reload that follows uses the new filter.
            presenter.trackFilterAnalytics("muscle", AnalyticsEvent.ACTION_FILTER_APPLY)
            presenter.updateData()
        }
        // This tag is one of the tags clearFilters looks up.
        sheet.show(supportFragmentManager, "muscle_options")
    }

    /** The list shows the filtered items: the filter sheets that picked them close. */
    override fun clearFilters() {
        // These tags must match the ones the three sheets are shown with, or the sheet stays open.
        listOf("muscle_options", "equipment_options", "level_options").forEach {
            (supportFragmentManager.findFragmentByTag(it) as? androidx.fragment.app.DialogFragment)?.dismiss()
        }
    }

    /** The equipment sheet (the first commit's app/equipment/list sheet); the chosen equipment filters the list. */
    override fun showDialog(filterSetup: FilterSetup) {
        val sheet = EquipmentFilterSheet()
        sheet.setupFilter(filterSetup, object : EquipmentFilterSheet.Listener {
            override fun onSetupSelected(setups: FilterSetup) {
                presenter.equipmentFilterSetup = setups
                // Only the first selected option counts: options a and b give "a", and no
                // selection falls back to "all_equipment".
                presenter.model.equipment = setups.selectedOptions.firstOrNull()?.key ?: "all_equipment"
                presenter.trackFilterAnalytics("equipment", AnalyticsEvent.ACTION_FILTER_APPLY)
                presenter.updateData()
            }
        })
        sheet.show(supportFragmentManager, "equipment_options")
    }

    override fun setSelectedPosition(newPosition: Int) {
        // The add button shows the selection count after its label, e.g. newPosition 3 appends "
        // (3)".
        findViewById<TextView>(R.id.browser_add).text = getString(R.string.activity_browser_add) + " (" + newPosition + ")"
    }

    override fun openSearch() {
        findViewById<View>(R.id.search_bar).visibility = View.VISIBLE
    }

    override fun getSearchQuery(): String = findViewById<FixedSearchBar>(R.id.search_bar).getInput()

    override fun hideKeyboard() = findViewById<FixedSearchBar>(R.id.search_bar).loseFocus()

    override fun updateSearchFilter(filterValue: String, addFilter: Boolean) {}

    override fun hasFilter(): Boolean = false

    override fun setFilterSelection(filterValue: String, addFilter: Boolean) {}

    /** An activity was selected: the selection-required message closes. */
    override fun dismissDialog() {
        // Does nothing when the message has never been shown.
        selectionRequired?.dismiss()
    }

    private var selectionRequired: AlertDialog? = null

    override fun showSelectionRequired() {
        // Each call keeps only the newest dialog, which is the one dismissDialog closes.
        selectionRequired = AlertDialog.Builder(this).setMessage(R.string.activity_browser_selection_required)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    override fun showLevels(levels: List<TrainingLevel>) {}

    /** The selection goes back to the caller, which adds the activities to its day. */
    override fun showActivityDetail(request: ActivityEditRequest) {
        // The caller reads the request under this key when the result is RESULT_OK.
        setResult(RESULT_OK, Intent().putExtra("extra_activity_browser_result", request))
        finish()
    }

    /** The level sheet (the first commit's FilterOptionsBottomSheet); its confirmed levels filter the list. */
    override fun showLevelOptions(levels: List<BottomSheetFilterOptionItem>) {
        val sheet = FilterOptionsBottomSheet()
        sheet.setOptions(getString(R.string.activity_browser_filter_level), FilterOptionAdapter.SelectionType.MULTIPLE, levels,
            object : FilterOptionsBottomSheet.ConfirmListener {
                override fun onOptionsConfirmed(items: List<BottomSheetFilterOptionItem>) {
                    // Keeps each training level whose id equals the uniqueId of a selected item,
                    // in enum order: selected items 2 and 1 with 3 unselected give levels 1 and 2;
                    // nothing selected gives an empty list.
                    presenter.model.levels = TrainingLevel.values().filter { level -> items.any { it.isSelected && it.uniqueId == level.id.toLong() } }
                    presenter.trackFilterAnalytics("level", AnalyticsEvent.ACTION_FILTER_APPLY)
                    // The sheet is closed before the reload starts.
                    sheet.dismiss()
                    presenter.updateData()
                }
            })
        sheet.show(supportFragmentManager, "level_options")
    }

    /**
     * Throws when the extra is missing, because the cast target is non-null.
     */
    override fun getActivityProvider(): FlowConfig = intent.getSerializableExtra(EXTRA_ACTIVITY_FLOW_CONFIG) as FlowConfig

    override fun scrollToTop() {
        // Used after a filter change so the new results are shown from their first row.
        findViewById<RecyclerView>(R.id.browser_list).scrollToPosition(0)
    }
}
