/*
 * Holds the state shared by the connection flow's callbacks: collaborators, the model, the current
 * scanner dialog and the view. The permission callback, the device select listener and the dialog
 * listeners all read and write these fields. It also opens a device's settings screen.
 */
package app.zallafen.presenter;

import app.deeplink.Navigator;
import android.content.Context;

import app.base3.LifecycleScopeHolder;
import app.club.mapper.ClubFeatureFlags;
import app.connections.presenter.ConnectionsPresenter;
import app.device.profile.DeviceProfile;
import device.settings.signals.VoidSignalHolder;
import app.zallafen.model.ZallaFenModel;
import app.progress.model.PermissionRequester;
import app.ui.dialog.scan.BleDeviceScannerDialog;
import app.userprofile.UserProfileManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared state for the ZallaFen connection flow. All fields are injected or set later, so each
 * use checks for null and throws if one is missing.
 */
public final class ZallaFenPresenter extends LifecycleScopeHolder {
    public PermissionRequester permissionRequester;
    public ClubFeatureFlags clubFeatureFlags;
    public Navigator navigator;
    public UserProfileManager userDetails;

    public ZallaFenModel model;
    /**
     * The cancel and dismiss listeners require this to be set before they emit on
     * VoidSignalHolder.voidSignal.
     */
    public VoidSignalHolder zallaFenBus;

    /**
     * This is set by ZallaFenPermissionCallback each time a scan is allowed, and read by
     * ZallaFenDeviceSelectListener to dismiss the dialog after a pick.
     */
    public BleDeviceScannerDialog scannerDialog;

    public Context context;
    public ConnectionsPresenter.ConnectionsView view;

    /**
     * Called after a device pick, unless the coaching info dialog is shown instead. It throws if
     * no navigator has been injected.
     */
    public final void navigateToDevice(DeviceProfile velratoDevice) {
        Navigator activityNavigator = this.navigator;
        if (activityNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
        activityNavigator.openDeviceSettings(velratoDevice);
    }
}
