/*
 * Declares an empty final class with no fields or methods.
 */
package app.db.clubgoal;

public final class SyncStateHolder {
}
