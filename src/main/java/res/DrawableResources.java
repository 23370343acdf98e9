/*
 * Copies thirteen drawable resource ids out of R.drawable for callers in this package.
 */
package res;

/**
 * Aliases for the R.drawable constants, under the names their callers use.
 */
public final class DrawableResources {
    /**
     * These are ids only. Load each through Resources or ContextCompat.getDrawable, or hand it to
     * a view's setImageResource or setBackgroundResource.
     */
    public static final int confetti_circle = R.drawable.confetti_circle;
    public static final int confetti_line = R.drawable.confetti_line;
    public static final int confetti_plus = R.drawable.confetti_plus;
    public static final int confetti_stip = R.drawable.confetti_stip;
    public static final int empty_indicator = R.drawable.empty_indicator;
    public static final int filled_indicator = R.drawable.filled_indicator;
    public static final int ic_clear_black_24dp = R.drawable.ic_clear_black_24dp;
    public static final int ic_clear_white_24dp = R.drawable.ic_clear_white_24dp;
    public static final int ic_gender_female = R.drawable.ic_gender_female;
    public static final int ic_gender_male = R.drawable.ic_gender_male;
    public static final int ic_search_24dp = R.drawable.ic_search_24dp;
    public static final int white_circle_padding = R.drawable.white_circle_padding;
    public static final int white_ring = R.drawable.white_ring;
}
