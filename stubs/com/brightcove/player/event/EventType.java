/*
 * Stand-in for the Brightcove player SDK (com.brightcove.player), which no registry serves.
 * Only the event types the app listens for.
 */
package com.brightcove.player.event;

public final class EventType {
    public static final String COMPLETED = "completed";
    public static final String DID_ENTER_PICTURE_IN_PICTURE_MODE = "didEnterPictureInPictureMode";
    public static final String DID_STOP = "didStop";
    public static final String ENTER_FULL_SCREEN = "enterFullScreen";
    public static final String EXIT_FULL_SCREEN = "exitFullScreen";
    public static final String PLAY = "play";
    public static final String PROGRESS = "progress";
    public static final String READY_TO_PLAY = "readyToPlay";

    private EventType() {
    }
}
