package res;

/**
 * Aliases for the R.dimen constants, under the names their callers use.
 */
public final class DimenIds {
    public static final int keyline1 = R.dimen.keyline1;
    public static final int label_spacing = R.dimen.label_spacing;
    public static final int rounded_button_corner_radius = R.dimen.rounded_button_corner_radius;
    public static final int searchbar_elevation = R.dimen.searchbar_elevation;
}
