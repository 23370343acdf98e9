/*
 * Handles the pick of a device in the BLE scanner dialog. For the device profile it was built
 * with, it saves the picked device's name and address under that model's preference keys and adds
 * the profile's field names to the user's selected metrics. It then dismisses the presenter's
 * scanner dialog and either shows a coaching info dialog or opens the device settings. Each
 * presenter or model field it reads must already be set, or it throws.
 */
package app.zallafen.presenter;

import kotlin.collections.CollectionsKt;
import velrato.android.virtuagym.pro.pft.R;

import app.base2.BaseApplication;
import app.sync.state.ConnectionState.FieldListProvider;
import app.common.util.CommonUtilsKt;
import app.device.profile.DeviceProfile;
import app.onyx.ble.scale.OnyxScale;
import app.zallafen.model.ZallaFenModel;
import app.prefs.UserPreferences;
import app.ui.dialog.scan.BleDeviceScannerDialog;
import app.ui.dialog.scan.DeviceInfo;
import app.ui.dialog.scan.BLEDeviceScannerResultsAdapter;
import app.userprofile.UserProfileManager;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class ZallaFenDeviceSelectListener implements BLEDeviceScannerResultsAdapter.DeviceSelectionListener {
    public final ZallaFenPresenter presenter;
    public final DeviceProfile device;

    /**
     * The profile decides which keys are written and which metrics are added. The scanned
     * deviceItem supplies only the name and address.
     */
    public ZallaFenDeviceSelectListener(final ZallaFenPresenter presenter, final DeviceProfile velratoDevice) {
        super();
        this.presenter = presenter;
        this.device = velratoDevice;
    }

    @Override
    public void onDeviceSelected(final DeviceInfo deviceItem) {
        Intrinsics.checkNotNullParameter(deviceItem, "deviceItem");

        // If the presenter's model was never injected, this throws before any preference is
        // written.
        if (presenter.model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        ZallaFenModel model = presenter.model;
        DeviceProfile device = this.device;
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(deviceItem, "deviceItem");

        // Store the selected device's name and address under the key of its model
        DeviceProfile.Model type = device.getModel();
        if (type != null) {
            // The cases follow the declaration order of DeviceProfile.Model, so reordering that
            // enum changes which keys are written. A null model or an ordinal above 3 stores
            // nothing, but the rest of the method still runs.
            switch (type.ordinal()) {
                case 0:
                    // Each case requires that model's controller to be set on ZallaFenModel. If it
                    // is null the method throws, so neither key is stored and nothing after the
                    // switch runs.
                    if (model.zallaFenOneController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("zallaFenOneController");
                        throw null;
                    } else {
                        String name = deviceItem.name;
                        String address = deviceItem.address;
                        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "device.neo_health_one.name", name);
                        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "device.neo_health_one.mac_address", address);
                    }
                    break;
                case 1:
                    if (model.zallaFenGoController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("zallaFenGoController");
                        throw null;
                    } else {
                        String name = deviceItem.name;
                        String address = deviceItem.address;
                        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "device.neo_health_go.name", name);
                        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "device.neo_health_go.mac_address", address);
                    }
                    break;
                case 2:
                    String name;
                    String address;
                    if (model.zallaFenOnyxController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("zallaFenOnyxController");
                        throw null;
                    } else {
                        name = deviceItem.name;
                        address = deviceItem.address;
                        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "device.neo_health_onyx.name", name);
                        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "device.neo_health_onyx.mac_address", address);
                    }
                    break;
                case 3:
                    // This case stores only the address; no name key is written for it.
                    if (model.zallaFenPulseController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("zallaFenPulseController");
                        throw null;
                    } else {
                        String address2 = deviceItem.address;
                        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "device.neo_health_pulse.mac_address", address2);
                    }
                    break;
            }
        }

        if (presenter.model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }

        // Add metrics of device to displayed metrics
        DeviceProfile zallaFenDevice = device;
        Intrinsics.checkNotNullParameter(zallaFenDevice, "zallaFenDevice");

        UserPreferences userPrefs = BaseApplication.appPrefs;
        Intrinsics.checkNotNullExpressionValue(userPrefs, "DigifitAppBase.prefs");

        // As a LinkedHashSet this keeps the existing order and drops duplicates. For example,
        // {steps, weight} merged with fields [weight, fat] gives {steps, weight, fat}.
        LinkedHashSet selectedMetrics = userPrefs.getSelectedMetrics();
        List list;
        try {
            // A profile that does not implement FieldListProvider throws ClassCastException here.
            // It then adds no metrics, but the saved pick stands and the flow continues.
            String[] fieldNames = ((FieldListProvider) zallaFenDevice).getFieldNames();
            Intrinsics.checkNotNullExpressionValue(fieldNames, "trackable.trackingSyveVioTypes");
            list = CollectionsKt.listOf((String[]) Arrays.copyOf(fieldNames, fieldNames.length));
        } catch (ClassCastException er) {
            list = EmptyList.INSTANCE;
        }
        selectedMetrics.addAll(list);

        UserPreferences userPrefs2 = BaseApplication.appPrefs;
        Intrinsics.checkNotNullExpressionValue(userPrefs2, "DigifitAppBase.prefs");
        // This is written back before the dialog is closed, so the merged metrics are saved even
        // if a later step throws.
        userPrefs2.setSelectedMetrics(selectedMetrics);

        BleDeviceScannerDialog scannerDialog = presenter.scannerDialog;
        if (scannerDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scannerDialog");
            throw null;
        }
        // Dismissing also fires the ZallaFenDialogDismissListener that the permission callback
        // attached, which emits on VoidSignalHolder.voidSignal.
        scannerDialog.dismiss();

        UserProfileManager userDetails = presenter.userDetails;
        if (userDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
        // Users with coaching features who picked an OnyxScale see an info dialog, and no
        // navigation happens. Every other pick goes to the device's settings screen.
        if (userDetails.hasCoachingFeatures() && device instanceof OnyxScale) {
            if (presenter.view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            presenter.view.showMessageDialog(R.string.info, R.string.neo_health_onyx_coach_info);
        } else {
            presenter.navigateToDevice(device);
        }
    }
}
