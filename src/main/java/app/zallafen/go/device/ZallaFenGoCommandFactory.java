/*
 * Turns the sync launcher's hooks into intents for the Go service, each tagged with its own action
 * string: connect to a given MAC address, queue a raw packet, disconnect, or clear the queue.
 * serviceIntent must be assigned before any create method runs, because every intent is built from
 * it.
 */
package app.zallafen.go.device;

import android.content.Intent;

import androidx.annotation.Nullable;

import app.base2.BaseApplication;
import app.sleep.service.SyncPacket;
import app.sleep.service.SyncServiceLauncher;

public class ZallaFenGoCommandFactory extends SyncServiceLauncher {

  public ZallaFenGoServiceIntent serviceIntent;

  @Override public Intent createActionIntent(String targetSource) {
    Intent intent = serviceIntent.createIntent();
    intent.putExtra("extra_mac_address", targetSource);
    intent.setAction("action_connect");
    return intent;
  }

  @Override public Intent createIntentFor(SyncPacket notification) {
    Intent intent = serviceIntent.createIntent();
    intent.putExtra("extra_packet", notification.rawData);
    intent.setAction("action_schedule_packet");
    return intent;
  }

  @Override public Intent createDefaultIntent() {
    return serviceIntent.createIntent().setAction("action_disconnect");
  }

  @Override public Intent createServiceIntent() {
    return serviceIntent.createIntent().setAction("action_clear_queue");
  }

  /**
   * Returns the stored MAC address, read from the same preference key the device profile uses, or
   * null when none is stored.
   */
  @Override @Nullable public String getAction() {
    return BaseApplication.appPrefs.prefs.getString("device.neo_health_go.mac_address", null);
  }
}
