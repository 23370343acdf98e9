/*
 * Declares an empty interface, so implementing it adds no methods or behaviour.
 */
package photoview.gesture;

public interface GestureCallback {
}
