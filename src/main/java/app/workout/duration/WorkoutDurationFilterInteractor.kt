package app.workout.duration

import app.activitydefinition.sync.SupportedLocales
import app.common.di.ResourceResolver
import app.filter.options.BottomSheetFilterOption
import app.plan.db.PlanQuery
import app.workout.filter.model.FilterInteractor
import velrato.android.virtuagym.pro.pft.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkoutDurationFilterInteractor {

    lateinit var resourceRetriever: ResourceResolver
    lateinit var filterInteractor: FilterInteractor

    /**
     * Runs on the IO dispatcher because the counts below query stored plans.
     */
    suspend fun getDurationFilterOptions(): List<BottomSheetFilterOption> = withContext(Dispatchers.IO) {
        // The plural form for a count of 2 is used as a generic "minutes" label and lower-cased in
        // the supported device locale, so every range label reads as e.g. "20 - 40 minutes".
        val minutesText = resourceRetriever.getPluralString(R.plurals.duration_minutes_only_text, 2).toLowerCase(SupportedLocales.getDefaultSupportedLocale())
        // The "any duration" option has id 0, no filter state, and is the only one created with
        // the trailing true flag. The range bounds, 20 and 40, are passed exactly as shown.
        val filterItems = mutableListOf(
            BottomSheetFilterOption(
                0L,
                resourceRetriever.getString(R.string.any_duration),
                null,
                true
            ),
            BottomSheetFilterOption(
                1L,
                "< 20 $minutesText",
                PlanQuery.PlanFilterState(true, BottomSheetFilterOption.ItemImage.ImageResources(null, 20))
            ),
            BottomSheetFilterOption(
                2L,
                "20 - 40 $minutesText",
                PlanQuery.PlanFilterState(true, BottomSheetFilterOption.ItemImage.ImageResources(20, 40))
            ),
            BottomSheetFilterOption(
                3L,
                "> 40 $minutesText",
                PlanQuery.PlanFilterState(true, BottomSheetFilterOption.ItemImage.ImageResources(40, null))
            )
        )

        // The multi-day option is only offered when multi-day plans exist; when every plan is multi-day, no duration options are returned.
        val multiDayFilter = PlanQuery.PlanFilterState(false, null)
        val multiDayFilterOption = BottomSheetFilterOption(4L, resourceRetriever.getString(R.string.multi_day_workout_plan), multiDayFilter)
        // Counting multi-day plans first means the option is only added when at least one exists.
        val multiDayCount = filterInteractor.getWorkoutItemsCount(multiDayFilter)
        if (multiDayCount > 0) {
            filterItems.add(multiDayFilterOption)
            // Comparing with the unfiltered count (a null filter) detects that every plan is
            // multi-day, e.g. 5 of 5.
            val multiDayApplied = multiDayCount == filterInteractor.getWorkoutItemsCount(null)
            if (multiDayApplied) {
                return@withContext ArrayList<BottomSheetFilterOption>()
            }
        }
        filterItems
    }
}
