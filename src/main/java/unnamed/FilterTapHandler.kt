/*
 * Reacts to taps on the video-on-demand overview's filter buttons by opening the matching picker
 * and logging an analytics filter-tap event. The id given at construction picks one of four flows
 * in invoke. Each flow casts the activity to VideoOnDemandOverviewActivity to reach its presenter,
 * so any other activity type fails. The intensity, equipment and duration flows build their option
 * lists only while the presenter's stored list is empty, then keep them on the presenter so later
 * taps reuse them. The category flow passes the presenter's category options on as they are.
 */
package unnamed

import android.view.View
import app.base2.BaseApplication
import app.analytics.AnalyticsEvent
import app.filter.options.BottomSheetFilterOption
import app.filter.FilterSetup
import app.filter.equipment2.FilterEquipmentItem
import app.activitydefinition.sync.SupportedLocales
import app.vod.options.EquipmentNameComparator
import app.vod.options.OptionsLoader
import app.vod.overview.filter.CategoryFilterHandler
import app.vod.overview.filter.DurationFilterHandler
import app.vod.overview.filter.IntensityFilterHandler
import app.res.drawable.PluralIds
import res.StringResources as StringRes
import com.squareup.moshi.Moshi
import velrato.android.features.vod.domain.api.jsonmodel.EquipmentJsonModel
import velrato.android.features.vod.presentation.screen.overview.view.VideoOnDemandOverviewActivity

// id selects which filter button of the overview was tapped
class FilterTapHandler(private val id: Int, private val activity: Any) : (View) -> Unit {
    /**
     * Ids 0 to 3 map to category, equipment, intensity and duration in that order; any other id
     * throws.
     */
    override fun invoke(v: View) {
        when (id) {
            0 -> showCategoryFilter()
            2 -> showIntensityFilter()
            1 -> showEquipmentFilter()
            3 -> showDurationFilter()
            else -> throw NullPointerException()
        }
    }

    private fun showCategoryFilter() {
        val presenter = (activity as VideoOnDemandOverviewActivity).presenter
        val categories = presenter.categoryOptions
        presenter.view.showCategoryPicker(categories, CategoryFilterHandler(presenter))
        presenter.trackFilter("category", AnalyticsEvent.ACTION_FILTER_TAP)
    }

    private fun showIntensityFilter() {
        val presenter = (activity as VideoOnDemandOverviewActivity).presenter
        if (presenter.intensityOptions.isEmpty()) {
            // Options are loaded through the filter interactor and stored on the presenter, so
            // later taps skip loading while the list is non-empty.
            presenter.intensityOptions = presenter.filterInteractor.loadOptions(OptionsLoader.OptionType.INTENSITY)
        }
        val intensities = presenter.intensityOptions
        presenter.view.showIntensityPicker(intensities, IntensityFilterHandler(presenter))
        presenter.trackFilter("intensity", AnalyticsEvent.ACTION_FILTER_TAP)
    }

    private fun showEquipmentFilter() {
        val presenter = (activity as VideoOnDemandOverviewActivity).presenter
        if (presenter.equipmentFilter.options.isEmpty()) {
            // The no-equipment entry is added first, so it always leads the list, ahead of the
            // sorted saved equipment.
            val filterOptionNone = FilterEquipmentItem("without_equipment",
                    presenter.filterInteractor.resourceResolver.getString(StringRes.filter_option_equipment_none))
            val filterEquipments = mutableListOf(filterOptionNone)
            // Equipment comes from JSON strings kept in the app preferences; with no stored set,
            // only the no-equipment entry is offered.
            val equipmentsJsonSet = BaseApplication.appPrefs.prefs.getStringSet("video_on_demand.equipment_options_json", emptySet())
            val jsonAdapter = Moshi.Builder().build().adapter(EquipmentJsonModel::class.java)
            equipmentsJsonSet.map { jsonAdapter.fromJson(it)!! }
                    .sortedWith(EquipmentNameComparator())
                    .forEach {
                        // Ids missing from the known name table get a generated key, so id 7
                        // becomes unknown_key_7.
                        val key = OptionsLoader.equipmentNames[it.id] ?: "unknown_key_${it.id}"
                        filterEquipments.add(FilterEquipmentItem(key, it.name))
                    }
            // Storing a multiple-selection setup here also makes the options non-empty, which
            // stops the list from being rebuilt on later taps.
            presenter.equipmentFilter = FilterSetup(FilterSetup.SelectionType.MULTIPLE, filterEquipments)
        }

        presenter.view.showSelectedEquipment(presenter.equipmentFilter)
        presenter.trackFilter("equipment", AnalyticsEvent.ACTION_FILTER_TAP)
    }

    private fun showDurationFilter() {
        val durationOptionsMinutes = listOf(null,
                BottomSheetFilterOption.ItemImage.ImageResources(null, 20),
                BottomSheetFilterOption.ItemImage.ImageResources(20, 40),
                BottomSheetFilterOption.ItemImage.ImageResources(40, null)
        )
        val presenter = (activity as VideoOnDemandOverviewActivity).presenter
        if (presenter.durationOptions.isEmpty()) {
            val context = presenter.filterInteractor.resourceResolver
            // The plural text for a quantity of 2, lowercased in the default supported locale, is
            // the unit text that ends every bounded title.
            val shortDurationString = context.getPluralString(
                    PluralIds.duration_minutes_only_text,
                    2).toLowerCase(SupportedLocales.getDefaultSupportedLocale())
            // A null entry gets the any-duration title. Otherwise a null first value gives '<
            // second', a null second value gives '> first', and two values give a range, so
            // ImageResources(20, 40) reads '20 - 40' followed by the unit text.
            val data = durationOptionsMinutes.mapIndexed { index, duration: BottomSheetFilterOption.ItemImage.ImageResources? ->
                val title = if (duration == null) {
                    context.getString(StringRes.any_duration)
                } else if (duration.imageResId == null) {
                    "< ${duration.imageFallbackResId} $shortDurationString"
                } else if (duration.imageFallbackResId == null) {
                    "> ${duration.imageResId} $shortDurationString"
                } else {
                    "${duration.imageResId} - ${duration.imageFallbackResId} $shortDurationString"
                }
                // Each option's id is its list index, and only index 0, the any-duration entry,
                // starts selected.
                BottomSheetFilterOption(index.toLong(), title, BottomSheetFilterOption.ItemImage(duration),
                        index == 0)
            }
            presenter.durationOptions = data
        }

        // The picker receives only the inner item of each stored option.
        val durationOptions = presenter.durationOptions.map { it.item }
        presenter.view.showDurationPicker(durationOptions, DurationFilterHandler(presenter))
        presenter.trackFilter("duration", AnalyticsEvent.ACTION_FILTER_TAP)
    }
}
