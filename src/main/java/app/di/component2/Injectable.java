/*
 * Declares an empty marker interface, which ActivityComponent implements.
 */
package app.di.component2;

public interface Injectable {}
