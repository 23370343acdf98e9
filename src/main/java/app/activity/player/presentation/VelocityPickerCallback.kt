/*
 * Applies a picked speed to the current activity and derives distance or duration from it,
 * preferring an existing duration. When neither duration nor distance is present, only the speed
 * is updated.
 */
package app.activity.player.presentation

import android.app.Dialog
import app.ui.dialog3.ConfirmDialog.ConfirmListener
import app.unit.picker.ValuePickerDialog
import app.units.Distance
import app.units.Speed
import app.units2.Duration
import java.util.concurrent.TimeUnit

internal class VelocityPickerCallback(private val owner: CardioDataPresenter) : ConfirmListener {

    override fun onCancel(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onConfirm(dialog: Dialog?) {
        val velocity = (dialog as ValuePickerDialog).getValue()
        val activity = owner.getActivityInfo().activity!!
        activity.speed = Speed(velocity, owner.velocityUnit)
        if (activity.duration.totalSeconds > 0) {
            // We have duration, recalculate distance based on the new speed
            val distanceValue: Float = (activity.duration.totalSeconds / 3600f) * activity.speed.value
            // The distance takes the presenter's unit rather than the previous distance unit, so
            // 1800 s at speed 12 gives 0.5 × 12 = 6.
            activity.distance = Distance(distanceValue, owner.distanceUnit)
            activity.kcal = owner.calculateCalories()
            activity.markModified()
        } else if (activity.distance.value > 0) {
            // We have distance, not duration, calculate duration
            val duration = (activity.distance.value / activity.speed.value * 3600).toInt().toLong()
            // The seconds above are truncated rather than rounded, so distance 1 at speed 7 gives
            // 514.28, which becomes 514 s.
            activity.duration = Duration(duration, TimeUnit.SECONDS)
            // A derived duration also refreshes calories and the modified flag.
            activity.kcal = owner.calculateCalories()
            activity.markModified()
        }
        // Rebinding and dismissal happen on every confirm, whichever branch ran, including the
        // case where only the speed changed.
        owner.bindActivity()
        dialog.dismiss()
    }
}
