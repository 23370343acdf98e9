package app.json.stream;

import app.json.core.stream.util.JsonEscapes;

/**
 * Current position within JSON content: the root, an array (with the
 * index of the current element) or an object (with the name of the
 * current property).
 */
public abstract class JsonStreamContext
{
  /*
  /**********************************************************************
  /* Type constants
  /**********************************************************************
   */
  
  /**
   * Type constant for the root context.
   */
  public final static int TYPE_ROOT = 0;
  
  /**
   * Type constant for JSON arrays.
   */
  public final static int TYPE_ARRAY = 1;
  
  /**
   * Type constant for JSON objects.
   */
  public final static int TYPE_OBJECT = 2;
  
  /**
   * One of TYPE_ROOT, TYPE_ARRAY or TYPE_OBJECT; other values are
   * described as "?" and printed like objects.
   */
  public int _type;

  /**
   * Index of the currently processed entry; printed as 0 when negative.
   */
  public int _index;

  /*
  /***********************************************************************
  /* Public API, accessors
  /***********************************************************************
   */

  public final boolean isArray()  { return (_type == TYPE_ARRAY); }
  public final boolean isObject() { return (_type == TYPE_OBJECT); }
  public final boolean isRoot()   { return (_type == TYPE_ROOT); }

  /**
   * A _type outside the three constants gives "?" here.
   */
  public String getTypeDesc() {
	    switch ( _type ) {
	      case TYPE_ROOT:   return "root";
	      case TYPE_ARRAY:  return "Array";
	      case TYPE_OBJECT: return "Object";
	    }
	    return "?";
	  }
  
  @Override public String toString()
  {
	    final StringBuilder sb = new StringBuilder(64);
	    // Any _type other than root or array falls through to the object format.
	    switch ( _type ) {
	      case TYPE_ROOT:
	        sb.append("/");
	        break;
	      case TYPE_ARRAY:
	        sb.append('[');
	        // A negative index prints as 0, so a position before the first element reads as [0].
	        sb.append(_index < 0 ? 0 : _index);
	        sb.append(']');
	        break;
	      default: // OBJECT
	        sb.append('{');
	        final String currName = getCurrentName();
	        if ( currName != null ) {
	          sb.append('"');

	          final int[] esc = JsonEscapes.escapeCodes;
	          final int esc_len = esc.length;
	          for ( int i = 0, len = currName.length();  i < len;  i++ ) {
	            char c = currName.charAt(i);
	            if ( c >= esc_len || esc[c] == 0 ) {
	              sb.append(c);
	              continue;
	            }
	            sb.append('\\');
	            final int escCode = esc[c];
	            if ( escCode < 0 ) { // control char, need to escape as \\uXXXX
	              sb.append('u');
	              sb.append('0');
	              sb.append('0');
	              sb.append( JsonEscapes.hexChars[ c >> 4 ] );
	              sb.append( JsonEscapes.hexChars[ c & 0xF ] );
	            } else { // other types, simple quoting
	              sb.append((char) escCode);
	            }
	          }
	          sb.append('"');
	        } else {
	          // A null property name prints as {?}.
	          sb.append('?');
	        }
	        sb.append('}');
	    }
	    
  	    return sb.toString();
  }
  
  /**
   * Name of the current property when inside an object; may be null.
   */
  public abstract String getCurrentName();
  
} // class
