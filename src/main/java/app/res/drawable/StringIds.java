/*
 * Gives the display names of health services as string ids, each equal to its R.string entry, so
 * text looked up through them matches R.
 */
package app.res.drawable;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Aliases for the R.string constants (strings) under the names their callers use.
 */
public final class StringIds {
    public static final int apple_health_name = R.string.apple_health_name;
    public static final int google_fit_name = R.string.google_fit_name;
    public static final int neo_health_go_name = R.string.neo_health_go_name;
    public static final int neo_health_one_name = R.string.neo_health_one_name;
    public static final int neo_health_onyx_name = R.string.neo_health_onyx_name;
    public static final int neo_health_pulse_name = R.string.neo_health_pulse_name;
}
