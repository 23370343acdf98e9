/*
 * Class with no fields or methods beyond its default constructor.
 */
package app.di.module;

public class EmptyHolder {}
