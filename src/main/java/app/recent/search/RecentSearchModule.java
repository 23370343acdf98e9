/*
 * Declares an empty final class with no members of its own.
 */
package app.recent.search;

public final class RecentSearchModule {}
