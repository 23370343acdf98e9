/*
 * Empty interface declaring no members, usable only as a type name.
 */
package app.di3;

public interface ComponentProvider {

}
