/*
 * Opens a HeightDialog on click, with a confirm listener that checks the input for the selected
 * unit. It marks each bad field with an error and keeps the dialog open while any check fails.
 * Only when every check passes does it store the dialog's height in presenter.userDetails, refresh
 * the profile and view state, and dismiss the dialog.
 */
package app.profile.listeners

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import app.ui.dialog.height.HeightDialog
import app.ui.dialog3.ConfirmDialog
import app.units.LengthUnit
import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivity
import res.StringResources

class UserHeightClickListener(
  private val activity: AccountSettingsActivity
) : View.OnClickListener {

  override fun onClick(view: View) {
    val listener: ConfirmDialog.ConfirmListener = object : ConfirmDialog.ConfirmListener {
      override fun onCancel(dialog: Dialog?) {
        if (dialog != null) {
          dialog.cancel()
        }
      }

      override fun onConfirm(dialog: Dialog?) {
        val presenter = activity.presenter!!
        val heightDialog = dialog as HeightDialog
        val feetString = heightDialog.feetField.text.toString()
        val inchString = heightDialog.inchField.text.toString()
        val metricString = heightDialog.cmField.text.toString()

        // All three messages come from the dialog's context, so they follow its resources.
        val emptyInputError: String = heightDialog.context.getString(StringResources.please_enter_height)
        val belowMinError: String = heightDialog.context.getString(StringResources.input_error_amount_too_small)
        val aboveMaxError: String = heightDialog.context.getString(StringResources.input_error_amount_too_large)

        val selectedUnit =  heightDialog.selectedUnit()
        var noErrors = true
        // Only CM and INCH are checked. Any other unit leaves noErrors true and saves directly.
        if (selectedUnit == LengthUnit.CM) {
          if (TextUtils.isEmpty(metricString)) {
            heightDialog.cmField.error = emptyInputError
            noErrors = false
          } else {
            // The range check reads readCm() rather than metricString. Values from 30 to 250 pass,
            // while 25 is too small and 251 too large.
            val cmFloat: Float = heightDialog.readCm().toFloat()
            val tooHigh = cmFloat > 250

            if (cmFloat < 30) {
              heightDialog.cmField.error = belowMinError
              noErrors = false
            }

            if (tooHigh) {
              heightDialog.cmField.error = aboveMaxError
              noErrors = false
            }
          }
        } else if (selectedUnit == LengthUnit.INCH) {
          // Feet are checked before inches, so only one empty-field error shows at a time.
          if (TextUtils.isEmpty(feetString)) {
            heightDialog.feetField.error = emptyInputError
            noErrors = false
          } else if (TextUtils.isEmpty(inchString)) {
            heightDialog.inchField.error = emptyInputError
            noErrors = false
          } else {
            var feetFloat = 0f
            var inchFloat = 0f
            // If feet are not an integer, both values stay 0 and fail the 4-foot minimum. If only
            // the inches are not an integer, they stay 0, which passes.
            try {
              feetFloat = feetString.toInt().toFloat()
              inchFloat = inchString.toInt().toFloat()
            } catch (e: NumberFormatException) {
              e.printStackTrace()
            }

            // Accepted input is 4 to 7 feet and at most 11 inches. For example, 6 ft 2 in passes
            // and 8 ft is flagged too large.
            val tooHighFeet = feetFloat > 7f
            val tooHighInches = inchFloat > 11f

            if (feetFloat < 4f) {
              heightDialog.feetField.error = belowMinError
              noErrors = false
            }
            if (tooHighFeet) {
              heightDialog.feetField.error = aboveMaxError
              noErrors = false
            }
            if (tooHighInches) {
              heightDialog.inchField.error = aboveMaxError
              noErrors = false
            }
          }
        }

        if (noErrors) {
          // The saved value comes from the dialog's height property, not from the strings parsed
          // above.
          val height = heightDialog.height
          presenter.userDetails.setHeight(height)

          presenter.view.refreshProfile()
          presenter.updateViewState()
          dialog.dismiss()
        }
      }
    }

    val heightDialog = HeightDialog(activity)
    // The listener is attached before show, so confirm and cancel reach this code.
    heightDialog.listener = listener
    heightDialog.show()
  }

}
