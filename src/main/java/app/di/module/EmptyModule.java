/*
 * Final class with no members, reachable only through its default constructor.
 */
package app.di.module;

public final class EmptyModule {
}
