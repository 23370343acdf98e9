/*
 * Stand-in for the Brightcove player SDK (com.brightcove.player), which no registry serves.
 * Only what the app's files use: the listener told how an analytics event was processed.
 */
package com.brightcove.player.analytics;

public interface IAnalyticsHandler {

    interface ProcessListener {
        void onProcessed(AnalyticsEvent event, int status, Exception error);
    }
}
