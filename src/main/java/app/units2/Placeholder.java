/*
 * Declares an empty public class with no fields or methods.
 */
package app.units2;

public class Placeholder {
}
