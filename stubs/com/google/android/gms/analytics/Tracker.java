/*
 * Stand-in for Google Analytics (com.google.android.gms:play-services-analytics), which no
 * registry here serves. Only the members the app calls; nothing leaves the device: the hits sent
 * are kept in memory.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Sends hits for one tracking id. */
public class Tracker {
    private final String trackingId;
    private final List<Map<String, String>> sent = new ArrayList<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> params) {
        sent.add(params);
    }
}
