/*
 * Empty marker type with no fields or methods.
 */
package app.speech.callbacks;

public final class EmptyHolder {
}
