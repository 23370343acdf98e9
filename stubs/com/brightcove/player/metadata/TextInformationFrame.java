/*
 * Stand-in for the Brightcove player SDK (com.brightcove.player), which no registry serves.
 * Only what the app's files use: a text information frame of a video's timed metadata.
 */
package com.brightcove.player.metadata;

public class TextInformationFrame {
}
