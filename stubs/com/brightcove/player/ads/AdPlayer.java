/*
 * Stand-in for the Brightcove player SDK (com.brightcove.player), which no registry serves.
 * Only the members the app names.
 */
package com.brightcove.player.ads;

/** An ad player of the SDK; its listener hears the ad's errors. */
public interface AdPlayer {
    interface Listener {
        void onError(Exception exception);
    }
}
