/*
 * A click listener for the rows of a ZallaFenGoSettingsActivity device settings screen, one row
 * per mode. Modes 0 to 4 build a dialog for daily target, height, gender, birth date or goal. Each
 * dialog's callback is wired back to the SyncSettingsPresenter, and the dialog is shown through
 * presenter.view. Mode 5 starts a sync, records its subscription and shows a cancellable progress
 * dialog. Modes 6 and 7 flip two notification switches. Dialog results return through the
 * callbacks, not through this listener.
 */
package unnamed;

import android.view.View;

import app.rx.ErrorLogger;
import app.res.ViewIds;
import app.sync.SyncProgressDialog;
import app.sync.dialog.DailyTargetInputCallback;
import app.sync.dialog.DateSelectedCallback;
import app.sync.dialog.GenderSelectedCallback;
import app.sync.dialog.GoalSelectedCallback;
import app.sync.dialog.SyncSettingsPresenter;
import app.sync.settings.DeviceSettingsModel;
import app.ui.dialog.ContextHolder;
import app.ui.dialog.GoalPickerDialog;
import app.ui.dialog.TextInputDialog;
import app.ui.dialog.gender.GenderDialog;
import app.ui.dialog.height.HeightDialog;
import app.ui.dialog3.ConfirmDialog;
import app.units.Timestamp;
import datepicker.dialog.DatePickerDialog;
import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch;
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.ZallaFenGoSettingsActivity;
import velrato.android.virtuagym.pro.pft.R;
import o1.v.c.Intrinsics;

public final class ZallaFenGoSettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SyncSettingsPresenter presenter = ((ZallaFenGoSettingsActivity) this.target).getPresenter();
                // One label string serves as both the title and the hint of the input dialog.
                String title = presenter.resourceRetriever.getString(R.string.device_setting_daily_target_label);
                DailyTargetInputCallback callback = new DailyTargetInputCallback(presenter);
                TextInputDialog dialog = new TextInputDialog(presenter.context, callback);
                dialog.maxLength = 5;
                dialog.title = title;
                dialog.setHint(title);
                // numeric input
                dialog.inputType = 2;
                // The current target is read from the model each time, so the dialog opens on the
                // stored value.
                int dailyTarget = presenter.model.getDailyTarget();
                // A target of zero or less shows "-" instead of a number: 0 or -1 give "-", while
                // 8000 gives "8000".
                dialog.setValue(dailyTarget > 0 ? String.valueOf(dailyTarget) : "-");
                presenter.view.showDialog(dialog);
                return;
            }
            case 1: {
                SyncSettingsPresenter presenter = ((ZallaFenGoSettingsActivity) this.target).getPresenter();
                // The height chosen in the dialog goes straight to presenter.onHeightSelected; the
                // dialog opens on the model's current height.
                HeightDialog.Listener listener = height -> presenter.onHeightSelected(height);
                HeightDialog dialog = new HeightDialog(presenter.context, presenter.model.getHeight(), listener);
                presenter.view.showDialog(dialog);
                return;
            }
            case 2: {
                SyncSettingsPresenter presenter = ((ZallaFenGoSettingsActivity) this.target).getPresenter();
                GenderSelectedCallback callback = new GenderSelectedCallback(presenter);
                // The dialog opens on the gender stored in presenter.settings, and
                // GenderSelectedCallback receives the new choice.
                ConfirmDialog dialog = new GenderDialog(presenter.context, presenter.settings.getUserGender(), callback);
                presenter.view.showDialog(dialog);
                return;
            }
            case 3: {
                SyncSettingsPresenter presenter = ((ZallaFenGoSettingsActivity) this.target).getPresenter();
                DateSelectedCallback callback = new DateSelectedCallback(presenter);
                // The date picker comes from a factory and is configured after creation. That
                // includes the listener, the preselected birth date, the year picker and an accent
                // color from the presenter's primary color.
                DatePickerDialog dialog = presenter.datePickerDialogFactory.create();
                dialog.listener = callback;
                Timestamp birthDate = presenter.model.user.getBirthDate();
                dialog.setSelectedDate(birthDate.toCalendar(birthDate));
                dialog.showYearPicker = true;
                dialog.accentColor = presenter.primaryColor.getColor();
                presenter.view.showDialog(dialog);
                return;
            }
            case 4: {
                SyncSettingsPresenter presenter = ((ZallaFenGoSettingsActivity) this.target).getPresenter();
                ContextHolder contextHolder = presenter.contextHolder;
                GoalPickerDialog dialog = new GoalPickerDialog(contextHolder.context);
                // Both listener slots share one GoalSelectedCallback, so either path reports to
                // the same presenter.
                dialog.selectionListener = dialog.confirmListener = new GoalSelectedCallback(presenter);
                presenter.view.showDialog(dialog);
                return;
            }
            case 5: {
                SyncSettingsPresenter presenter = ((ZallaFenGoSettingsActivity) this.target).getPresenter();
                // The syncing state is shown before the sync is started.
                presenter.view.showSyncing();
                DeviceSettingsModel model = presenter.model;
                // The subscription is kept in model.subscriptions with the model's other
                // subscriptions. A result goes to model.onSyncFinished, and an error goes only to
                // ErrorLogger.
                model.subscriptions.add(model.syncInteractor.sync().subscribe(result -> model.onSyncFinished(result), new ErrorLogger()));
                SyncProgressDialog dialog = new SyncProgressDialog(presenter.context);
                // Cancelling the progress dialog calls presenter.onSyncCancelled. The dialog is
                // also stored in presenter.syncDialog, so the presenter can reach it after this
                // listener returns.
                dialog.setOnCancelListener(dialogInterface -> presenter.onSyncCancelled(dialogInterface));
                presenter.syncDialog = dialog;
                presenter.view.showDialog(dialog);
                return;
            }
            case 6: {
                // The switch is looked up twice by the same id: the second lookup supplies the
                // current checked state, and the first is set to the opposite. A click on the row
                // therefore toggles the switch.
                BrandAwareSwitch brandAwareSwitch = (BrandAwareSwitch) ((ZallaFenGoSettingsActivity) this.target)._$_findCachedViewById(ViewIds.device_setting_call_notifications_switch);
                Intrinsics.d(brandAwareSwitch, "device_setting_call_notifications_switch");
                BrandAwareSwitch brandAwareSwitch2 = (BrandAwareSwitch) ((ZallaFenGoSettingsActivity) this.target)._$_findCachedViewById(ViewIds.device_setting_call_notifications_switch);
                Intrinsics.d(brandAwareSwitch2, "device_setting_call_notifications_switch");
                brandAwareSwitch.setChecked(!brandAwareSwitch2.isChecked());
                return;
            }
            case 7: {
                // Same toggle, applied to the device_setting_whatsapp_notifications_switch.
                BrandAwareSwitch brandAwareSwitch3 = (BrandAwareSwitch) ((ZallaFenGoSettingsActivity) this.target)._$_findCachedViewById(ViewIds.device_setting_whatsapp_notifications_switch);
                Intrinsics.d(brandAwareSwitch3, "device_setting_whatsapp_notifications_switch");
                BrandAwareSwitch brandAwareSwitch4 = (BrandAwareSwitch) ((ZallaFenGoSettingsActivity) this.target)._$_findCachedViewById(ViewIds.device_setting_whatsapp_notifications_switch);
                Intrinsics.d(brandAwareSwitch4, "device_setting_whatsapp_notifications_switch");
                brandAwareSwitch3.setChecked(!brandAwareSwitch4.isChecked());
                return;
            }
            default:
                // Modes outside 0 to 7 throw a NullPointerException.
                throw null;
        }
    }

    public ZallaFenGoSettingsClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
