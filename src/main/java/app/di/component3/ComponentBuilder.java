/*
 * Empty interface with no members, usable only as a type name.
 */
package app.di.component3;

public interface ComponentBuilder {
}
