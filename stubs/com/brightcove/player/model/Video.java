/*
 * Stand-in for the Brightcove player SDK (com.brightcove.player), which no registry serves.
 * Only what the app's files use: a video, passed on by the offline download events.
 */
package com.brightcove.player.model;

public class Video {
}
