/*
 * Lets the user choose which metric items to keep, using a main list that can be reordered by
 * dragging and a separate list of search results. onCreate builds the presenter and its interactor
 * by hand from the activity component. It then sets up both lists, the search bar and the search
 * button, attaches this activity as the presenter's view, and starts the list load in the
 * presenter's scope. The presenter drives the screen through the view methods: filling lists,
 * inserting or removing rows, and toggling visibility. finish saves the selected item types to app
 * preferences and then leaves with a slide animation.
 */
package velrato.android.common.presentation.progress.selector.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.component.AccessComponentImpl
import app.base2.BaseApplication
import app.analytics.AnalyticsScreen
import app.core.list.ListItem
import app.base3.SystemUiActivity
import app.ui.input.KeyboardHelper
import app.filter.decoration.BottomSpacingDecoration
import app.meltato.items.MeltaToInteractor
import app.meltato.items.MeltaToListItem
import app.meltato.presentation.LoadListCoroutine
import app.meltato.presentation.MeltaToPresenter
import kotlinx.coroutines.launch
import app.core.view.attachToolbarScrolling
import app.core.di.support.ComponentFactory
import app.core.view.hide
import app.core.view.setupFab
import app.core.view.setupRecyclerView
import app.core.view.setupToolbar
import app.core.view.show
import velrato.android.library.resources.R
import kotlinx.android.synthetic.main.activity_progress_metrics_selector.*
import meltato.selector.adapter.FadeSlideItemAnimator
import meltato.selector.adapter.ItemCheckedListener
import meltato.selector.adapter.ItemSelectionListener
import meltato.selector.adapter.MeltaToSelectorAdapter
import meltato.selector.adapter.MetricsDragCallback
import meltato.selector.adapter.MetricsItemDelegate
import meltato.selector.adapter.MetricsScrollListener
import meltato.selector.adapter.MetricsScrollStateListener
import meltato.selector.adapter.SearchCloseListener
import meltato.selector.adapter.SearchOpenClickListener
import meltato.selector.adapter.SearchTextListener

class ProgressMetricsSelectorActivity : SystemUiActivity(),
    MeltaToPresenter.MeltaToView {
    /**
     * Built in onCreate rather than injected, so every view callback and lifecycle method relies
     * on onCreate having run first.
     */
    lateinit var presenter: MeltaToPresenter

    lateinit var keyboardController: KeyboardHelper

    private lateinit var adapter: MeltaToSelectorAdapter
    private lateinit var searchAdapter: MeltaToSelectorAdapter

    /**
     * Returns the adapter's own mutable list, so callers see the current order after drags and
     * inserts.
     */
    override fun getAllItems(): List<ListItem> {
        return adapter.items
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_progress_metrics_selector)

        (ComponentFactory.createActivityComponent(this) as AccessComponentImpl).let {
            presenter = MeltaToPresenter().apply {
                lifecycle = it.lifecycleProvider.get()

                meltaToInteractor = MeltaToInteractor().apply {
                    cydeRexRepository = it.provideCydeRexRepository()
                }
                tracker = it.provideAnalyticsInteractor()
            }

            // A null controller stops the activity at startup instead of failing later in
            // hideKeyboard.
            keyboardController = it.parentComponent.provideKeyboardController()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        }

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        toolbar.setTitle(R.string.add_graphs)
        toolbar.setupToolbar()
        select_list.attachToolbarScrolling(toolbar)

        setSystemUI(
            SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV
        )
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        search_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        search_list.addItemDecoration(BottomSpacingDecoration(2))
        search_list.addOnScrollListener(MetricsScrollListener(this))
        // Search rows get an ItemCheckedListener, while the main list below gets an
        // ItemSelectionListener, so a tap is handled differently in each list.
        searchAdapter = MeltaToSelectorAdapter(ItemCheckedListener(this@ProgressMetricsSelectorActivity))
        search_list.adapter = searchAdapter
        search_list.setupRecyclerView()

        select_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        select_list.addItemDecoration(BottomSpacingDecoration(2))
        select_list.itemAnimator = FadeSlideItemAnimator()
        select_list.addOnScrollListener(MetricsScrollStateListener(this))
        adapter = MeltaToSelectorAdapter(ItemSelectionListener(this@ProgressMetricsSelectorActivity))
        select_list.adapter = adapter

        // Only the main list's adapter gets a drag callback, so search results cannot be
        // reordered.
        val callback = MetricsDragCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(select_list)

        // Hand the touch helper to the delegate of body metric items (view type 1) so they can be dragged
        for (i in 0 until adapter.delegates.size()) {
            val key = adapter.delegates.keyAt(i)
            val itemDelegate = adapter.delegates.valueAt(i)
            // Only the delegate stored under view type 1 receives the touch helper. A different
            // delegate class under that key would fail the cast.
            if (key == 1) {
                (itemDelegate as MetricsItemDelegate).itemTouchHelper = itemTouchHelper
            }
        }
        select_list.setupRecyclerView()

        search_bar.setOnQueryTextChangedListener(SearchTextListener(this@ProgressMetricsSelectorActivity))
        search_bar.setSearchBarClosedListener(SearchCloseListener(this@ProgressMetricsSelectorActivity))
        fab_search.setOnClickListener(
            SearchOpenClickListener(this@ProgressMetricsSelectorActivity))
        fab_search.setupFab()

        with(presenter) {
            // The view is assigned before the load is launched. finish also reaches this activity
            // through presenter.view.
            view = this@ProgressMetricsSelectorActivity
            scope.launch { LoadListCoroutine(this@with).execute() }
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen records it again.
        presenter.tracker.trackScreen(AnalyticsScreen.PROGRESS_SELECTOR)
    }

    override fun showSelectList() {
        select_list.show()
    }

    override fun showSearchBar() {
        search_bar.reveal(true)
    }

    override fun hideEmptyState() {
        no_content.hide()
    }

    /**
     * Calls super.finish() so the overridden finish below is skipped; calling it would save again
     * and call goBack in an endless loop.
     */
    override fun goBack() {
        super.finish()
        overridePendingTransition(
            R.anim.push_in_from_background_right,
            R.anim.push_out_to_right
        )
    }

    override fun setList(items: List<ListItem>) {
        adapter.setItems(items)
    }

    override fun setSearchList(items: List<ListItem>) {
        searchAdapter.setItems(items)
    }

    /**
     * Position must lie in 0..size. The insert notification lets FadeSlideItemAnimator animate the
     * new row.
     */
    override fun addItem(item: ListItem, position: Int) {
        adapter.items.add(position, item)
        adapter.notifyItemInserted(position)
    }

    /**
     * The item must already be in the list. indexOf matches by equals, so only the first equal
     * entry is removed.
     */
    override fun removeItem(item: ListItem) {
        val position = adapter.items.indexOf(item)
        adapter.items.removeAt(position)
        adapter.notifyItemRemoved(position)
    }

    override fun hideSearchList() {
        search_list.hide()
    }

    override fun showSearchList() {
        search_list.show()
    }

    override fun hideSearchBar() {
        search_bar.reveal(false)
    }

    /**
     * Example: rows [A type 1 selected "w", header, B type 1 unselected, C type 1 selected "f"]
     * give {"w", "f"}. The LinkedHashSet keeps list order and drops a repeated type.
     */
    override fun finish() {
        val selectedMetricKeys = LinkedHashSet<String>()
        // Reads the main adapter through getAllItems, so search results are not saved.
        presenter.view.getAllItems()
            .filter { it.getViewType() == 1 && (it as MeltaToListItem).isSelected }
            .mapTo(selectedMetricKeys) { (it as MeltaToListItem).meltaTo.type }
        BaseApplication.appPrefs.setSelectedMetrics(selectedMetricKeys)
        presenter.view.goBack()
    }

    /**
     * Uses the search bar's window token, because that is the view that opens the keyboard.
     */
    fun hideKeyboard() {
        keyboardController.hideKeyboard(search_bar.getWindowToken())
    }

    override fun showEmptyState() {
        // Sets the image and text each time before showing, and makes the view visible directly
        // instead of calling show().
        no_content.setContent(R.drawable.ic_no_search_results,
            R.string.no_metrics_for_display)
        no_content.applyPrimaryColorToImage()
        no_content.visibility = View.VISIBLE
    }

    override fun hideSelectList() {
        select_list.hide()
    }

    companion object
}
