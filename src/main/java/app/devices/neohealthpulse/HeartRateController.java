/*
 * Runs a Bluetooth LE heart-rate sensor connection. connect() asks the scanner to enable
 * Bluetooth, then either opens a GATT connection to the standard Heart Rate service at the saved
 * device address or shows a prompt if enabling failed. ConnectionCallbacks receives GATT events
 * and re-posts them to the main thread, where it raises connection events and passes readings to
 * the presenter. A lost link or a missing device starts scheduleReconnect, whose ticks drive
 * ReconnectAction back into connect(). A ready link cancels that timer. The connecting flag and
 * reconnectSubscription are shared with ReconnectAction and DisconnectListener.
 */
package app.devices.neohealthpulse;

import android.bluetooth.BluetoothGattCharacteristic;

import app.account.data.CursorUtils;
import app.rx.ErrorLogger;
import app.ui.dialog3.ConfirmDialog;
import app.ble.gatt.BluetoothController;
import app.ble.gatt.ConnectionParams;
import app.ble.gatt.GattConnection;
import app.heartrate.events.HeartRateEvents;
import app.heartrate.presenter.BluetoothSettingsDialogListener;
import app.heartrate.presenter.DeviceHolder;
import app.heartrate.presenter.HeartRatePresenter;

import rx.Observable;
import rx.Subscription;
import rx.internal.util.ScalarSynchronousSingle;

import velrato.android.virtuagym.pro.pft.R;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

public class HeartRateController {

  public HeartRateView view;
  public ZallaFenPulseDevice device;
  public BluetoothController scanner;
  public GattConnection bleClient;
  /**
   * Each connect() call adds its enable-Bluetooth subscription to this composite.
   */
  public rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
  public ConnectionCallbacks callbacks = new ConnectionCallbacks();
  public GattConnection.DisconnectListener stateListener;
  /**
   * Live periodic reconnect timer, or null. Every canceller unsubscribes first and then sets null,
   * and scheduleReconnect cancels the old timer before storing a new one, so this field holds at
   * most one timer.
   */
  public Subscription reconnectSubscription;
  /**
   * Set to true by onConnecting. Set to false by onReady, onDeviceNotFound and a successful enable
   * in connect(). onConnectionLost leaves it unchanged. ReconnectAction waits out ticks while it
   * is true.
   */
  public boolean connecting;

  /**
   * Subscribes to scanner.enableBluetooth() and handles the Boolean result on the main thread.
   * Errors in that stream go to ErrorLogger, not to this callback.
   */
  public final void connect() {
    rx.functions.Action1<Boolean> onBluetoothEnabled = new rx.functions.Action1<Boolean>() {

      @Override public void call(Boolean enabled) {
        if (enabled) {
          // Clears a flag that an earlier attempt may have left set; only onConnecting sets it
          // back to true.
          connecting = false;

          // Heart Rate service, Heart Rate Measurement characteristic and its client configuration descriptor
          UUID service = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
          UUID char_hr_measurement = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
          UUID char_client_config = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
          // Returns the saved MAC address preference, which is null when no sensor has been saved.
          String address = device.getName();

          ConnectionParams params = new ConnectionParams(address, service, char_hr_measurement, char_hr_measurement, char_client_config);
          bleClient.connect(params, callbacks);
        } else {
          // Assumes the view also implements DeviceHolder; any other view type makes this cast
          // throw ClassCastException.
          HeartRatePresenter presenter = ((DeviceHolder) view).presenter;
          ConfirmDialog dialog = presenter.resourceProvider.createPromptDialog(R.string.info, R.string.bluetooth_enabling_failed);
          dialog.listener = new BluetoothSettingsDialogListener(presenter);
          try {
            dialog.show();
          } catch (Exception e) {
            // a dialog that can not be shown is skipped
          }
        }
      }
    };

    Subscription subscription = scanner.enableBluetooth().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(onBluetoothEnabled, new ErrorLogger());
    subscriptions.add(subscription);
  }

  /**
   * GATT callbacks; each one hops to the scheduler from AndroidSchedulers.mainThread() before touching state or UI.
   */
  public class ConnectionCallbacks implements GattConnection.ConnectionListener {

    /**
     * The flag is written at once on the thread that delivers the callback; only the connecting
     * event is posted to the main thread.
     */
    @Override public void onConnecting() {
      connecting = true;
      rx.functions.Action1<Integer> action = new rx.functions.Action1<Integer>() {

        @Override public void call(Integer integer) {
          HeartRateEvents.sensorConnecting.onNext(null);
        }
      };

      emitOnce(action);
    }

    @Override public void onReady() {
      connecting = false;

      rx.functions.Action1<Integer> action = new rx.functions.Action1<Integer>() {

        @Override public void call(Integer integer) {
          // Stops further reconnect ticks once the link is usable.
          if (reconnectSubscription != null && !reconnectSubscription.isUnsubscribed()) {
            reconnectSubscription.unsubscribe();
            reconnectSubscription = null;
          }

          HeartRateEvents.sensorConnected.onNext(null);
        }
      };

      emitOnce(action);
    }

    /**
     * Leaves connecting as it is. If it is still true, the new timer's ticks wait up to
     * ReconnectAction's limit before calling connect().
     */
    @Override public void onConnectionLost() {
      rx.functions.Action1<Integer> action = new rx.functions.Action1<Integer>() {

        @Override public void call(Integer integer) {
          scheduleReconnect(HeartRateController.this);
        }
      };

      emitOnce(action);
    }

    /**
     * Clearing connecting first lets the first reconnect tick, one second later, call connect()
     * right away.
     */
    @Override public void onDeviceNotFound() {
      connecting = false;
      rx.functions.Action1<Integer> action = new rx.functions.Action1<Integer>() {

        @Override public void call(Integer integer) {
          scheduleReconnect(HeartRateController.this);
        }
      };

      emitOnce(action);
    }

    @Override public void onDataReceived(BluetoothGattCharacteristic data) {
      rx.functions.Action1<BluetoothGattCharacteristic> action = new rx.functions.Action1<BluetoothGattCharacteristic>() {

        @Override public void call(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
          // Bit 0 of the characteristic's property mask picks the width. For example, properties
          // 0x12 has bit 0 clear, so one unsigned byte is read at offset 1. With bit 0 set, two
          // little-endian bytes from offset 1 are read. The byte at offset 0 is never read.
          int flag = bluetoothGattCharacteristic.getProperties();
          int format;
          if ((flag & 0x01) != 0) {
            format = BluetoothGattCharacteristic.FORMAT_UINT16;
          } else {
            format = BluetoothGattCharacteristic.FORMAT_UINT8;
          }
          final int heartRate = bluetoothGattCharacteristic.getIntValue(format, 1);
          CursorUtils.logBreadcrumb("ZallaFenPulseHeartRateController : BPM : " + heartRate);
          DeviceHolder holder = (DeviceHolder) view;
          HeartRatePresenter presenter = holder.presenter;
          // The first reading that arrives while the presenter is not monitoring first moves it
          // into its ready state, and only then is the value delivered.
          if (!presenter.isMonitoring) {
            HeartRatePresenter.onHeartRateSensorReady(presenter);
          }
          HeartRatePresenter.onHeartRateReceived(holder.presenter, heartRate);
        }
      };

      ScalarSynchronousSingle.create(data).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(action, new ErrorLogger());
    }

    /**
     * Runs the action once on the main thread; the callers' actions ignore the emitted 0.
     */
    public final void emitOnce(rx.functions.Action1<Integer> action) {
      ScalarSynchronousSingle.create(0).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(action, new ErrorLogger());
    }
  }

  /**
   * Cancels any running timer before creating a new one, so repeated losses restart the schedule
   * and never stack timers. Each call builds a new ReconnectAction, so retryCount starts again at
   * 0.
   */
  public static void scheduleReconnect(HeartRateController controller) {
    if (controller.reconnectSubscription != null && !controller.reconnectSubscription.isUnsubscribed()) {
      controller.reconnectSubscription.unsubscribe();
      controller.reconnectSubscription = null;
    }

    ReconnectAction action = new ReconnectAction(controller);
    // Fires after 1 second, then every 5 seconds, until unsubscribed; the ticks are handled on the
    // scheduler from AndroidSchedulers.mainThread().
    controller.reconnectSubscription =
        Observable.interval(1L, 5L, TimeUnit.SECONDS, Schedulers.computation())
            .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(action, new ErrorLogger());
  }

  /**
   * Declares no methods; code that needs the presenter casts the view to DeviceHolder.
   */
  public interface HeartRateView {

  }
}
