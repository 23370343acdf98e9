/*
 * Declares an empty final class with no fields or methods.
 */
package app.coach;

public final class CoachHolder {
}
