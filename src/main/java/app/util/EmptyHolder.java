/*
 * Final class with no members, fields or behaviour.
 */
package app.util;

public final class EmptyHolder {
}
