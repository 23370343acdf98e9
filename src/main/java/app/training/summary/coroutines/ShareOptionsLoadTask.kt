/*
 * Builds the summary values for finished activities by reading the presenter's done activity
 * infos, summing their duration, calories, weight, distance and sets, and storing muscle group
 * items and a list of ValueOption rows on the presenter. Muscle overview, duration, calories and
 * activity count rows are always added with selected = true. Weight, distance and sets rows appear
 * only when their totals are above zero. The loading indicator is hidden only when finishAfterLoad
 * is set.
 */
package app.training.summary.coroutines

import app.core.view.ViewUtils
import app.training.options.PlanActivityType
import app.training.options.ValueOption
import app.units2.Duration
import app.units2.DurationFormatter
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView
import java.util.concurrent.TimeUnit

class ShareOptionsLoadTask(private val presenter: AlvaDorPresenter, private val finishAfterLoad: Boolean) {

    suspend fun loadShareOptions() {
        val allInfos = presenter.getDoneActivityInfos()

        // Muscle groups
        presenter.muscleGroups = allInfos.map { info ->
            val duration = presenter.activityDurationCalculator.calculateDuration(info.activity!!, info.definition.type, includeRest = false).totalSeconds()
            MuscleGroupsView.MuscleGroupItem(info.definition.primaryMuscleGroupKeys ?: emptyList(), info.definition.secondaryMuscleGroupKeys ?: emptyList(), duration)
        }

        // Other values
        var totalDuration: Long = 0
        var totalKCal: Long = 0
        var totalDistance = 0f
        var totalWeight = 0f
        var totalSetsDone = 0

        allInfos.map { activityInfo ->
            val activity = activityInfo.activity!!
            val fixedSetDuration = presenter.planTypeSet.activityDurationCalculator.calculateDuration(activity, activityInfo.definition.type, includeRest = true).totalSeconds().toLong()
            totalDuration += fixedSetDuration
            totalKCal += activity.kcal.toLong()

            if (activityInfo.definition.usesWeights) {
                // Each set adds amount times weight, truncated to an Int before summing; for
                // example 10 × 2.5 gives 25 and 3 × 1.5 gives 4, so 29 in total.
                totalWeight += activity.sets.sumOf { set ->
                    (set.amount * set.weight.value).toInt()
                }.toFloat()
                // Sets are counted only for definitions that use weights.
                totalSetsDone += activity.sets.size
            }
            if (activityInfo.definition.hasDistance) {
                totalDistance += activity.distance.value
            }
        }

        val resourceRetriever = presenter.planTypeSet.resourceResolver
        val options = ArrayList<ValueOption>()
        options.add(ValueOption(PlanActivityType.MUSCLE_OVERVIEW, "", resourceRetriever.getString(PlanActivityType.MUSCLE_OVERVIEW.nameResId), selected = true))

        // Total seconds are shown in a minutes-and-seconds style.
        val formattedDuration = presenter.planTypeSet.durationFormatter.format(Duration(totalDuration, TimeUnit.SECONDS), DurationFormatter.FormatStyle.TECHNICAL_MINUTES_SECONDS, TimeUnit.SECONDS)
        options.add(ValueOption(PlanActivityType.DURATION, formattedDuration, resourceRetriever.getString(PlanActivityType.DURATION.nameResId), selected = true))
        options.add(ValueOption(PlanActivityType.CALORIES_BURNED, totalKCal.toString(), resourceRetriever.getString(PlanActivityType.CALORIES_BURNED.nameResId), selected = true))
        options.add(
            ValueOption(
                PlanActivityType.ACTIVITIES, allInfos.size.toString(),
                resourceRetriever.getQuantityString(PlanActivityType.ACTIVITIES.nameResId, allInfos.size), selected = true
            )
        )

        // The weight and distance rows are added without selected = true and take their unit
        // labels from the user profile settings.
        if (totalWeight > 0.0f) {
            options.add(
                ValueOption(
                    PlanActivityType.WEIGHT_LIFTED, ViewUtils.formatNumber(totalWeight), resourceRetriever.getString(
                        PlanActivityType.WEIGHT_LIFTED.nameResId
                    ), resourceRetriever.getString(presenter.planTypeSet.userProfileManager.weightUnit.nameResId)
                )
            )
        }

        if (totalDistance > 0.0f) {
            options.add(
                ValueOption(
                    PlanActivityType.DISTANCE, ViewUtils.formatNumber(totalDistance), resourceRetriever.getString(
                        PlanActivityType.DISTANCE.nameResId
                    ), resourceRetriever.getString(presenter.planTypeSet.userProfileManager.getDistanceUnit().nameResId)
                )
            )
        }

        if (totalSetsDone > 0) {
            // The plural form follows the set count, and its first letter is upper-cased.
            val setsString = resourceRetriever.getQuantityString(PlanActivityType.SETS_DONE.nameResId, totalSetsDone).capitalize()
            options.add(ValueOption(PlanActivityType.SETS_DONE, totalSetsDone.toString(), setsString))
        }

        // Options are stored before the indicator is hidden, so the view has its rows once loading
        // ends.
        presenter.options = options
        if (finishAfterLoad) {
            presenter.view.hideLoadingIndicator()
        }
    }
}
