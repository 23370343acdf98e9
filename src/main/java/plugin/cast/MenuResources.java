/*
 * Holds the menu resource id that addMediaRouteMenuItem inflates.
 */
package plugin.cast;

public final class MenuResources {

    public static final int cast_menu;

    static {
        cast_menu = 2131623936;
    }
}
