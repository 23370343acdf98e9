package app.res.drawable;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Aliases for the R.color constants (colours) under the names their callers use.
 */
public final class ResColor {
    public static final int transparent = R.color.transparent;
    public static final int white_fifty_percent_alpha = R.color.white_fifty_percent_alpha;
}
