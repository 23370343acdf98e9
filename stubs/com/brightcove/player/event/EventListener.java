/*
 * Stand-in for the Brightcove player SDK (com.brightcove.player), which no registry serves.
 * Only the members the app calls.
 */
package com.brightcove.player.event;

/** Receives the player events it is registered for with EventEmitter.on. */
public interface EventListener {
    void processEvent(Event event);
}
