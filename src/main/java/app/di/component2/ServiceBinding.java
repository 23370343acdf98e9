/*
 * Empty interface with no methods, usable only as a type.
 */
package app.di.component2;

public interface ServiceBinding {
}
