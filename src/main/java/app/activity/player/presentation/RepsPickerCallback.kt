/*
 * Stores a picked value as the activity's kcal, marks the activity modified, rebinds the presenter
 * and closes the dialog.
 */
package app.activity.player.presentation

import android.app.Dialog
import app.ui.dialog3.ConfirmDialog.ConfirmListener
import app.unit.picker.ValuePickerDialog

internal class RepsPickerCallback(private val owner: CardioDataPresenter) : ConfirmListener {

    override fun onCancel(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onConfirm(dialog: Dialog?) {
        // Math.round on a Float yields an Int, so 12.5 becomes 13.
        val reps = Math.round((dialog as ValuePickerDialog).getValue())
        val activity = owner.getActivityInfo().activity!!
        activity.kcal = reps
        activity.markModified()
        owner.bindActivity()
        dialog.dismiss()
    }
}
