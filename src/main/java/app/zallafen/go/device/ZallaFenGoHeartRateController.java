/*
 * Runs a Go band as a live heart-rate sensor over GATT. enableBluetoothThenConnect asks for
 * Bluetooth and then connects to the stored MAC address; the inner listener reacts to connection
 * events, sends the commands that put the band into heart-rate mode, and passes readings to the
 * host's presenter. The connecting, activatingMeasurement and connected flags are shared with
 * HeartRateReconnectAction, which a 5-second timer runs to retry or stop. stopReconnectTimer and
 * startReconnectTimer keep at most one such timer alive, and device, bleConnection, settings and
 * host must be set before connecting.
 */
package app.zallafen.go.device;

import android.bluetooth.BluetoothGattCharacteristic;

import velrato.android.virtuagym.pro.pft.R;

import app.account.data.CursorUtils;
import app.ble.gatt.BluetoothController;
import app.ble.gatt.ConnectionParams;
import app.ble.gatt.GattConnection;
import app.device.command.settings.AlertCommand;
import app.device.command.settings.ScreenCommand;
import app.device.uuid.GattUuids;
import app.ui.dialog3.ConfirmDialog;
import app.heartrate.events.HeartRateEvents;
import app.heartrate.presenter.BluetoothSettingsDialogListener;
import app.heartrate.presenter.HeartRatePresenter;
import app.heartrate.presenter.PresenterHolder;
import app.rx.ErrorLogger;
import app.sleep.service.SyncPacket;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

public class ZallaFenGoHeartRateController {

  public ZallaFenGoDevice device;
  public GattConnection bleConnection;
  public BluetoothController settings;
  public HeartRateHost host;
  public boolean connecting;
  /**
   * This is true from sending the first activation command until a reading arrives, the link
   * drops, or a new attempt starts.
   */
  public boolean activatingMeasurement;
  public boolean connected;
  public boolean measuring;
  public rx.Subscription timerSubscription;
  public rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
  public GattConnection.DisconnectListener heartRateCharacteristic;
  public HeartRateListener listener = new HeartRateListener();

  public class HeartRateListener implements GattConnection.ConnectionListener {
    @Override public void onDeviceNotFound() {
      // Flags change at once on the calling thread; only the follow-up work is posted to the main
      // thread.
      connecting = false;
      postHeartRateAction(new rx.functions.Action1<Integer>() {
        @Override public void call(Integer integer) {
          startReconnectTimer(ZallaFenGoHeartRateController.this);
        }
      });
    }

    @Override public void onReady() {
      connecting = false;

      postHeartRateAction(new rx.functions.Action1<Integer>() {
        @Override public void call(Integer integer) {
          CursorUtils.logBreadcrumb("ZallaFenGoHeartRateController : activate measuring");

          CursorUtils.logBreadcrumb("ZallaFenGoHeartRateController : send turn on heart rate mode command");
          // The timer also acts as an activation watchdog. With connecting cleared and activation
          // set, HeartRateReconnectAction waits up to 9 ticks for a reading and then reconnects.
          startReconnectTimer(ZallaFenGoHeartRateController.this);
          activatingMeasurement = true;
          SyncPacket packet = new AlertCommand(true).packet;
          bleConnection.writePacket(packet);

          HeartRateEvents.sensorConnected.onNext(null);
        }
      });
    }

    @Override public void onDataReceived(BluetoothGattCharacteristic characteristic) {
      rx.internal.util.ScalarSynchronousSingle.create(characteristic).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new rx.functions.Action1<BluetoothGattCharacteristic>() {
            @Override public void call(BluetoothGattCharacteristic characteristic) {
              SyncPacket packet = new SyncPacket(characteristic.getValue());
              CursorUtils.logBreadcrumb("HeartRateController : " + packet.toString());

              // A 0x2C reply with 0 at index 1 confirms the mode switch and, during activation,
              // triggers the start command. Any other value at that index is treated as a reading.
              if (packet.getCommand() == 0x2C) {
                boolean turnedOn = packet.rawData[1] == 0;
                if (turnedOn) {
                  CursorUtils.logBreadcrumb("ZallaFenGoHeartRateController : OK : TURN_ON_OFF_REAL_TIME_HEART_RATE_MODE");
                  if (activatingMeasurement) {
                    CursorUtils.logBreadcrumb("ZallaFenGoHeartRateController : send start heart rate measuring command");
                    SyncPacket startPacket = new ScreenCommand(true).packet;
                    bleConnection.writePacket(startPacket);
                  }
                } else {
                  // The first reading ends activation: the timer stops, connected is set, and the
                  // presenter is told the sensor is ready.
                  if (activatingMeasurement) {
                    CursorUtils.logBreadcrumb("ZallaFenGoHeartRateController : measuring activated");
                    stopReconnectTimer();
                    activatingMeasurement = false;
                    connected = true;

                    HeartRatePresenter.onHeartRateSensorReady(((PresenterHolder) host).presenter);
                  }

                  // The lowest bit of getProperties() chooses a 16-bit or 8-bit value at offset 1.
                  // For example, with the bit clear and 72 in that byte, 72 is reported.
                  int heartRate = characteristic.getIntValue((characteristic.getProperties() & 1) != 0
                      ? BluetoothGattCharacteristic.FORMAT_UINT16 : BluetoothGattCharacteristic.FORMAT_UINT8, 1);
                  HeartRatePresenter.onHeartRateReceived(((PresenterHolder) host).presenter, heartRate);
                }
              } else if (packet.getCommand() == 0x19) {
                CursorUtils.logBreadcrumb("ZallaFenGoHeartRateController : OK : START_STOP_HEART_RATE_MEASURING");
                // On a 0x19 reply, the link is closed only while measuring is true.
                if (measuring) {
                  bleConnection.disconnect(heartRateCharacteristic);
                }
              }
            }
          }, new ErrorLogger());
    }

    @Override public void onConnecting() {
      connecting = true;
      postHeartRateAction(new rx.functions.Action1<Integer>() {
        @Override public void call(Integer integer) {
          HeartRateEvents.sensorConnecting.onNext(null);
        }
      });
    }

    @Override public void onConnectionLost() {
      // With activation and connected cleared, a reconnect tick no longer stops the timer; it
      // starts a new connection once no connect attempt is pending.
      activatingMeasurement = false;
      connected = false;
      postHeartRateAction(new rx.functions.Action1<Integer>() {
        @Override public void call(Integer integer) {
          startReconnectTimer(ZallaFenGoHeartRateController.this);
        }
      });
    }

    /**
     * Runs the action on the Android main thread by subscribing it to a one-item single of 0; the
     * integer it receives is unused.
     */
    public final void postHeartRateAction(rx.functions.Action1<Integer> action) {
      rx.internal.util.ScalarSynchronousSingle.create(0).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(action, new ErrorLogger());
    }
  }

  public final void enableBluetoothThenConnect() {
    rx.functions.Action1<Boolean> onBluetoothState = new rx.functions.Action1<Boolean>() {
      @Override public void call(Boolean actionResult) {
        if (actionResult) {
          // All three flags are reset so that state left from an earlier attempt cannot hold up
          // the reconnect action.
          connecting = false;
          activatingMeasurement = false;
          connected = false;

          // The address is the profile's stored MAC, and the GattUuids constants select the
          // service, write, notify and descriptor endpoints.
          ConnectionParams connectionParams = new ConnectionParams(
              device.getName(),
              GattUuids.SERVICE_UUID,
              GattUuids.WRITE_UUID,
              GattUuids.NOTIFY_UUID,
              GattUuids.DESCRIPTOR_UUID
          );

          bleConnection.connect(connectionParams, listener);
        } else {
          // When Bluetooth could not be enabled, a prompt dialog is shown with a
          // BluetoothSettingsDialogListener bound to the presenter.
          HeartRatePresenter presenter = ((PresenterHolder) host).presenter;
          ConfirmDialog dialog = presenter.resourceProvider.createPromptDialog(R.string.info, R.string.bluetooth_enabling_failed);
          dialog.listener = new BluetoothSettingsDialogListener(presenter);
          try {
            dialog.show();
          } catch (Exception e) {
            // a dialog that cannot be shown is ignored
          }
        }
      }
    };

    rx.Subscription subscription = settings.enableBluetooth()
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(onBluetoothState, new ErrorLogger());

    subscriptions.add(subscription);
  }

  public final void stopReconnectTimer() {
    // Does nothing when no timer is running; otherwise it unsubscribes and sets the field to null,
    // so later calls return at once.
    if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
      timerSubscription.unsubscribe();
      timerSubscription = null;
    }
  }

  public static void startReconnectTimer(ZallaFenGoHeartRateController controller) {
    // Cancelling first keeps one timer per controller, and the fresh action starts its retry
    // counts at zero.
    controller.stopReconnectTimer();
    HeartRateReconnectAction action = new HeartRateReconnectAction(controller);
    // The first tick comes after 1 second and then every 5 seconds, delivered on the main thread
    // like the listener's posted work.
    controller.timerSubscription = rx.Observable.interval(1L, 5L, TimeUnit.SECONDS, Schedulers.computation())
        .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(action, new ErrorLogger());
  }

  // Receiver of the heart rate; implementations are cast to PresenterHolder.
  public interface HeartRateHost {
  }
}
