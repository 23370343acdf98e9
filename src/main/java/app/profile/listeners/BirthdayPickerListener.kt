/*
 * Confirm listener for the birthday date picker. On confirm it formats the picked date, passes it
 * to the view's showError and saves it with a modification time in the app preferences. It then
 * refreshes the profile and view state and dismisses the dialog; cancel only cancels it.
 */
package app.profile.listeners

import android.app.Dialog
import app.base2.BaseApplication
import app.common.util.putLongPreference
import app.common.util.putStringPreference
import app.ui.dialog3.ConfirmDialog
import datepicker.dialog.DatePickerDialog
import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BirthdayPickerListener(
  private val activity: AccountSettingsActivity
) : ConfirmDialog.ConfirmListener {

  override fun onCancel(dialog: Dialog?) {
    if (dialog != null) {
      dialog.cancel()
    }
  }

  override fun onConfirm(dialog: Dialog?) {
    val presenter = activity.presenter!!
    // Throws if the dialog is null or is not a DatePickerDialog.
    val datePickerDialog = dialog as DatePickerDialog
    val calendar = datePickerDialog.calendar
    val date = Date()
    date.setTime(calendar.getTimeInMillis())
    // The fixed pattern and English locale give strings such as "07-03-1990" whatever the device
    // locale.
    val dateString = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date)
    presenter.view.showError(dateString)

    putStringPreference(BaseApplication.appPrefs.prefs, "profile.birthdate", dateString)
    // The timestamp is stored in epoch milliseconds.
    putLongPreference(BaseApplication.appPrefs.prefs, "profile.lastmodified", System.currentTimeMillis())

    presenter.view.refreshProfile()
    presenter.updateViewState()
    dialog.dismiss()
  }
}
