/*
 * Stand-in for the Brightcove player SDK (com.brightcove.player), which no registry serves.
 * Only what the app's files use: a download's status, passed on by the offline download events.
 */
package com.brightcove.player.network;

public class DownloadStatus {
}
