/*
 * Marker interface with no members.
 */
package e3.a.a.a.gesture;

public interface GestureTarget {
}
