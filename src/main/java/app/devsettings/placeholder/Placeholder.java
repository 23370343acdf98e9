/*
 * Empty class; the developer settings watchers only check that a field of this type is set.
 */
package app.devsettings.placeholder;

public final class Placeholder
{
}
