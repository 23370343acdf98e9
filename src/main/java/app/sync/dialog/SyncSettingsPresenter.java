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

/**
 * Drives the step device settings screen; the device is ready only once target, age and height are
 * all set.
 */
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
    public SyncProgressDialog syncDialog;
    public CompositeSubscription subscriptions = new CompositeSubscription();

    public final void hideProgressDialog() {
        // The view returns to the ready state even when no sync dialog exists.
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
        // Reads the same key and default as DailyTargetSettings, so an unset target counts as
        // 10000 and so as set.
        isDailyTargetSet = BaseApplication.appPrefs.prefs.getInt("device.neo_health_go.daily_target", 10000)  > 0;
        boolean isAgeSet = settings.getUserAge() > 0;
        boolean isHeightSet = settings.dataSource.getHeightMetric() > 0;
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
        // Shows the date followed by the age in brackets.
        String dateStringValue = String.format("%s (%s)", dateFormatter.formatDateLocalized(pattern, birthday), settings.getUserAge());
        view.setDate(dateStringValue);
    }

    public final void showStepsCount() {
        int _size = settings.getDailyTarget();
        // A target of 0 or less is shown as "-".
        String _val = _size > 0 ? stringProvider.getFormattedNumber(R.string.steps, _size) : "-";
        view.setSteps(_val);
    }

    public final void showGender() {
        String labelName = stringProvider.getString(settings.getUserGender().getNameResId());

        view.setGender(labelName);
    }

    public void onDialogDismissed(DialogInterface dialog) {
        hideProgressDialog();
        // Dismissing the dialog restarts the sync service and drops pending subscriptions.
        settings.restartSyncService();
    }

    public void onBluetoothStateChanged(PermissionResult result) {
        boolean granted = result.allGranted();
        boolean bluetoothReady = granted;
        if (bluetoothReady) {
            // Call notifications are enabled only when every requested permission is granted.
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

    public void onStepsSynced(Object obj) {
        if (syncDialog != null) {
            syncDialog.dismiss();
        }
        // The last sync time is updated only after steps arrive, so a failed sync repeats the same
        // day range next time.
        stepsRepository.setLastSyncTime(Timestamp.Companion.now());
        navigator.onNavigate("steps");
    }

    /**
     * Progress is ignored while no sync dialog is shown.
     */
    public void onProgressUpdated(Integer progress) {

        if (syncDialog != null) {
            syncDialog.updateProgress(progress);
        }
    }


}
