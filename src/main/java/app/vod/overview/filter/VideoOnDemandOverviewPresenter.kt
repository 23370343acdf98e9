/*
 * Presenter for the video-on-demand overview. reloadData cancels any running load, shows the
 * current filter selections on the view and then loads videos. With no active filter, every
 * category option loaded by filterInteractor becomes a VideoCollection of its first 10 videos, and
 * these are cached in collections. With a filter, page 1 of the filtered list is shown and further
 * pages come from loadVideoPage. trackFilter reports the selected labels of one filter kind to
 * analytics. The lateinit collaborators and view must be assigned before reloadData or trackFilter
 * runs.
 */
package app.vod.overview.filter

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsTracker
import app.analytics.EventParameters
import app.base3.LifecycleScopeHolder
import app.club.mapper.ClubFeatureFlags
import app.core.view.mapAsync
import app.filter.FilterSetup
import app.filter.equipment2.FilterEquipmentItem
import app.filter.options.BottomSheetFilterOption
import app.filter.options.BottomSheetFilterOptionItem
import app.intent.ResultCallback
import app.plan.model.VideoCollection
import app.ui.becomepro.BecomeProHelper
import app.userprofile.UserProfileManager
import app.vod.navigation.VodDetailNavigator
import app.vod.options.OptionsLoader
import app.vod.options.VideoFilter
import app.vod.options.VideoOnDemandVideoInteractor
import app.vod.options.VodItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoOnDemandOverviewPresenter : LifecycleScopeHolder() {
    lateinit var videoInteractor: VideoOnDemandVideoInteractor
    lateinit var filterInteractor: OptionsLoader
    @JvmField var proNavigator: ResultCallback? = null
    @JvmField var navigator: VodDetailNavigator? = null
    @JvmField var becomeProController: BecomeProHelper? = null
    @JvmField var userDetails: UserProfileManager? = null
    /**
     * Read by trackFilter and LoadNextCollectionPageBlock, so it must be set before either runs,
     * or the lateinit access throws.
     */
    lateinit var categoryOptions: List<BottomSheetFilterOptionItem>
    private var clubFeatureFlags: ClubFeatureFlags? = null
    lateinit var firebaseAnalyticsInteractor: AnalyticsTracker
    /**
     * Cache of the unfiltered category rows. It is only assigned while empty, so later reloads
     * reuse the first non-empty result instead of fetching again.
     */
    private var collections: List<VideoCollection> = emptyList()
    @JvmField var durationOptions: List<BottomSheetFilterOption> = emptyList()
    @JvmField var intensityOptions: List<BottomSheetFilterOptionItem> = emptyList()
    var equipmentFilter: FilterSetup = FilterSetup(FilterSetup.SelectionType.MULTIPLE, emptyList())
    /**
     * An empty name and empty categories, equipmentKeys and intensities together with a null
     * instructor count as no filter in loadVideos.
     */
    @JvmField var filter: VideoFilter = VideoFilter()
    lateinit var view: View
    /**
     * Holds the latest reload. Cancelling it first means only the most recent reloadData goes on
     * to update the view.
     */
    @JvmField var job: Job? = null

    interface View {
        fun hideContent()
        fun showNoResults()
        fun showContent()
        fun hideLoader()
        fun showLoader()
        fun hideVideos()
        fun showEmptyMessage()
        fun showVideos(videos: List<VodItem>)
        fun appendVideos(videos: List<VodItem>)
        fun clearVideos()
        fun showCollections(collections: List<VideoCollection>)
        fun updateCollectionPage(position: Int, videos: List<VodItem>)
        fun showEmptyState()
        fun hideEmptyState()
        fun showFilterTitle(title: String)
        fun showFilters()
        fun showCategoryFilter(categories: List<BottomSheetFilterOptionItem>)
        fun showIntensityFilter(intensities: List<BottomSheetFilterOptionItem>)
        fun showEquipmentFilter(equipment: List<FilterEquipmentItem>)
        fun showDurationFilter(duration: BottomSheetFilterOption?)
        fun showIntensityPicker(intensities: List<BottomSheetFilterOptionItem>, resultCallback: Function1<List<BottomSheetFilterOptionItem>, Unit>)
        fun showCategoryPicker(categories: List<BottomSheetFilterOptionItem>, resultCallback: Function1<List<BottomSheetFilterOptionItem>, Unit>)
        fun showDurationPicker(categories: List<BottomSheetFilterOptionItem>, resultCallback: Function1<List<BottomSheetFilterOptionItem>, Unit>)
        fun showEmptyCollections()
        fun showError()
        fun showSelectedEquipment(equipment: FilterSetup)
        fun getSearchQuery(): String
    }

    // When every option is selected, the selection is reset so that none is selected.
    fun clearSelections(options: List<BottomSheetFilterOptionItem>) {
        // For example, three options all selected become all unselected, while two of three
        // selected stay unchanged. An empty list passes all() and is left as it is.
        if (options.all(BottomSheetFilterOptionItem::isSelected)) {
            options.forEach { it.isSelected = false }
        }
    }

    private suspend fun loadVideos() {
        // Without an active filter the videos are shown grouped per category.
        if (filter.name.isNullOrEmpty() &&
            filter.categories.isEmpty() &&
            filter.equipmentKeys.isEmpty() &&
            filter.intensities.isEmpty() &&
            filter.instructor == null
        ) {
            // The fetch runs on Dispatchers.IO. The view calls after withContext run back on the
            // scope's dispatcher.
            val result = withContext(Dispatchers.IO) {
                if (collections.isEmpty()) {
                    // Each category becomes a collection keyed by its uniqueId with up to 10
                    // videos. No page is passed here, unlike in loadVideoPage.
                    collections = mapAsync(filterInteractor.loadOptions(app.vod.options.OptionsLoader.OptionType.CATEGORY)) { category ->
                        val videos = videoInteractor.getVideos(
                            VideoFilter(categories = listOf(category)),
                            false,
                            10
                        )
                        VideoCollection(
                            category.uniqueId,
                            category.name,
                            videos
                        )
                    }
                }
                collections
            }
            when {
                // all() is true for an empty list, so having no categories also leads to the empty
                // message.
                result.all { it.videos.isEmpty() } -> {
                    view.hideContent()
                    view.showNoResults()
                    view.hideLoader()
                    view.hideVideos()
                    view.showEmptyMessage()
                    view.showContent()
                }

                else -> {
                    view.showLoader()
                    view.showNoResults()
                    view.clearVideos()
                    view.showCollections(result)
                    view.hideLoader()
                }
            }
        } else {
            // A filtered load always restarts at page 1. Further pages are requested through
            // loadVideoPage with the same filter.
            val result = loadVideoPage(1)
            when {
                result.isNotEmpty() -> {
                    view.showLoader()
                    view.hideContent()
                    view.hideEmptyState()
                    view.showVideos(result)
                    view.hideLoader()
                }

                else -> {
                    view.hideContent()
                    view.showNoResults()
                    view.hideLoader()
                    view.showEmptyState()
                }
            }
        }
    }

    /**
     * Uses the current filter and a fixed page size of 10, so page 2 covers the items after the
     * first 10.
     */
    suspend fun loadVideoPage(page: Int): List<VodItem> =
        videoInteractor.getVideos(
            filter,
            true,
            10,
            page
        )

    companion object;

    fun reloadData() {
        job?.cancel()
        // Each filter widget is refreshed before loadVideos, so the selections show even while
        // videos are still loading.
        job = scope.launch {
            view.showCategoryFilter(filter.categories)
            view.showIntensityFilter(filter.intensities)
            view.showEquipmentFilter(equipmentFilter.getSelectedOptions())
            view.showDurationFilter(filter.instructor)
            view.showFilters()
            loadVideos()
        }
    }

    fun trackFilter(filter: String, event: AnalyticsEvent) {
        // Inside this method, filter is the string parameter, which hides the VideoFilter field.
        // With categories "Yoga" and "Core" selected, "category" gives "Yoga,Core". For "duration"
        // it is the first selected option whose id is not 0, and any other key gives null.
        val label: String? = when (filter) {
            "category" -> categoryOptions.filter(BottomSheetFilterOptionItem::isSelected)
                .joinToString(",", transform = { it.name })

            "intensity" -> intensityOptions.filter(BottomSheetFilterOptionItem::isSelected)
                .joinToString(",", transform = { it.name })

            "equipment" -> equipmentFilter.options.filter(FilterEquipmentItem::isSelected)
                .joinToString(",", transform = { it.name })

            "duration" -> durationOptions.firstOrNull { it.isSelected && it.id != 0L }?.name
            else -> null
        }
        val params = EventParameters()
        params.put(AnalyticsParameter.FILTER, "video")
        params.put(AnalyticsParameter.CONTENT_NAME, filter)
        // A null label, or an empty one when nothing is selected, leaves out CONTENT_ID, and the
        // event is still sent.
        if (!label.isNullOrEmpty()) {
            params.put(AnalyticsParameter.CONTENT_ID, label)
        }
        firebaseAnalyticsInteractor.trackActionWithParameters(event, params)
    }
}
