package app.res.drawable;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Aliases for the R.string constants (strings) under the names their callers use.
 */
public final class StringRes {
    public static final int reps_to_go_last_rep = R.string.reps_to_go_last_rep;
    public static final int rest_intro = R.string.rest_intro;
}
