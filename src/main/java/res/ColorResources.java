/*
 * Copies twelve colour resource ids out of R.color for callers in this package.
 */
package res;

/**
 * Aliases for the R.color constants, under the names their callers use.
 */
public final class ColorResources {
    /**
     * Each value is a resource id, not an ARGB colour, so resolve it through a Context, for
     * example with ContextCompat.getColor, before drawing with it.
     */
    public static final int accent = R.color.accent;
    public static final int bg_action_bar = R.color.bg_action_bar;
    public static final int black_twenty_percent_alpha = R.color.black_twenty_percent_alpha;
    public static final int button_background_disabled = R.color.button_background_disabled;
    public static final int button_text_disabled = R.color.button_text_disabled;
    public static final int fg_text_primary = R.color.fg_text_primary;
    public static final int fg_text_secondary = R.color.fg_text_secondary;
    public static final int medium_grey = R.color.medium_grey;
    public static final int off_white = R.color.off_white;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
    public static final int white_fifty_percent_alpha = R.color.white_fifty_percent_alpha;
}
