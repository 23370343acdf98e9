package app.json.stream;

import app.json.core.stream.util.CharSource;

/**
 * Reading begun makes the JVM initialize this interface, and that runs begin.
 */
public interface JsonInit{

	// Called once, from the initializer of begun.
	public static boolean begin() {
		
		// The instance is not kept. Only the side effects of constructing it and loading its class
		// remain.
		new CharSource(" ");
		
		return true;
	}
	
	final static boolean begun = begin();
}// interface
