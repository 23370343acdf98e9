/*
 * Click listener for ZallaFenOneSettingsActivity. For each variant, it has the activity's
 * ZallaFenPresenter either open a dialog for one device setting or reset the device. Variants 0 to
 * 3 build a name text dialog, a gender picker, a date picker and a height dialog. Each dialog is
 * wired to a listener bound to the presenter and passed to presenter.view.showDialog. Variant 4
 * edits the daily target as a number, and variant 5 resets the device data. The presenter's
 * context, resources, deviceData and view must be set before a click.
 */
package unnamed;

import android.view.View;

import app.units.Timestamp;
import app.ui.dialog3.ConfirmDialog;
import datepicker.dialog.DatePickerDialog;
import app.ui.dialog.gender.GenderDialog;
import app.ui.dialog.height.HeightDialog;
import app.neo.setup.listeners.DateInputListener;
import app.neo.setup.listeners.IntegerInputListener;
import app.neo.setup.listeners.NameInputListener;
import app.neo.setup.listeners.ZallaFenPresenter;
import app.neo.setup.listeners.ValueInputListener;
import app.ui.dialog.TextInputDialog;
import velrato.android.virtuagym.presentation.screen.zallafen.one.setting.view.ZallaFenOneSettingsActivity;
import velrato.android.virtuagym.pro.pft.R;

public final class ZallaFenSettingsClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public ZallaFenSettingsClickListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.variant) {
            case 0:
                ZallaFenPresenter presenter = ((ZallaFenOneSettingsActivity) this.target).getPresenter();
                // Variants 0 to 3 check the presenter for null and throw if it is missing.
                // Variants 4 and 5 use it without a check.
                if (presenter != null) {
                    NameInputListener value = new NameInputListener(presenter);
                    TextInputDialog textInputDialog = new TextInputDialog(presenter.context, value);
                    textInputDialog.title = presenter.resources.getString(R.string.device_setting_name_label);
                    textInputDialog.setInputText(presenter.deviceData.profile.name());
                    if (presenter.deviceData.profile != null) {
                        // Name input is capped at 10 characters.
                        textInputDialog.maxLength = 10;
                        presenter.view.showDialog(textInputDialog);
                        return;
                    }
                    throw null;
                }
                throw null;
            case 1:
                ZallaFenPresenter presenter2 = ((ZallaFenOneSettingsActivity) this.target).getPresenter();
                if (presenter2 != null) {
                    // The lambda forwards the chosen gender to the presenter, and
                    // deviceData.genders() supplies the choices.
                    GenderDialog.Listener value2 = gender -> presenter2.onGenderSelected(gender);
                    GenderDialog genderDialog = new GenderDialog(presenter2.context, presenter2.deviceData.genders(), value2);
                    presenter2.view.showDialog(genderDialog);
                    return;
                }
                throw null;
            case 2:
                ZallaFenPresenter presenter3 = ((ZallaFenOneSettingsActivity) this.target).getPresenter();
                if (presenter3 != null) {
                    DateInputListener value3 = new DateInputListener(presenter3);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(presenter3.context, value3);
                    Timestamp now = presenter3.deviceData.timeProvider.now();
                    // The picker opens on the time provider's current time, converted to a
                    // Calendar.
                    datePickerDialog.setDate(now.toCalendar(now));
                    datePickerDialog.textColor = presenter3.colorResources.getColor();
                    datePickerDialog.useSpinner = true;
                    presenter3.view.showDialog(datePickerDialog);
                    return;
                }
                throw null;
            case 3:
                ZallaFenPresenter presenter4 = ((ZallaFenOneSettingsActivity) this.target).getPresenter();
                if (presenter4 != null) {
                    ValueInputListener value4 = new ValueInputListener(presenter4);
                    ConfirmDialog heightDialog = new HeightDialog(presenter4.context);
                    // The listener is assigned after construction but before showDialog, so it is
                    // already in place when the dialog appears.
                    heightDialog.listener = value4;
                    presenter4.view.showDialog(heightDialog);
                    return;
                }
                throw null;
            case 4:
                ZallaFenPresenter presenter5 = ((ZallaFenOneSettingsActivity) this.target).getPresenter();
                TextInputDialog textInputDialog2 = new TextInputDialog(presenter5.context, new IntegerInputListener(presenter5));
                // Up to five characters are allowed, so the largest value that can be typed is
                // 99999.
                textInputDialog2.maxLength = 5;
                String string = presenter5.resources.getString(R.string.device_setting_daily_target_label);
                textInputDialog2.title = string;
                textInputDialog2.setHint(string);
                textInputDialog2.inputType = 2;
                int dailyTarget = presenter5.deviceData.dailyTarget();
                // A target of 0 or below shows "-" instead of a number. For example, 8000 shows
                // "8000", while 0 or -1 shows "-".
                if (dailyTarget > 0) {
                    textInputDialog2.setInputText(String.valueOf(dailyTarget));
                } else {
                    textInputDialog2.setInputText("-");
                }
                presenter5.view.showDialog(textInputDialog2);
                return;
            case 5:
                ZallaFenPresenter presenter6 = ((ZallaFenOneSettingsActivity) this.target).getPresenter();
                // The view is marked not ready before the data is reset, and pendingDialog is
                // shown last.
                presenter6.view.showNotReady();
                presenter6.deviceData.reset();
                // This branch shows whatever dialog the presenter already holds in pendingDialog
                // and does not create one itself.
                presenter6.view.showDialog(presenter6.pendingDialog);
                return;
            default:
                throw null;
        }
    }
}
