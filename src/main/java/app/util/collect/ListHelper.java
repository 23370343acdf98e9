package app.util.collect;

import java.util.List;

final public class ListHelper {
	// Returns the given list unchanged.
	public static List wrapList( final List collection ){
		
	// The same reference comes back, so changes through either one are seen through the other.
	return collection;
	
	} // meth

	
} // class
