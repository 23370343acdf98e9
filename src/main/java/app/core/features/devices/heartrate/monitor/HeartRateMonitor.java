package app.core.features.devices.heartrate.monitor;

/** A heart-rate sensor: paired once its address is stored, connected while it can be used. */
public interface HeartRateMonitor {
    boolean isPaired();

    boolean isConnected();
}
