/*
 * Supplies static fallback bodies for InfoListener callbacks, each taking the listener as its
 * first argument. The two deprecated forms do nothing. The forms that receive an ExoPlayer
 * AnalyticsListener.EventTime adapt their arguments and call the listener's shorter overload of
 * the same name.
 */
package display.listeners;

import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class InfoListenerDefaults {
    
    /**
     * Empty bodies: calling either deprecated form has no effect on the listener.
     */
    @Deprecated
    public static void $default$onDecoderInitialized(ExoPlayerVideoDisplayComponent.InfoListener infoListener, String decoderName, long initializedTimestampMs, long initializationDurationMs) { }
    
    @Deprecated
    public static void $default$onDroppedFrames(ExoPlayerVideoDisplayComponent.InfoListener infoListener, int count, long elapsedMs) { }
    
    public static void $default$onDecoderInitialized(ExoPlayerVideoDisplayComponent.InfoListener infoListener, AnalyticsListener.EventTime eventTime, int trackType, String decoderName, long initializedTimestampMs) {
        // Forwards eventTime.realtimeMs in the position of initializedTimestampMs and the given
        // initializedTimestampMs as the duration; trackType is dropped.
        infoListener.onDecoderInitialized(decoderName, eventTime.realtimeMs, initializedTimestampMs);
    }
    
    /**
     * Only eventTime is discarded; droppedFrames becomes the count argument and elapsedMs passes
     * through unchanged. For example, 3 frames over 1000 ms reach onDroppedFrames(3, 1000).
     */
    public static void $default$onDroppedFrames(ExoPlayerVideoDisplayComponent.InfoListener infoListener, AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
        infoListener.onDroppedFrames(droppedFrames, elapsedMs);
    }
}
