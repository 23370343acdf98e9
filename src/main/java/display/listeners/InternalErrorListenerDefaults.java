/*
 * Static fallback bodies for the InternalErrorListener audio underrun callback. The deprecated
 * form does nothing, while the EventTime form forwards to the listener's shorter overload.
 */
package display.listeners;

import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class InternalErrorListenerDefaults {
    
    @Deprecated
    public static void $default$onAudioTrackUnderrun(ExoPlayerVideoDisplayComponent.InternalErrorListener
            internalErrorListener, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) { }
    
    public static void $default$onAudioTrackUnderrun(ExoPlayerVideoDisplayComponent.InternalErrorListener
            internalErrorListener,
            AnalyticsListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        // eventTime is dropped, and bufferSize, bufferSizeMs and elapsedSinceLastFeedMs pass
        // through in the same order.
        internalErrorListener.onAudioTrackUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }
}
