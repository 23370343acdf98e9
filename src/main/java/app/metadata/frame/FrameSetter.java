/*
 * One static method whose body is empty, so both arguments go unused.
 */
package app.metadata.frame;

import com.brightcove.player.metadata.TextInformationFrame;

public final class FrameSetter {
	
	// No-op.
	public static void setFrameTimestamp(
	    final TextInformationFrame to,
	    final long value) {
	}// meth
	
}
