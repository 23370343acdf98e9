/*
 * Shows the history of one activity definition as a horizontal graph list and a vertical row list
 * that scroll in step, with a popup dropdown that picks what the graphs show. onCreate builds the
 * presenter and its collaborators by hand, sets the view, and launches loadHistory. The View
 * callbacks updateList, updateGraphList and updateFilterOptions then create the adapters. The
 * adapter and listener code below, including the companion helpers, reads listAdapter and
 * graphAdapter, so none of it may run before those callbacks have set them. Click actions reach
 * the screen through the bus subscriptions made in onResume and cleared in onPause.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view

import android.os.Bundle
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.store.ActivityDefinitionQuery
import activity.definition.ActivityDefinition
import activity.definition.ActivityDefinitionMapper
import velrato.android.activity_core.domain.model.activitydefinition.Type as ActivityType
import velrato.android.virtuagym.pro.pft.R
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.db.clubgoal.SyncState
import club.tallevik.ClubGoalMapper
import app.goal.GoalRepository
import app.units2.DurationFormatter
import app.core.view.addToolbarOffset as applyTopPartPadding
import app.core.view.setOnClickAction
import app.core.view.applyStatusBarMargin as setStatusBarMargin
import app.core.view.visible
import app.base3.SystemUiActivity
import app.activity.playlist.DiaryComponentFactory
import app.activity.history.model.ActivityHistoryRepository
import app.activity.history.model.ActivityRowMapper
import app.activity.history.model.DefinitionWithItems
import app.activity.history.presenter.ActivityHistoryPresenter
import app.activity.history.graph.HistoryGraphAdapter
import app.activity.history.graph.GraphItemBase
import app.activity.history.graph.CardioGraph
import app.activity.history.graph.StrengthGraph
import app.activity.history.adapter.ActivityHistoryAdapter
import app.activity.history.adapter.ListItem
import app.activity.history.adapter.CardioViewHolderFactory
import app.activity.history.adapter.StrengthViewHolderFactory
import app.activity.history.view.ActivityHistoryViewKeys
import app.activity.history.view.ClearSelectionRunnable
import app.activity.history.view.GraphItemClickAction
import app.activity.history.view.ListItemClickAction
import unnamed.HistoryAdapterRefresher
import kotlinx.android.synthetic.main.activity_activity_history.*
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

class ActivityHistoryActivity : SystemUiActivity(), ActivityHistoryPresenter.View {

    /**
     * Filled in onResume and cleared in onPause; clear() unsubscribes the entries but leaves the
     * composite usable, so the next onResume can add to it again.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Local id of the record to preselect, or -1 if the extra is absent; lazy because the intent
     * is not available while the activity is being constructed.
     */
    private val activityLocalId: Long by lazy { intent.getLongExtra("extra_activity_local_id", -1L) }

    /**
     * Overrides a member of the presenter's View and is read from the intent lazily, like
     * activityLocalId; -1 if the extra is absent.
     */
    override val activityDefinitionRemoteId: Long by lazy { intent.getLongExtra("extra_activity_definition_remote_id", -1L) }

    /**
     * Assigned in onCreate and read again in onResume for analytics.
     */
    lateinit var presenter: ActivityHistoryPresenter
    lateinit var activityHistoryBus: ActivityHistoryViewKeys

    /**
     * Rebuilt on each updateFilterOptions call; its click listener reads this field, so it looks
     * up the menu of the popup that was built most recently.
     */
    private lateinit var popupMenu: PopupMenu

    /**
     * Created in updateGraphList; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var graphAdapter: HistoryGraphAdapter
    /**
     * Created in updateList; ParallelScrollListener and scrollToItems read its itemCount and
     * selectedPosition.
     */
    private lateinit var listAdapter: ActivityHistoryAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activity_history)

        // The cast gives access to the provider methods used below; a component of any other type
        // fails here with ClassCastException.
        val component = DiaryComponentFactory.createDiaryComponent(this) as app.component.lifecycle.LifecycleComponentImpl
        // The whole object graph is wired here with property assignments instead of injection, so
        // any new dependency of these classes must be set in this block.
        presenter = ActivityHistoryPresenter().apply {
            lifecycleScopeHolder = component.providesLifecycle()
            eventType = DefinitionWithItems().apply {
                definition = ActivityDefinitionQuery().apply {
                    mapper = ActivityDefinitionMapper().apply {
                        userDetails = component.provideCoreConfig()
                    }
                }
                graphItems = ActivityHistoryRepository().apply {
                    userDetails = component.provideCoreConfig()
                    activityHistoryItemMapper = ActivityRowMapper().apply {
                        velocityUnit = component.providesSpeedUnit()
                        distanceUnit = component.providesDistanceUnit()
                        durationFormatter = DurationFormatter().apply {
                            resourceRetriever = component.providesResourceResolver()
                        }
                    }
                }
            }
            analyticsInteractor = AnalyticsTracker(component.providesContext()).apply {
                userDetails = component.provideCoreConfig()
                clubFeatures = component.provideFeatures()
                goalRetrieveInteractor = GoalRepository().apply {
                    resourceRetriever = component.providesResourceResolver()
                    clubGoalRepository = SyncState().apply {
                        clubGoalMapper = ClubGoalMapper().apply {
                            userDetails = component.provideCoreConfig()
                        }
                        userDetails = component.provideCoreConfig()
                    }
                    clubFeatures = component.provideFeatures()
                }
            }
        }

        // Created before onResume runs, which is when it is first subscribed to.
        activityHistoryBus = ActivityHistoryViewKeys()

        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)
        toolbar.visible()

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        supportActionBar?.setTitle(resources.getString(R.string.history))
        toolbar.setStatusBarMargin()
        // The vertical list is offset below top_part, so its first row is not hidden under the
        // toolbar area.
        activity_history_vertical_list.applyTopPartPadding(top_part)
        // Pads the bottom by the system window inset so the last row can scroll clear of the
        // translucent navigation bar; the insets are returned unconsumed.
        activity_history_vertical_list.setOnApplyWindowInsetsListener { v, insets ->
            v.updatePadding(bottom = insets.systemWindowInsetBottom)

            insets
        }

        // The view must be attached before loadHistory runs, because the update callbacks are
        // invoked on it.
        presenter.view = this
        presenter.scope.launch { presenter.loadHistory() }
    }

    override fun updateList(
            definition: ActivityDefinition,
            items: List<ListItem>
    ) {
        // The when covers both ActivityType values, so a new type would fail to compile here until
        // it gets its own adapter.
        listAdapter = when (definition.type) {
            ActivityType.CARDIO -> CardioViewHolderFactory()
            ActivityType.STRENGTH -> StrengthViewHolderFactory()
        }

        // Each list gets its own ParallelScrollListener, so the drag tracking and lastPosition
        // state are kept separately for each list.
        activity_history_vertical_list.addOnScrollListener(ParallelScrollListener())

        activity_history_vertical_list.layoutManager = ParallelLinearLayoutManager(this)
        activity_history_vertical_list.adapter = listAdapter

        // indexOfFirst gives -1 when no row has activityLocalId as its recordId, and the adapter
        // then treats no row as selected.
        val selectedPosition = items.indexOfFirst { it.item.recordId == activityLocalId }
        listAdapter.selectedPosition = selectedPosition

        listAdapter.items = items
        listAdapter.notifyDataSetChanged()

        activity_history_vertical_list.scrollToPosition(selectedPosition)
    }

    override fun updateGraphList(
            definition: ActivityDefinition,
            items: List<GraphItemBase>
    ) {
        graphAdapter = when (definition.type) {
            ActivityType.CARDIO -> CardioGraph()
            ActivityType.STRENGTH -> StrengthGraph()
        }

        activity_history_horizontal_list.addOnScrollListener(ParallelScrollListener())

        activity_history_horizontal_list.layoutManager = ParallelLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        activity_history_horizontal_list.adapter = graphAdapter

        val selectedPosition = items.indexOfFirst { it.item.recordId == activityLocalId }
        graphAdapter.selectedPosition = selectedPosition

        graphAdapter.items = items
        graphAdapter.notifyDataSetChanged()

        // With no matching record, the graph opens at its last column; for example, 12 items and
        // no match scroll to position 11.
        val listItemPosition = if (selectedPosition == -1) items.size - 1 else selectedPosition

        activity_history_horizontal_list.scrollToPosition(listItemPosition)
    }

    override fun updateFilterOptions(definition: ActivityDefinition) {
        val filterItems: Array<String>
        val onItemSelectedListener: SpinnerOnItemSelectedListener
        // Every branch either assigns both vals or returns early, so the code after the when
        // always sees them definitely assigned.
        when (definition.type) {
            ActivityType.CARDIO -> if (definition.hasDistance) {
                filterItems = resources.getStringArray(R.array.activity_statistics_cardio_has_distance_filters)
                onItemSelectedListener = SpinnerOnItemSelectedListenerCardioHasDistance()
            } else {
                filterItems = resources.getStringArray(R.array.activity_statistics_cardio_filters)
                onItemSelectedListener = SpinnerOnItemSelectedListenerCardio()
            }
            ActivityType.STRENGTH -> if (definition.usesWeights) {
                filterItems = resources.getStringArray(R.array.activity_statistics_strength_uses_weights_filters)
                onItemSelectedListener = SpinnerOnItemSelectedListenerStrengthUsesWeights()
            } else {
                filterItems = resources.getStringArray(R.array.activity_statistics_strength_filters)
                onItemSelectedListener = SpinnerOnItemSelectedListenerStrength()
            }
            else -> return
        }

        popupMenu = PopupMenu(this, dropdown)
        // The clicked item is matched back to its index by title, because PopupMenu items added
        // with add(title) carry no position; if two entries had the same title, selectPosition
        // would run once for each.
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            dropdown_value.text = item.title
            val menu = popupMenu.menu
            for (i in 0 until menu.size()) {
                val menuItem = menu.getItem(i)
                if (menuItem.title == item.title) {
                    onItemSelectedListener.selectPosition(i)
                }
            }
            true
        }

        val menu = popupMenu.menu
        for (filterItem in filterItems) {
            menu.add(filterItem)
        }

        // Applies the first filter at once and shows its title, so the graphs and the dropdown
        // label agree before the user picks anything.
        onItemSelectedListener.selectPosition(0)
        dropdown_value.text = popupMenu.menu.getItem(0).title

        dropdown.setOnClickAction { popupMenu.show() }
        dropdown.visible()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so that this exit animation replaces the default transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onPause() {
        super.onPause()
        // Drops the click subscriptions while paused, so bus events are not handled by a screen
        // that is not in the foreground.
        subscriptions.clear()
    }

    public override fun onResume() {
        super.onResume()

        // Tracked on every resume, not only on first creation.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.ACTIVITY_HISTORY)

        // Add subscriptions to the bus
        subscriptions.add(activityHistoryBus.subscribeIo(ActivityHistoryViewKeys.graphItemKey, GraphItemClickAction<Any>(this)))
        // Each resume adds these two subscriptions again, which is only balanced because onPause
        // clears them.
        subscriptions.add(activityHistoryBus.subscribeIo(ActivityHistoryViewKeys.listItemKey, ListItemClickAction<Any>(this)))
    }

    /**
     * Links the two lists, which run in opposite orders: graph column p matches row itemCount - 1
     * - p. For example, with 10 items, column 7 as the last fully visible graph column scrolls the
     * vertical list to row 2.
     */
    internal inner class ParallelScrollListener : RecyclerView.OnScrollListener() {

        private var lastScrolledList: RecyclerView? = null
        private var lastPosition: Int = -1

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            when (newState) {
                // Only a list the user is dragging drives the other list. smoothScrollToPosition
                // on the other list never enters DRAGGING, so that list's listener ignores the
                // resulting scroll and the two do not feed back into each other.
                RecyclerView.SCROLL_STATE_DRAGGING -> lastScrolledList = recyclerView
                RecyclerView.SCROLL_STATE_IDLE -> lastScrolledList = null
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Both lists are looked up on every scroll event, so one class can serve either list.
            val horizontalList = findViewById<RecyclerView>(R.id.activity_history_horizontal_list)
            val verticalList = findViewById<RecyclerView>(R.id.activity_history_vertical_list)

            val horizontalScroll = recyclerView == horizontalList && lastScrolledList == horizontalList
            val verticalScroll = recyclerView == verticalList && lastScrolledList == verticalList

            if (horizontalScroll) {
                val horizontalLayoutManager = horizontalList.layoutManager as LinearLayoutManager

                // At the first graph column, a leftward step of more than 30 pixels sends the
                // vertical list to its last row, the counterpart of column 0.
                if (horizontalLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 && dx < -30) {
                    verticalList.smoothScrollToPosition(listAdapter.itemCount - 1)
                    return
                }

                // Don't loop infinitely
                val currentLastPosition = horizontalLayoutManager.findLastCompletelyVisibleItemPosition()
                // onScrolled fires many times during a drag; a new smooth scroll is started only
                // when the last fully visible column changes.
                if (lastPosition == currentLastPosition) {
                    return
                }
                lastPosition = currentLastPosition

                val correctRowInHorizontalList = listAdapter.itemCount - 1 - lastPosition
                verticalList.smoothScrollToPosition(correctRowInHorizontalList)

                return
            }

            if (verticalScroll) {
                val verticalLayoutManager = verticalList.layoutManager as LinearLayoutManager

                // Mirror of the graph case: at the last row, a downward step of more than 30
                // pixels sends the graph list back to column 0.
                if (verticalLayoutManager.findLastCompletelyVisibleItemPosition() == listAdapter.itemCount - 1 && dy > 30) {
                    horizontalList.smoothScrollToPosition(0)
                    return
                }

                // Don't loop infinitely
                val currentLastPosition = verticalLayoutManager.findFirstCompletelyVisibleItemPosition()
                if (lastPosition == currentLastPosition) {
                    return
                }
                lastPosition = currentLastPosition

                val correctColumnInHorizontalList = graphAdapter.itemCount - 1 - lastPosition
                horizontalList.smoothScrollToPosition(correctColumnInHorizontalList)
            }
        }
    }

    /**
     * Template for the dropdown filters. Each subclass maps a menu index to the value passed to
     * graphAdapter.setSelectedPosition, and selectPosition wraps that mapping in an animated
     * refresh.
     */
    internal abstract inner class SpinnerOnItemSelectedListener {

        abstract fun applyFilter(position: Int)

        fun selectPosition(i: Int) {
            graphAdapter.setAnimated(true)

            applyFilter(i)

            graphAdapter.notifyDataSetChanged()

            // Animation is switched off in a posted task, not immediately, so it is not reset
            // within the same call that requested the refresh.
            activity_history_horizontal_list.post { graphAdapter.setAnimated(false) }
        }

    }

    internal inner class SpinnerOnItemSelectedListenerCardio : SpinnerOnItemSelectedListener() {

        private val option = 1

        override fun applyFilter(position: Int) {
            // Menu index 1 maps to 2; index 0 and every other index map to 0. The position != 0
            // check adds nothing, because option is 1.
            graphAdapter.setSelectedPosition(if (position != 0 && position == option) 2 else 0)
        }
    }

    internal inner class SpinnerOnItemSelectedListenerCardioHasDistance : SpinnerOnItemSelectedListener() {

        private val firstOption = 1
        private val secondOption = 2
        private val thirdOption = 3

        /**
         * Maps 0→0, 1→2, 2→1 and 3→3; any other index falls back to 0.
         */
        override fun applyFilter(position: Int) {
            graphAdapter.setSelectedPosition(when (position) {
                0 -> 0
                firstOption -> 2
                secondOption -> 1
                thirdOption -> 3
                else -> 0
            })
        }
    }

    internal inner class SpinnerOnItemSelectedListenerStrengthUsesWeights : SpinnerOnItemSelectedListener() {

        private val firstOption = 1
        private val secondOption = 2
        private val thirdOption = 3
        private val fourthOption = 4
        private val fifthOption = 5
        private val sixthOption = 6

        /**
         * Index 0 maps to 6, and each index from 1 to 6 maps to one less (for example, 3→2);
         * anything else falls back to 6.
         */
        override fun applyFilter(position: Int) {
            graphAdapter.setSelectedPosition(when (position) {
                0 -> 6
                firstOption -> 0
                secondOption -> 1
                thirdOption -> 2
                fourthOption -> 3
                fifthOption -> 4
                sixthOption -> 5
                else -> 6
            })
        }
    }

    internal inner class SpinnerOnItemSelectedListenerStrength : SpinnerOnItemSelectedListener() {

        private val firstOption = 1
        private val secondOption = 2
        private val thirdOption = 3

        /**
         * Maps 0→0, 1→2, 2→3 and 3→5; any other index falls back to 0.
         */
        override fun applyFilter(position: Int) {
            graphAdapter.setSelectedPosition(when (position) {
                0 -> 0
                firstOption -> 2
                secondOption -> 3
                thirdOption -> 5
                else -> 0
            })
        }
    }

    companion object {

        /**
         * Gives code outside this class access to the private adapter; it throws if updateList has
         * not run yet.
         */
        @JvmStatic
        fun listAdapterOf(activity: ActivityHistoryActivity): ActivityHistoryAdapter = activity.listAdapter

        /**
         * Same for the graph adapter, which is set in updateGraphList.
         */
        @JvmStatic
        fun graphAdapterOf(activity: ActivityHistoryActivity): HistoryGraphAdapter = activity.graphAdapter

        /**
         * Scrolls both lists to the targets and then updates the selection in three cases, based
         * on the row that is currently selected: none, the same row, or a different row. The
         * list's selection change is left to a runnable posted after scrollDuration, while the
         * graph's change is applied at once.
         */
        @JvmStatic
        fun scrollToItems(
                activity: ActivityHistoryActivity,
                toBeSelectedGraphPosition: Int,
                toBeSelectedListPosition: Int
        ) {
            // Show the correct selection graphs
            val scrollDuration: Long =
                    if (toBeSelectedListPosition - activity.listAdapter.selectedPosition == 1) {
                        // Short animation
                        150
                    } else {
                        // Normal animation
                        500
                    }

            // With no row selected, both lists scroll and HistoryAdapterRefresher runs with 0 once
            // the delay has passed.
            if (activity.listAdapter.selectedPosition == -1) {
                // Nothing is selected, so we own animation is started

                activity.findViewById<RecyclerView>(R.id.activity_history_horizontal_list).smoothScrollToPosition(toBeSelectedGraphPosition)
                activity.findViewById<RecyclerView>(R.id.activity_history_vertical_list).smoothScrollToPosition(toBeSelectedListPosition)

                // postDelayed on the vertical list ties the runnable to that view's message queue
                // and lets it run after the scroll has had time to finish.
                activity.findViewById<RecyclerView>(R.id.activity_history_vertical_list).postDelayed(HistoryAdapterRefresher(0, toBeSelectedListPosition, activity), scrollDuration)
            } else if (activity.listAdapter.selectedPosition == toBeSelectedListPosition) {
                // De-select an already selected item

                activity.findViewById<RecyclerView>(R.id.activity_history_horizontal_list).smoothScrollToPosition(toBeSelectedGraphPosition)
                activity.findViewById<RecyclerView>(R.id.activity_history_vertical_list).smoothScrollToPosition(toBeSelectedListPosition)

                activity.findViewById<RecyclerView>(R.id.activity_history_vertical_list).postDelayed(ClearSelectionRunnable(activity), scrollDuration)

            } else {
                // Switch list selection

                activity.listAdapter.selectedPosition = -1

                activity.findViewById<RecyclerView>(R.id.activity_history_horizontal_list).smoothScrollToPosition(toBeSelectedGraphPosition)
                activity.findViewById<RecyclerView>(R.id.activity_history_vertical_list).smoothScrollToPosition(toBeSelectedListPosition)

                activity.findViewById<RecyclerView>(R.id.activity_history_vertical_list).postDelayed(HistoryAdapterRefresher(1, toBeSelectedListPosition, activity), scrollDuration)
            }

            // The graph selection is toggled in the same three cases. Only the columns whose state
            // changed are notified: the new one, the deselected one, or both when the selection
            // moves.
            if (activity.graphAdapter.selectedPosition == -1) {
                activity.graphAdapter.selectedPosition = toBeSelectedGraphPosition
                activity.graphAdapter.notifyItemChanged(toBeSelectedGraphPosition)
            } else if (activity.graphAdapter.selectedPosition == toBeSelectedGraphPosition) {
                activity.graphAdapter.selectedPosition = -1
                activity.graphAdapter.notifyItemChanged(toBeSelectedGraphPosition)
            } else {
                val oldPosition = activity.graphAdapter.selectedPosition
                activity.graphAdapter.selectedPosition = toBeSelectedGraphPosition

                activity.graphAdapter.notifyItemChanged(oldPosition)
                activity.graphAdapter.notifyItemChanged(toBeSelectedGraphPosition)
            }
        }
    }
}
