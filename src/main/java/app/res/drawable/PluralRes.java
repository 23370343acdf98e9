package app.res.drawable;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Aliases for the R.plurals constants (plurals) under the names their callers use.
 */
public final class PluralRes {
    public static final int x_reps = R.plurals.x_reps;
}
