package display.listeners;

import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;

import p0.i.a.b.u0.b;

/**
 * Default bodies for InfoListener methods; the newer overloads forward to the older ones.
 */
public final class InfoListenerDefaults {
    
    /**
     * A no-op, so only listeners that override it see decoder events.
     */
    @Deprecated
    public static void $default$onDecoderInitialized(ExoPlayerVideoDisplayComponent.InfoListener infoListener, String decoderName, long initializedTimestampMs, long initializationDurationMs) { }
    
    @Deprecated
    public static void $default$onDroppedFrames(ExoPlayerVideoDisplayComponent.InfoListener infoListener, int count, long elapsedMs) { }
    
    public static void $default$onDecoderInitialized(ExoPlayerVideoDisplayComponent.InfoListener infoListener, b.a eventTime, int trackType, String decoderName, long initializedTimestampMs) {
        // Forwards eventTime.a in the position of initializedTimestampMs and the given
        // initializedTimestampMs as the duration; trackType is dropped.
        infoListener.onDecoderInitialized(decoderName, eventTime.a, initializedTimestampMs);
    }
    
    /**
     * eventTime is dropped; only the frame count and elapsed time reach the older callback.
     */
    public static void $default$onDroppedFrames(ExoPlayerVideoDisplayComponent.InfoListener infoListener, b.a eventTime, int droppedFrames, long elapsedMs) {
        infoListener.onDroppedFrames(droppedFrames, elapsedMs);
    }
}
