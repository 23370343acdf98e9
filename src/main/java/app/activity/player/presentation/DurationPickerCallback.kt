package app.activity.player.presentation

import android.app.Dialog
import app.ui.dialog3.ConfirmDialog.ConfirmListener
import app.units.Distance
import app.units.Speed
import duration.picker.dialog.DurationPickerDialog

internal class DurationPickerCallback(private val owner: CardioDataPresenter) : ConfirmListener {

    override fun onCancel(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onConfirm(dialog: Dialog?) {
        val activity = owner.getActivityInfo().activity!!

        // Get selected duration
        val newDuration = (dialog as DurationPickerDialog).currentDuration()
        activity.duration = newDuration
        // A zero duration clears calories, distance and speed, so no rate is divided by zero.
        if (newDuration.totalSeconds == 0) {
            // No duration, current speed, distance and kCal should be reset
            activity.kcal = 0
            activity.markModified()
            activity.distance = Distance(0f, owner.distanceUnit)
            activity.speed = Speed(0f, owner.velocityUnit)
        } else {
            if (owner.getActivityInfo().definition.hasDistance) {
                // If distance is enabled recalculate speed or calculate new distance from speed.
                if (activity.distance.value > 0) {
                    // Have distance, recalculate speed
                    val distance = activity.distance
                    // Duration is nonzero in this branch: 5 units over 900 seconds gives 5 / 0.25
                    // = 20 per hour.
                    val velocity = distance.value / (activity.duration.totalSeconds / 3600f)
                    val speed = Speed(velocity, activity.speed.unit)
                    owner.getActivityInfo().activity!!.speed = speed
                } else if (activity.speed.value > 0) {
                    // Have speed, but no distance, calculate distance
                    val speed: Speed = activity.speed
                    // Distance from speed: 1800 seconds at 12 per hour gives 0.5 * 12 = 6.
                    val distanceValue: Float = activity.duration.totalSeconds * 1f / 3600 * speed.value
                    activity.distance = Distance(distanceValue, activity.distance.unit)
                }
                // Neither distance nor speed given, it's up to the user to fill one of them
            }

            // Publish changes
            val updatedActivity = owner.getActivityInfo().activity!!
            // Calories are recomputed after distance and speed settle, since they may depend on
            // them.
            updatedActivity.kcal = owner.calculateCalories()
            updatedActivity.markModified()
        }
        owner.bindActivity()
        dialog.dismiss()
    }
}
