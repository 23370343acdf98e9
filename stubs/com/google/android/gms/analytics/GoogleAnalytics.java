/*
 * Stand-in for Google Analytics (com.google.android.gms:play-services-analytics), which no
 * registry here serves. Only the members the app calls.
 */
package com.google.android.gms.analytics;

import android.content.Context;

/** Entry point: one instance per app, handing out trackers by tracking id. */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
