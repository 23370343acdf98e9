/*
 * Drives the band setup screen. Handler methods store each chosen setting in the sync presenter's
 * profile or in the app prefs, refresh its text on the SetupView and call updateReadyState, which
 * enables sync only when name, target, age and height are set. The sync button shows the progress
 * dialog and starts SyncPresenter.subscribe; the progress, retry, cancel, not-in-range and steps
 * callbacks then update that dialog, the button and navigation. The view, syncPresenter, resources
 * and progressDialog fields are dereferenced without null checks outside onProgress, so they must
 * be set before any handler runs.
 */
package app.neo.setup.listeners;

import app.base2.BaseApplication;

import app.deeplink.Navigator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

import java.util.Calendar;

import app.sync.SyncProgressDialog;
import app.zallafen.pulse.args.PulseSettingsKeys;
import app.neo.sync.presenter.SyncPresenter;
import app.neo.setup.editor.view.SetupView;
import app.core.util.Gender;
import app.analytics.AnalyticsTracker;
import app.units.Height;
import app.units.Timestamp;
import app.ui.dialog.TextInputDialog;
import app.ui.dialog.gender.GenderDialog;
import app.ui.dialog.height.HeightDialog;
import datepicker.dialog.DatePickerDialog;
import app.userprofile.UserProfileManager;
import app.common.domain.branding.ColorItem;
import app.common.domain.branding.ColorLabel;
import app.units2.DateFormatter;
import app.base3.LifecycleScopeActivity;
import app.common.di.ResourceResolver;
import app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneDevice;
import app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneEvents;
import velrato.android.virtuagym.pro.pft.R;

public class ZallaFenPresenter extends LifecycleScopeActivity {

    public PulseSettingsKeys pulseSettings;
    public ZallaFenOneEvents zallaFenOneEvents;
    public Context context;

    public Navigator navigator;
    public ResourceResolver resources;

    public SyncProgressDialog progressDialog;
    public ColorItem colorItem;
    public ColorLabel colorLabel;
    public DateFormatter dateFormatter;

    public UserProfileManager userDetails;

    public SyncPresenter syncPresenter;
    public SetupView view;
    public AnalyticsTracker analyticsTracker;

    public rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * The gender is written through the sync presenter's profile, which updateDeviceNameLabel then
     * reads back to show the gender's name resource.
     */
    public void onGenderSet(Gender gender) {
        syncPresenter.userDetails.setGender(gender);
        updateDeviceNameLabel();
        updateReadyState();
    }

    /**
     * Returns the screen to its idle state so the user can try the sync again, then shows the
     * Bluetooth not-in-range message as a long toast.
     */
    public void onDeviceNotInRange(Object object) {
        view.enableSyncButton();
        progressDialog.dismiss();

        String deviceNotInRangeError = resources.getString(R.string.bluetooth_device_not_in_range);
        Toast.makeText(context, deviceNotInRangeError, Toast.LENGTH_LONG).show();
    }

    public void onNameChanged(String name) {
        // Nothing changes when the name equals the current short name. Otherwise pendingSync is
        // set even if the name is rejected as empty or longer than ten characters, so the next
        // connection sends only the name; for example "Run" is saved as "NEO-Run".
        if (!name.equals(syncPresenter.settingsModel.getShortName())) {
            // only non-empty names of up to ten characters are stored, with the device prefix
            if (!name.equals("") && name.length() <= 10) {
                String deviceName = String.format("%s%s", "NEO-", name);
                BaseApplication.appPrefs.prefs.edit().putString("device.neo_health_one.name", deviceName).apply();
            }
            syncPresenter.pendingSync = true;
        }

        // The label is read back from the device model rather than taken from the typed name.
        view.setDeviceName(syncPresenter.settingsModel.getDeviceName());
        updateReadyState();
    }

    public void onDailyTargetSelected(Integer target) {
        // Unboxing the target means a null value throws NullPointerException here.
        BaseApplication.appPrefs.prefs.edit().putInt("device.neo_health_one.daily_target", target).apply();

        updateSteps();
        updateReadyState();
    }

    public void onBirthdaySelected(Calendar calendar) {
        syncPresenter.userDetails.setBirthday(calendar);

        updateDate();
        updateReadyState();
    }

    public void updateHeight(Height height) {
        syncPresenter.userDetails.setHeight(height);

        // The text is read from this presenter's userDetails, while the height was written through
        // the sync presenter's userDetails.
        String formatted = userDetails.getFormattedHeight();
        view.setHeight(formatted);

        updateReadyState();
    }

    public void onGenderChosen(Gender gender) {
        // The dialog's choice is not stored here; it is handed to pulseSettings.
        pulseSettings.applyTo(gender);
    }

    /**
     * Restores the sync button and closes the progress dialog. restartSyncService then drops the
     * Bluetooth subscriptions, disables Bluetooth and restarts the sync service.
     */
    public void onDialogCancel(DialogInterface dialog) {
        showReadyAndDismiss();
        syncPresenter.restartSyncService();
    }

    public void onRetry(Object object) {
        // Waits 3000 ms on the calling thread's looper, then resume clears pendingSync and
        // reconnects, so the retry runs the full sync.
        new Handler().postDelayed(() -> syncPresenter.resume(), 3000);
    }

    public void onProgress(Integer integer) {
        // Progress reports can arrive when no progress dialog is set, and are then dropped.
        if (progressDialog != null) {
            progressDialog.updateProgress(integer);
        }
    }

    public void onStepsClicked(Object object) {
        // The progress dialog is closed before navigating to the steps screen.
        progressDialog.dismiss();
        navigator.onNavigate("steps");
    }

    /** Each setting opens its dialog; a confirmed value comes back through PulseSettingsKeys. */
    public final void onNameSettingClicked() {
        TextInputDialog dialog = new TextInputDialog(context, new NameInputListener(this));
        dialog.text = syncPresenter.settingsModel.getShortName();
        // The device shows at most ten characters after its prefix.
        dialog.maxLength = 10;
        view.showDialog(dialog);
    }

    public final void onGenderSettingClicked() {
        view.showDialog(new GenderDialog(context, userDetails.getGender(), this::onGenderChosen));
    }

    public final void onBirthdaySettingClicked() {
        DatePickerDialog dialog = new DatePickerDialog(context, new DateInputListener(this));
        // The dialog opens on the stored birthday, converted to a Calendar.
        Timestamp birthday = userDetails.getBirthdayDate();
        dialog.setDate(birthday.getCalendar(birthday));
        view.showDialog(dialog);
    }

    public final void onHeightSettingClicked() {
        // Unlike the other setting dialogs, no current value is preset here.
        HeightDialog dialog = new HeightDialog(context);
        dialog.setCallback(new ValueInputListener(this));
        view.showDialog(dialog);
    }

    public final void onDailyTargetSettingClicked() {
        TextInputDialog dialog = new TextInputDialog(context, new IntegerInputListener(this));
        // Prefilled with the stored target, which is 10000 when none was saved; with the
        // five-character limit below, at most 99999 can be typed.
        dialog.text = String.valueOf(syncPresenter.getDailyTarget());
        dialog.maxLength = 5;
        // numeric input
        dialog.inputType = 2;
        view.showDialog(dialog);
    }

    /** Connects to the band (enabling Bluetooth first) and shows the sync progress. */
    public final void onSyncButtonClicked() {
        // The button stays disabled until onDeviceNotInRange, showReadyAndDismiss or
        // updateReadyState enables it again.
        view.disableSyncButton();
        view.showDialog(progressDialog);
        syncPresenter.subscribe();
    }

    public final void updateDate() {
        Timestamp birthday = syncPresenter.userDetails.getBirthdayDate();
        // Builds "date (age)"; for example, a stored birthday with age 34 shows the localized date
        // followed by " (34)".
        String ageString = String.format("%s (%s)",
                dateFormatter.formatDateLocalized(DateFormatter.DatePattern._1_01_1970_HYPHENATED, birthday),
                syncPresenter.getSyncStatus()
        );

        view.setBirthText(ageString);
    }

    public final void updateSteps() {
        int steps = syncPresenter.getDailyTarget();
        // A target of 0 or less shows "-"; a positive one, such as 10000, is formatted into the
        // steps string resource.
        String stepsString = "-";

        if (steps > 0) {
            stepsString = resources.getFormattedStringWithInt(R.string.steps, steps);
        }

        view.setDailyTarget(stepsString);
    }

    public final void updateDeviceNameLabel() {
        // getDeviceInfo returns the profile gender, whose name resource becomes the gender text.
        int genderNameResId = syncPresenter.getDeviceInfo().getNameResId();
        String userGenderNoun = resources.getString(genderNameResId);

        view.setGender(userGenderNoun);
    }

    public final void showReadyAndDismiss() {
        view.enableSyncButton();
        progressDialog.dismiss();
    }

    public final void updateReadyState() {
        ZallaFenOneDevice model = syncPresenter.settingsModel;

        // Sync is allowed only when the name differs from the default and the daily target, age
        // and metric height are all above 0. For example, an unchanged default name keeps the
        // button disabled even when the other three are set.
        boolean namedCorrectly = !model.getDeviceName().equals(model.defaultDeviceName());
        boolean hasDailyTarget = syncPresenter.getDailyTarget() > 0;
        boolean hasNeoAge = syncPresenter.getSyncStatus() > 0;
        boolean hasHeight = syncPresenter.userDetails.getHeightMetric() > 0;

        if (namedCorrectly && hasDailyTarget && hasNeoAge && hasHeight) {
            view.enableSyncButton();
        } else {
            view.disableSyncButton();
        }
    }

}
