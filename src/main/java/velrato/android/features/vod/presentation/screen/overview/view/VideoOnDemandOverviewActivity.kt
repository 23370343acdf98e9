/*
 * Wires the overview presenter by hand from the activity component, then builds two views of the
 * same videos: a vertical filtered list whose pages grow `listed`, and category rows whose
 * adapters and video lists sit in `collectionAdapters` and `collectionVideos` at the same
 * positions. The presenter pushes results back through the View overrides. The filter buttons open
 * dialogs that write the selection into the option items themselves before handing them back or
 * reloading. Setup order matters: the layout is set before any view lookup, and `reloadData` runs
 * only after the adapters, listeners and search text are in place.
 */
package velrato.android.features.vod.presentation.screen.overview.view

import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import app.di.component.AccessComponentImpl
import app.di.module.UnprovidedErrorHandler
import app.filter.FilterSetup
import app.filter.equipment2.FilterEquipmentItem
import app.filter.options.BottomSheetFilterOption
import app.filter.options.BottomSheetFilterOptionItem
import app.plan.model.VideoCollection
import app.vod.navigation.VodDetailNavigator
import app.vod.options.OptionsLoader
import app.vod.options.VideoOnDemandVideoInteractor
import app.vod.options.VodItem
import app.vod.overview.adapter.PageSelectionListener
import app.vod.overview.adapter.ToolbarScrollListener
import app.vod.overview.adapter.VodItemAdapter
import app.vod.overview.adapter.VodItemClickRelay
import app.vod.overview.adapter.VodScrollListener
import app.vod.overview.adapter.VodSearchListener
import app.vod.overview.filter.LoadNextCollectionPageBlock
import app.vod.overview.filter.VideoOnDemandOverviewPresenter
import app.vod.text.VideoOnDemandCursorMapper
import kotlinx.android.synthetic.main.activity_video_on_demand_overview.*
import kotlinx.coroutines.launch
import ui.scroll.EndlessScrollListener
import ui.scroll.LoadMoreState
import unnamed.FilterTapHandler
import velrato.android.virtuagym.pro.pft.R

/**
 * The club's on-demand videos, hosting the first-commit VideoOnDemandOverviewPresenter: without a
 * filter one row per category (each row pages on as it scrolls), with a name, category, intensity,
 * equipment or duration filter one list that pages on; a tap goes through VodItemClickRelay (the
 * pro lock and upgrade offer, else the video's detail).
 */
class VideoOnDemandOverviewActivity : SystemUiActivity(), VideoOnDemandOverviewPresenter.View {

    @Suppress("unused")
    companion object {}

    lateinit var presenter: VideoOnDemandOverviewPresenter
    lateinit var toolbar: Toolbar
    lateinit var filterBar: HorizontalScrollView
    private lateinit var videoAdapter: VodItemAdapter
    private lateinit var videoPages: LoadMoreState
    /** The videos handed to the list (the adapter's own list lags behind while it compares). */
    private var listed: List<VodItem> = emptyList()
    /** The category rows' adapters with the videos handed to each, at the categories' positions. */
    private val collectionAdapters = mutableListOf<VodItemAdapter>()
    /**
     * Kept in step with `collectionAdapters`: both get one entry per category in `showCollections`
     * and are cleared together in `hideVideos`, so a position valid in one is valid in the other.
     */
    private val collectionVideos = mutableListOf<List<VodItem>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the `findViewById` calls and any synthetic view access below, which
        // look up views in this layout.
        setContentView(R.layout.activity_video_on_demand_overview)
        toolbar = findViewById(R.id.toolbar)
        filterBar = findViewById(R.id.filter_bar)
        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        // One OptionsLoader instance serves both the video interactor and the presenter as their
        // filter interactor.
        val options = OptionsLoader().apply { resourceResolver = component.createResourceRetriever() }
        presenter = VideoOnDemandOverviewPresenter().apply {
            lifecycle = this@VideoOnDemandOverviewActivity.lifecycle
            videoInteractor = VideoOnDemandVideoInteractor().apply {
                mapper = VideoOnDemandCursorMapper().apply {
                    userDetails = component.createConfigProvider()
                    clubFeatures = component.createClubFeatures()
                    resourceRetriever = component.createResourceRetriever()
                }
                filterInteractor = options
            }
            filterInteractor = options
            navigator = VodDetailNavigator().apply { activity = this@VideoOnDemandOverviewActivity }
            becomeProController = component.createBecomeProHelper()
            userDetails = component.createConfigProvider()
            proNavigator = UnprovidedErrorHandler()
            firebaseAnalyticsInteractor = component.createAnalyticsTracker()
            // The category options are read once at creation and handed to the presenter.
            categoryOptions = options.loadOptions(OptionsLoader.OptionType.CATEGORY)
            // A missing "extra_prefilled_query" extra gives an empty name rather than null.
            filter.name = intent.getStringExtra("extra_prefilled_query") ?: ""
            view = this@VideoOnDemandOverviewActivity
        }

        videoAdapter = VodItemAdapter(VodItemAdapter.ItemSize.DEFAULT, VodItemClickRelay(this))
        val layoutManager = LinearLayoutManager(this)
        videos.layoutManager = layoutManager
        videos.adapter = videoAdapter
        // Ties paging to the vertical list; when the list nears its end, PageSelectionListener is
        // asked for the next page.
        videoPages = LoadMoreState(videos, layoutManager, 3)
        videoPages.loadMoreListener = PageSelectionListener(this)
        // Two scroll listeners run side by side: one drives paging through `videoPages`, the other
        // reacts to drags of the list.
        videos.addOnScrollListener(EndlessScrollListener(videoPages))
        videos.addOnScrollListener(VodScrollListener(this))
        collection_scroll_view.setOnScrollChangeListener(ToolbarScrollListener(this))

        search_bar.setHint(R.string.vod_overview_search_hint)
        search_bar.setListener(VodSearchListener(this))
        // The search bar only gets text when a non-empty query was prefilled; otherwise its hint
        // stays visible.
        presenter.filter.name?.takeIf { it.isNotEmpty() }?.let { search_bar.setText(it) }
        ViewUtils.setClickListener(filter_category, FilterTapHandler(0, this))
        ViewUtils.setClickListener(filter_equipment, FilterTapHandler(1, this))
        ViewUtils.setClickListener(filter_intensity, FilterTapHandler(2, this))
        ViewUtils.setClickListener(filter_duration, FilterTapHandler(3, this))
        // Runs last, so any view callback from the presenter finds the adapters, paging state and
        // search text already set.
        presenter.reloadData()
    }

    override fun hideContent() {
        collection_scroll_view.visibility = View.GONE
    }

    override fun showContent() {
        collection_scroll_view.visibility = View.VISIBLE
    }

    /** The filtered list has nothing to show: it goes away. */
    override fun showNoResults() {
        videos.visibility = View.GONE
    }

    override fun hideLoader() {
        loader.visibility = View.GONE
    }

    override fun showLoader() {
        loader.visibility = View.VISIBLE
    }

    /** LoaderShowRunnable's mark: loading is the loader shown, as the video detail's isLoading reads it. */
    fun setLoading(loading: Boolean) = if (loading) showLoader() else hideLoader()

    /** The category rows go away. */
    override fun hideVideos() {
        // Keeps the container's first child and removes every view after it, where
        // `showCollections` adds its title and row pairs.
        collections.removeViews(1, collections.childCount - 1)
        collectionAdapters.clear()
        collectionVideos.clear()
    }

    override fun showEmptyMessage() {
        empty_message.visibility = View.VISIBLE
    }

    override fun showEmptyCollections() {
        empty_message.visibility = View.VISIBLE
    }

    override fun showVideos(videos: List<VodItem>) {
        // A new result starts paging afresh; only `appendVideos` grows the list after this.
        videoPages.reset()
        listed = videos
        videoAdapter.submitList(videos)
        this.videos.visibility = View.VISIBLE
    }

    override fun appendVideos(videos: List<VodItem>) {
        // `listed + videos` builds a new list, so the adapter gets a fresh instance each time. For
        // example, 10 listed videos plus a page of 10 gives 20.
        listed = listed + videos
        videoAdapter.submitList(listed)
    }

    override fun clearVideos() {
        listed = emptyList()
        // An empty list is submitted rather than hiding the view, so `videos` keeps its
        // visibility.
        videoAdapter.submitList(listed)
    }

    /** One row per category: its name over its videos side by side; each row loads its next page near its end. */
    override fun showCollections(collections: List<VideoCollection>) {
        // Earlier rows and their adapter bookkeeping are dropped first, so positions restart at 0
        // for this call's categories.
        hideVideos()
        empty_message.visibility = View.GONE
        hideEmptyState()
        for (collection in collections) {
            val title = TextView(this).apply { text = collection.name }
            val row = RecyclerView(this)
            val rowLayout = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            row.layoutManager = rowLayout
            val adapter = VodItemAdapter(VodItemAdapter.ItemSize.COMPACT, VodItemClickRelay(this))
            row.adapter = adapter
            val pages = LoadMoreState(row, rowLayout, 3)
            // Each row has its own LoadMoreState and callback. The block gets this row's
            // collection and the page number that LoadMoreState reports.
            pages.loadMoreListener = LoadMoreState.OnLoadMoreListener { page ->
                presenter.scope.launch { LoadNextCollectionPageBlock(presenter, collection, 10, page).invoke() }
            }
            row.addOnScrollListener(EndlessScrollListener(pages))
            adapter.submitList(collection.videos)
            // Added even for an empty category, so a position the presenter reports in
            // `updateCollectionPage` still matches the category at that index.
            collectionAdapters.add(adapter)
            collectionVideos.add(collection.videos)
            // A category without videos keeps its position but shows no row.
            if (collection.videos.isEmpty()) {
                title.visibility = View.GONE
                row.visibility = View.GONE
            }
            this.collections.addView(title)
            this.collections.addView(row)
        }
        showContent()
    }

    override fun updateCollectionPage(position: Int, videos: List<VodItem>) {
        // A position with no adapter is ignored, for example a page arriving after `hideVideos`
        // has cleared the rows.
        val adapter = collectionAdapters.getOrNull(position) ?: return
        // The page is appended to what this row already shows; 10 videos plus a page of 10 submits
        // 20.
        collectionVideos[position] = collectionVideos[position] + videos
        adapter.submitList(collectionVideos[position])
    }

    override fun showEmptyState() {
        empty_state.visibility = View.VISIBLE
    }

    override fun hideEmptyState() {
        empty_state.visibility = View.GONE
    }

    override fun showFilterTitle(title: String) {
        toolbar.title = title
    }

    override fun showFilters() {
        filterBar.visibility = View.VISIBLE
    }

    /** Each filter's button names what is selected in it, or the filter when nothing is. */
    override fun showCategoryFilter(categories: List<BottomSheetFilterOptionItem>) {
        // Selected names are joined with commas, so "Yoga" and "HIIT" give "Yoga, HIIT". With
        // nothing selected the join is empty and the filter's own label shows.
        filter_category.text = categories.joinToString(", ") { it.name }.ifEmpty { getString(R.string.vod_filter_category) }
    }

    override fun showIntensityFilter(intensities: List<BottomSheetFilterOptionItem>) {
        filter_intensity.text = intensities.joinToString(", ") { it.name }.ifEmpty { getString(R.string.vod_filter_intensity) }
    }

    override fun showEquipmentFilter(equipment: List<FilterEquipmentItem>) {
        filter_equipment.text = equipment.joinToString(", ") { it.name }.ifEmpty { getString(R.string.vod_filter_equipment) }
    }

    override fun showDurationFilter(duration: BottomSheetFilterOption?) {
        // A null duration means none is chosen, so the button shows the generic duration label.
        filter_duration.text = duration?.name ?: getString(R.string.duration)
    }

    override fun showIntensityPicker(intensities: List<BottomSheetFilterOptionItem>, resultCallback: Function1<List<BottomSheetFilterOptionItem>, Unit>) {
        showMultiChoice(R.string.vod_filter_intensity, intensities, resultCallback)
    }

    override fun showCategoryPicker(categories: List<BottomSheetFilterOptionItem>, resultCallback: Function1<List<BottomSheetFilterOptionItem>, Unit>) {
        showMultiChoice(R.string.vod_filter_category, categories, resultCallback)
    }

    /** One duration is chosen; the choice comes back as the selected option. */
    override fun showDurationPicker(categories: List<BottomSheetFilterOptionItem>, resultCallback: Function1<List<BottomSheetFilterOptionItem>, Unit>) {
        // `indexOfFirst` gives -1 when no option is selected; this is raised to 0, so the dialog
        // opens with the first option checked.
        val checked = categories.indexOfFirst { it.isSelected }.coerceAtLeast(0)
        AlertDialog.Builder(this)
            .setTitle(R.string.duration)
            .setSingleChoiceItems(categories.map { it.name }.toTypedArray(), checked) { dialog, which ->
                categories.forEachIndexed { index, item -> item.isSelected = index == which }
                dialog.dismiss()
                resultCallback(categories)
            }
            .show()
    }

    /** The equipment is chosen in place; the videos then load with the chosen equipment's keys. */
    override fun showSelectedEquipment(equipment: FilterSetup) {
        // The dialog ticks a copy of the selection. The options change only on OK, so Cancel
        // leaves the equipment filter as it was.
        val checked = equipment.options.map { it.isSelected }.toBooleanArray()
        AlertDialog.Builder(this)
            .setTitle(R.string.vod_filter_equipment)
            .setMultiChoiceItems(equipment.options.map { it.name }.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                equipment.options.forEachIndexed { index, item -> item.isSelected = checked[index] }
                // Read after the loop above, so the keys reflect the ticks just confirmed.
                presenter.filter.equipmentKeys = equipment.getSelectedOptions().map { it.key }
                presenter.reloadData()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** VodScrollListener's only call, on each drag of the list: the search's keyboard goes. */
    override fun showError() {
        ViewUtils.hideKeyboard(search_bar)
    }

    override fun getSearchQuery(): String = search_bar.getInput()

    /** The options with their selection ticked; on OK the ticks are stored in the options and handed back. */
    private fun showMultiChoice(title: Int, options: List<BottomSheetFilterOptionItem>, resultCallback: Function1<List<BottomSheetFilterOptionItem>, Unit>) {
        // Same pattern as the equipment dialog: ticks live in this array until OK copies them into
        // the options.
        val checked = options.map { it.isSelected }.toBooleanArray()
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMultiChoiceItems(options.map { it.name }.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                options.forEachIndexed { index, item -> item.isSelected = checked[index] }
                // The callback receives the same option objects, now carrying the new selection.
                resultCallback(options)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
