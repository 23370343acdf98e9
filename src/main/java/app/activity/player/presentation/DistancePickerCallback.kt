/*
 * Applies a distance picked in a value dialog to the presenter's current activity and derives the
 * missing cardio figure from it. Duration takes priority: with a known duration the speed is
 * recomputed, otherwise a known speed yields a duration, and with neither only the distance
 * changes.
 */
package app.activity.player.presentation

import android.app.Dialog
import app.ui.dialog3.ConfirmDialog.ConfirmListener
import app.unit.picker.ValuePickerDialog
import app.units.Distance
import app.units.Speed
import app.units2.Duration
import java.util.concurrent.TimeUnit

internal class DistancePickerCallback(private val owner: CardioDataPresenter) : ConfirmListener {

    override fun onCancel(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onConfirm(dialog: Dialog?) {
        val distance = (dialog as ValuePickerDialog).getValue()
        val newDistance = Distance(distance, owner.distanceUnit)
        // This throws if the presenter has no activity loaded.
        val activity = owner.getActivityInfo().activity!!
        activity.distance = newDistance
        if (activity.duration.totalSeconds > 0) {
            // Speed is distance per hour, so 5 over 1800 s gives 5 / 0.5 = 10, kept in the
            // existing speed unit.
            val velocity = newDistance.value / (activity.duration.totalSeconds / 3600f)
            activity.speed = Speed(velocity, activity.speed.unit)
            activity.kcal = owner.calculateCalories()
            activity.markModified()
        } else if (activity.speed.value > 0) {
            // Speed is divided by 3600 to get a per-second rate, so 10 at 20 per hour gives
            // round(10 / 0.00556) = 1800 s.
            val duration = Math.round(newDistance.value / (activity.speed.value / 3600))
            activity.duration = Duration(duration.toLong(), TimeUnit.SECONDS)
            // Calories and the modified flag are refreshed whenever speed or duration is recomputed.
            activity.kcal = owner.calculateCalories()
            activity.markModified()
        }
        owner.bindActivity()
        dialog.dismiss()
    }
}
