/*
 * Stand-in for the Brightcove player SDK (com.brightcove.player), which no registry serves.
 * Only the members the app calls.
 */
package com.brightcove.player.event;

import java.util.HashMap;
import java.util.Map;

/** One player event: its type and properties (e.g. the playhead position and duration in ms). */
public class Event {
    public static final String PLAYHEAD_POSITION = "playheadPosition";
    public static final String VIDEO_DURATION = "duration";

    private final String type;
    public final Map<String, Object> properties = new HashMap<>();

    public Event(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
