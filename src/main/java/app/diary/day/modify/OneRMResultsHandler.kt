package app.diary.day.modify

import activity.weight.WeightedActivity
import app.player.model.PlayerItem
import app.units.Weight
import velrato.android.virtuagym.pro.pft.R
import kotlin.math.roundToInt

/**
 * Gets one one-rep max per strength activity of [items] (in their order) and gives each set of
 * that activity the weight for its reps (one-rep max / (1 + reps / 30), to the nearest half
 * unit). When any set got a weight, the view explains it and shows the list again.
 */
class OneRMResultsHandler(
    private val presenter: DiaryDayPresenter,
    private val items: List<PlayerItem>
) : (List<Float>) -> Unit {

    override fun invoke(oneRepMaxes: List<Float>) {
        val strengthItems = items.filter { it.activityEditableData.definition.isStrength }
        var weightUpdated = false
        strengthItems.zip(oneRepMaxes).forEach { (item, oneRepMax) ->
            if (oneRepMax > 0f) {
                for (set: WeightedActivity in item.activityEditableData.sets) {
                    val weight = (oneRepMax / (1 + set.amount / 30f) * 2f).roundToInt() / 2f
                    set.weight = Weight(weight, set.weight.unit)
                    weightUpdated = true
                }
            }
        }
        if (weightUpdated) {
            presenter.view.showMessage(
                presenter.confirmationTextFactory.resourceRetriever.getString(R.string.weight_calculated_explanation)
            )
            presenter.view.setItems(presenter.displayItems)
        }
    }
}
