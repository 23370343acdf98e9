/*
 * Static, deprecated no-op fallback for AdPlayer.Listener error callbacks; both arguments are
 * ignored.
 */
package ads.listeners;

import com.brightcove.player.ads.AdPlayer;

public final class AdListenerDefaults {
	
	@Deprecated
	public static void $default$onError(AdPlayer.Listener adPlayerListener, Exception exception) { }
}
