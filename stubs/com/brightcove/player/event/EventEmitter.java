/*
 * Stand-in for the Brightcove player SDK (com.brightcove.player), which no registry serves.
 * Only the members the app calls.
 */
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Hands each event the player emits to the listeners registered for its type, in order. */
public class EventEmitter {
    private final List<String> types = new ArrayList<>();
    private final List<EventListener> listeners = new ArrayList<>();

    /** Registers the listener for one event type; returns its token. */
    public int on(String type, EventListener listener) {
        types.add(type);
        listeners.add(listener);
        return listeners.size() - 1;
    }

    public void emit(String type, Map<String, Object> properties) {
        Event event = new Event(type);
        event.properties.putAll(properties);
        for (int i = 0; i < listeners.size(); i++) {
            if (types.get(i).equals(type)) {
                listeners.get(i).processEvent(event);
            }
        }
    }
}
