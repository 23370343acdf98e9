/*
 * Runs the band settings screen. attach stores the view and fills it, onResume subscribes to sync
 * progress and completion, and onPause drops those subscriptions. Each row click opens a dialog
 * whose callback writes to the user profile or preferences, then calls back here to redraw a row
 * and run updateStatusView. onSyncClicked shows a SyncProgressDialog, turns Bluetooth on and lets
 * DailyTargetSettings queue the band commands; progress counts reach the dialog through
 * onProgressUpdated, and completion arrives through onStepsSynced. attach must run before any
 * method that touches view, which is null until then.
 */
package app.sync.dialog;

import app.deeplink.Navigator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import rx.subscriptions.CompositeSubscription;

import velrato.android.virtuagym.pro.pft.R;

import app.analytics.AnalyticsTracker;
import app.base2.BaseApplication;
import app.base3.LifecycleScopeActivity;
import app.common.di.ResourceResolver;
import app.common.domain.branding.ColorItem;
import app.core.util.Gender;
import app.neo.setup.view.DialogView;
import app.zallafen.go.device.ZallaFenGoDevice;
import app.zallafen.go.device.ZallaFenGoEvents;
import app.progress.model.PermissionRequester;
import app.progress.model.PermissionResult;
import app.sync.SyncProgressDialog;
import app.sync.settings.DailyTargetSettings;
import app.ui.dialog.ContextHolder;
import app.units.Timestamp;
import app.units2.DateFormatter;
import app.userprofile.UserProfileManager;

import zallafen.go.reminder.ZallaFenGoNotificationSettings;

import ui.dialog.DialogFactory;

import app.ble.gatt.BluetoothController;
import app.rx.ErrorLogger;
import app.ui.dialog.MaxHeartRateDialog;
import app.ui.dialog.TextInputDialog;
import app.ui.dialog.gender.GenderDialog;
import app.ui.dialog.height.HeightDialog;
import app.zallafen.ZallaFenImages;
import datepicker.dialog.DatePickerDialog;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SyncSettingsPresenter extends LifecycleScopeActivity {

    public DialogFactory dialogFactory;
    public AnalyticsTracker analyticsInteractor;

    public ContextHolder dialogManager;
    public DailyTargetSettings settings;
    public PermissionRequester permissionRequester;
    public Context context;
    public ResourceResolver stringProvider;
    public DateFormatter dateFormatter;

    public ZallaFenGoEvents syncScheduler;
    public ZallaFenGoDevice stepsRepository;
    public ZallaFenGoNotificationSettings deviceConnector;

    public UserProfileManager userManager;
    public Navigator navigator;
    public PackageManager packageManager;
    public ColorItem colorResolver;

    public DialogView view;
    public BluetoothController bluetoothController;
    public SyncProgressDialog syncDialog;
    /**
     * Holds the progress, completion and Bluetooth subscriptions. clear in onPause ends them but
     * leaves the set usable for the next onResume.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The view is set to ready whatever the profile holds; syncDialog stays null until the first
     * sync.
     */
    public final void hideProgressDialog() {
        view.showReadyState();
        if (syncDialog != null) {
            syncDialog.dismiss();
        }
    }

    public final void updateStatusView() {
        boolean isDailyTargetSet;
        DailyTargetSettings settings = this.settings;
        if (settings.stepsRepository == null) {
            throw null;
        }
        // Reads the same key and default as DailyTargetSettings.getDailyTarget, so a target that
        // was never set counts as 10000 and passes.
        isDailyTargetSet = BaseApplication.appPrefs.prefs.getInt("device.neo_health_go.daily_target", 10000)  > 0;
        boolean isAgeSet = settings.getUserAge() > 0;
        boolean isHeightSet = settings.dataSource.getHeightMetric() > 0;
        // Ready needs all three values above zero; a target saved as 0 after unreadable input
        // makes the screen not ready.
        boolean isReady = isDailyTargetSet && isAgeSet && isHeightSet;
        if (isReady) {
            view.showReadyState();
        } else {
            view.showNotReadyState();
        }
    }

    public final void saveProfile(Gender gender) {
        settings.dataSource.setGender(gender);
    }

    public final void showBirthday() {

        Timestamp birthday = settings.dataSource.getBirthdayDate();
        DateFormatter.DatePattern pattern = DateFormatter.DatePattern._1_01_1970_HYPHENATED;
        // Shows the formatted birthday followed by the age in brackets, such as the date then
        // "(34)".
        String dateStringValue = String.format("%s (%s)", dateFormatter.formatDateLocalized(pattern, birthday), settings.getUserAge());
        view.setDate(dateStringValue);
    }

    public final void showStepsCount() {
        int _size = settings.getDailyTarget();
        // A target of 0 or below shows "-" instead of a step count.
        String _val = _size > 0 ? stringProvider.getFormattedNumber(R.string.steps, _size) : "-";
        view.setSteps(_val);
    }

    public final void showGender() {
        String labelName = stringProvider.getString(settings.getUserGender().getNameResId());

        view.setGender(labelName);
    }

    /**
     * Used as the progress dialog's cancel listener: after hiding the dialog, it restarts the sync
     * service through the settings.
     */
    public void onDialogDismissed(DialogInterface dialog) {
        hideProgressDialog();
        settings.restartSyncService();
    }

    public void onBluetoothStateChanged(PermissionResult result) {
        // Call alerts are switched on only when every requested permission was granted.
        boolean granted = result.allGranted();
        boolean bluetoothReady = granted;
        if (bluetoothReady) {
            deviceConnector.enableCallNotification();

            view.showDisconnected();
        } else {
            view.hideProgress();
        }
    }

    public void onProfileLoaded(Gender gender) {
        this.saveProfile(gender);
        showGender();
        updateStatusView();
    }

    /**
     * On sync completion the dialog is dismissed, the current time is stored as the last sync time
     * and the steps screen opens; syncDialog keeps its reference.
     */
    public void onStepsSynced(Object obj) {
        if (syncDialog != null) {
            syncDialog.dismiss();
        }
        stepsRepository.setLastSyncTimestamp(Timestamp.Companion.now());
        navigator.onNavigate("steps");
    }

    public void onProgressUpdated(Integer progress) {

        if (syncDialog != null) {
            // The first count sets the dialog's total, and later ones move its done/total message.
            syncDialog.updateProgress(progress);
        }
    }

    /**
     * Takes the screen: the band's picture, the heart in the accent colour, no call and WhatsApp
     * alerts on a device without telephony (the band only shows a phone's), then the values.
     */
    public final void attach(DialogView view) {
        this.view = view;
        view.setImage(ZallaFenImages.neo_health_go_thumb);
        view.setHeartColor(colorResolver.getColor());
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            view.hideNotificationOptions();
        }
        showValues();
    }

    /** Shows the values again and follows a running sync's progress and its end. */
    public final void onResume() {
        showValues();
        // The cast fixes the method reference's type to Action1<Integer>, so each status value
        // reaches onProgressUpdated.
        subscriptions.add(settings.syncController.subscribeIo(ZallaFenGoEvents.statusSubject, (Action1<Integer>) this::onProgressUpdated));
        subscriptions.add(settings.syncController.subscribeSyncDone(this::onStepsSynced));
    }

    public final void onPause() {
        // Ends the subscriptions from onResume and any pending Bluetooth request from
        // onSyncClicked.
        subscriptions.clear();
    }

    /** The profile values the band needs, the alerts' switches and whether the band can be synced. */
    public final void showValues() {
        showStepsCount();
        view.setDailyTarget(userManager.getMaxHeartRate());
        view.setHeight(userManager.getFormattedHeight());
        showGender();
        showBirthday();
        if (deviceConnector.isCallNotificationEnabled()) {
            view.showCallNotificationEnabled();
        } else {
            view.showCallNotificationDisabled();
        }
        if (deviceConnector.isWhatsAppNotificationEnabled()) {
            view.showWhatsappNotificationEnabled();
        } else {
            view.showWhatsappNotificationDisabled();
        }
        updateStatusView();
    }

    public final void onDailyTargetClicked() {
        String title = stringProvider.getString(R.string.device_setting_daily_target_label);
        TextInputDialog dialog = new TextInputDialog(context, new DailyTargetInputCallback(this));
        // The band takes at most five digits; numeric input.
        dialog.maxLength = 5;
        dialog.title = title;
        dialog.setHint(title);
        dialog.inputType = 2;
        int dailyTarget = settings.getDailyTarget();
        // A target of 0 is offered as "-", and confirming that unchanged stores 0 again.
        dialog.setText(dailyTarget > 0 ? String.valueOf(dailyTarget) : "-");
        view.showDialog(dialog);
    }

    public final void onGenderClicked() {
        // The dialog reports the chosen gender to onProfileLoaded, which saves it and redraws the
        // gender row and the ready state.
        view.showDialog(new GenderDialog(context, settings.getUserGender(), this::onProfileLoaded));
    }

    public final void onHeightClicked() {
        HeightDialog dialog = new HeightDialog(context);
        dialog.setCallback(new SyncPreferenceCallback(this));
        view.showDialog(dialog);
    }

    public final void onBirthdayClicked() {
        DatePickerDialog dialog = new DatePickerDialog(context, new DateSelectedCallback(this));
        Timestamp birthday = settings.dataSource.getBirthdayDate();
        // The picker opens on the stored birthday.
        dialog.setDate(birthday.toCalendar());
        view.showDialog(dialog);
    }

    public final void onMaxHeartRateClicked() {
        MaxHeartRateDialog dialog = new MaxHeartRateDialog(context);
        dialog.setCallback(new GoalSelectedCallback(this));
        view.showDialog(dialog);
    }

    /**
     * Turns Bluetooth on, then sends the settings and the day requests to the band; without
     * Bluetooth the band can't be reached. Cancelling the progress dialog starts the sync anew.
     */
    public final void onSyncClicked() {
        view.disableSyncButton();
        SyncProgressDialog dialog = new SyncProgressDialog(context);
        dialog.setOnCancelListener(this::onDialogDismissed);
        // Kept in syncDialog so that progress, completion and the timeout handler update or close
        // this same dialog.
        syncDialog = dialog;
        view.showDialog(dialog);
        BluetoothTimeoutHandler notReached = new BluetoothTimeoutHandler(this);
        subscriptions.add(bluetoothController.enableBluetooth()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enabled -> {
                    if (enabled) {
                        // Passing true lets sendDeviceSettings queue its commands; with false it
                        // would send nothing.
                        settings.sendDeviceSettings(true);
                    } else {
                        // Not enabled: the dialog closes and the not-in-range toast appears.
                        notReached.call(null);
                    }
                }, new ErrorLogger()));
    }

    /** Call alerts need the phone and contacts permissions; without them the switch goes back off. */
    public final void onCallNotificationSwitchChanged(boolean isChecked) {
        if (isChecked && !deviceConnector.enableCallNotification()) {
            view.showCallNotificationDisabled();
        } else if (!isChecked) {
            // Turning the switch off writes straight to stepsRepository, not through
            // deviceConnector.
            stepsRepository.setCallNotificationEnabled(false);
        }
    }

    public final void onWhatsappNotificationSwitchChanged(boolean isChecked) {
        // Both on and off are stored directly; unlike call alerts, this switch asks for no
        // permission.
        stepsRepository.setWhatsAppNotificationEnabled(isChecked);
    }
}
