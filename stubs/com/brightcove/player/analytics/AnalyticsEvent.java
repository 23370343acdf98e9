/*
 * Stand-in for the Brightcove player SDK (com.brightcove.player), which no registry serves.
 * Only what the app's files use: an analytics event, reported to a process listener.
 */
package com.brightcove.player.analytics;

public class AnalyticsEvent {
}
