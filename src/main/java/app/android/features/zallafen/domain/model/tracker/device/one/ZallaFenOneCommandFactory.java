/*
 * Builds the Intents that drive the ZallaFenOne sync service. Every create method asks the
 * injected ZallaFenOneServiceIntents for a fresh service Intent and only sets its action and
 * extras, while getAction reads the stored device MAC address from preferences.
 */
package app.android.features.zallafen.domain.model.tracker.device.one;

import android.content.Intent;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import app.base2.BaseApplication;
import app.sleep.service.SyncPacket;
import app.sleep.service.SyncServiceLauncher;

public class ZallaFenOneCommandFactory extends SyncServiceLauncher {

    /**
     * Must be injected before any create method runs; until then the first call fails with a
     * NullPointerException.
     */
    @Inject
    public ZallaFenOneServiceIntents services;

    @Override
    public Intent createServiceIntent() {
        return services.createIntent()
                .setAction("action_clear_queue");
    }

    @Override
    public Intent createActionIntent(String address) {
        return services.createIntent()
                .putExtra("extra_mac_address", address)
                .setAction("action_connect");
    }

    @Override
    public Intent createDefaultIntent() {
        return services.createIntent()
                .setAction("action_disconnect");
    }

    @Nullable
    @Override
    public String getAction() {
        // Gives null when no MAC address has been saved, because null is the default passed to
        // getString.
        return BaseApplication.appPrefs.prefs.getString("device.neo_health_one.mac_address", null);
    }

    @Override
    public Intent createIntentFor(SyncPacket packet) {
        return services.createIntent()
                .putExtra("extra_packet", packet.rawData)
                .setAction("action_schedule_packet");
    }
}
