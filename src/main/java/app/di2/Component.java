/*
 * Declares the empty base interface that AppGraph extends.
 */
package app.di2;

public interface Component {}
