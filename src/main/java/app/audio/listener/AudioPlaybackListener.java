/*
 * Passes WifiConnector progress events on to the host's optional ReminderCallbacks and, once a
 * network connects, asks the host's IntentLauncher to open a fixed package. Each forwarded event
 * calls a callback with a different name: onStarted calls onEnabled, onFailed calls onDisabled,
 * onCancelled calls onScheduled and onUnsupported calls onCancelled.
 */
package app.audio.listener;

import android.net.Network;

import app.intent.IntentLauncher;
import app.wifi.connect2.WifiConnector;

public final class AudioPlaybackListener implements WifiConnector.WifiListener {

    public final ReminderConfig host;

    public AudioPlaybackListener(ReminderConfig host) {
        this.host = host;
    }

    @Override
    public void onStarted() {
        // The callbacks are read into a local once, so the null check and the call use the same
        // reference even if host.callbacks is changed in between; with no callbacks set the event
        // is dropped.
        ReminderConfig.ReminderCallbacks callbacks = host.callbacks;
        if (callbacks != null) {
            callbacks.onEnabled();
        }
    }

    @Override
    public void onFailed() {
        ReminderConfig.ReminderCallbacks callbacks = host.callbacks;
        if (callbacks != null) {
            callbacks.onDisabled();
        }
    }

    @Override
    public void onCancelled() {
        ReminderConfig.ReminderCallbacks callbacks = host.callbacks;
        if (callbacks != null) {
            callbacks.onScheduled();
        }
    }

    @Override
    public void onUnsupported() {
        ReminderConfig.ReminderCallbacks callbacks = host.callbacks;
        if (callbacks != null) {
            callbacks.onCancelled();
        }
    }

    /**
     * Suggestion and Wi-Fi-disabled events are deliberately left without a reaction.
     */
    @Override
    public void onSuggestionAdded() {
    }

    @Override
    public void onWifiDisabled() {
    }

    @Override
    public void onConnected(Network network) {
        ReminderConfig hostObject = host;
        String packageName = "com.myeentertainment.appaudio";

        // Unlike the callbacks, host.preferences is not null-checked, so a null launcher throws
        // here.
        IntentLauncher externalActionHandler = hostObject.preferences;
        externalActionHandler.launchApp(packageName);
    }
}
