/*
 * Empty base type shared by the sync task and sync data classes.
 */
package app.sync.task2;

public abstract class SyncTask {
}
