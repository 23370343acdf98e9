package app.cycling;

import app.ble.gatt.BluetoothController;
import app.zallafen.go.device.ZallaFenGoDevice;
import app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneDevice;
import app.sleep.service.SyncServiceLauncher;
import app.sync4.SyncStateAction;

import o1.v.c.Intrinsics;

/**
 * After a sync, starts the ZallaFen One and then the ZallaFen Go sync services when each device
 * is available, named and Bluetooth is on.
 */
public final class ZallaFenCheckTask extends SyncStateAction {

  public final HomePresenter fragment;

  public ZallaFenCheckTask(HomePresenter fragment) {
    this.fragment = fragment;
  }

  @Override public void onSyncFinished() {
    // These initial values are always replaced before they are read.
    boolean connectNeoOne = true;
    HomePresenter presenter = this.fragment;
    ZallaFenOneDevice zallaFenOne = presenter.zallaFenOne;
    if (zallaFenOne != null) {
      // Needs the device to be available and have a name; if either is missing, the One steps are
      // skipped.
      connectNeoOne = zallaFenOne.isAvailable()
          && presenter.zallaFenOne != null
          ? presenter.zallaFenOne.hasName() : false;
    } else {
      Intrinsics.m("zallaFenOne");
      throw null;
    }
    if (connectNeoOne) {
      BluetoothController bluetoothController = presenter.bluetoothController;
      if (bluetoothController != null) {
        // With Bluetooth off nothing is started and the flow goes on to the Go device.
        if (bluetoothController.isBluetoothEnabled()) {
          SyncServiceLauncher zallaFenOneController = presenter.zallaFenOneController;
          if (zallaFenOneController != null) {
            // The sync range is set from the device timestamp before the service is started.
            zallaFenOneController.startSyncForDays(zallaFenOne.getTimestamp());
            if (zallaFenOne != null) {
              if (zallaFenOneController != null) {
                zallaFenOneController.startService();
              } else {
                Intrinsics.m("zallaFenOneController");
                throw null;
              }
            } else {
              Intrinsics.m("zallaFenOne");
              throw null;
            }
          } else {
            Intrinsics.m("zallaFenOneController");
            throw null;
          }
        }
      } else {
        Intrinsics.m("bluetoothController");
        throw null;
      }
    }
    boolean connectNeoGo = true;
    ZallaFenGoDevice zallaFenGo = this.fragment.zallaFenGo;
    if (zallaFenGo != null) {
      // Same rule as for the One device: available and named.
      connectNeoGo = zallaFenGo.isAvailable() && presenter.zallaFenGo != null
          ? presenter.zallaFenGo.hasName() : false;
    } else {
      Intrinsics.m("zallaFenGo");
      throw null;
    }
    if (connectNeoGo) {
      BluetoothController bluetoothController = presenter.bluetoothController;
      if (bluetoothController != null) {
        if (bluetoothController.isBluetoothEnabled()) {
          SyncServiceLauncher zallaFenGoController = presenter.zallaFenGoController;
          if (zallaFenGoController != null) {
            zallaFenGoController.startSyncForDays(zallaFenGo.getTimestamp());
            if (zallaFenGoController != null) {
              zallaFenGoController.startService();
              // Returns right after the Go service starts, which is the last step.
              return;
            }
            Intrinsics.m("zallaFenGoController");
            throw null;
          }
          Intrinsics.m("zallaFenGoController");
          throw null;
        }
      } else {
        Intrinsics.m("bluetoothController");
        throw null;
      }
    }

  }
}
