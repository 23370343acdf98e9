/*
 * Marker type for sync bus events; SyncType values are passed as this type.
 */
package app.sync4;

public interface SyncState {
}
