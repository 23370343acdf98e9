/*
 * Runs when the permission request for a device scan completes. If every permission was granted,
 * it builds a BLE scanner dialog for the device and wires in the select, cancel and dismiss
 * listeners. It stores the dialog on the presenter and shows it through the view. Otherwise it
 * asks the user to enable location.
 */
package app.zallafen.presenter;

import android.app.Dialog;
import android.content.Context;

import velrato.android.virtuagym.pro.pft.R;

import app.connections.presenter.ConnectionsPresenter;
import app.device.profile.DeviceProfile;
import app.progress.model.PermissionResult;
import app.ui.dialog.scan.BleDeviceScannerDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ZallaFenPermissionCallback<T> implements rx.functions.Action1<PermissionResult> {
    public final ZallaFenPresenter presenter;
    public final DeviceProfile device;

    public ZallaFenPermissionCallback(final ZallaFenPresenter presenter, final DeviceProfile velratoDevice) {
        super();
        this.presenter = presenter;
        this.device = velratoDevice;
    }

    @Override
    public void call(final PermissionResult result) {
        final PermissionResult permissionResult = result;
        Intrinsics.checkNotNullParameter(permissionResult, "permissionResult");

        // A single denied permission is enough to take the prompt branch, and then no dialog is
        // created.
        if (permissionResult.allGranted()) {
            // permission granted, start scan
            ZallaFenPresenter presenter = this.presenter;
            DeviceProfile device = this.device;
            // Selecting a device in the dialog stores it and continues to its settings, see
            // ZallaFenDeviceSelectListener.
            ZallaFenDeviceSelectListener selectListener = new ZallaFenDeviceSelectListener(presenter, device);
            Context context = presenter.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            String deviceName = device.getName();
            // A profile without a name throws here, before any dialog is created.
            Intrinsics.checkNotNull(deviceName);
            BleDeviceScannerDialog newDialog = new BleDeviceScannerDialog(context, deviceName, selectListener);
            // The dialog is stored on the presenter because the select listener later dismisses it
            // through this field. Each granted result replaces the previous dialog.
            presenter.scannerDialog = newDialog;
            newDialog.cancelListener = new ZallaFenDialogCancelListener(presenter);

            Dialog scannerDialog = presenter.scannerDialog;
            if (scannerDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scannerDialog");
                throw null;
            }
            scannerDialog.setOnDismissListener(new ZallaFenDialogDismissListener(presenter));

            ConnectionsPresenter.ConnectionsView view = presenter.view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            BleDeviceScannerDialog dialog = presenter.scannerDialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scannerDialog");
                throw null;
            }
            view.showScannerDialog(dialog);
        } else {
            if (presenter.view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            presenter.view.showPromptDialog(R.string.enable_location, R.string.request_location_permission);
        }
    }
}
