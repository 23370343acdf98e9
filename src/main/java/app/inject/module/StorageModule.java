/*
 * Declares an empty StorageModule class with no members or behavior.
 */
package app.inject.module;

public class StorageModule {
}
