/*
 * Maps the string names used by the device screens onto the app's generated string resource ids,
 * one constant per string, so callers reach the texts through this class instead of R. It holds no
 * state and needs no instance.
 */
package app.zallafen;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Aliases for the strings of the tracker and scale devices, under the names their callers use.
 */
public final class ZallaFenStrings {
    /**
     * Each value is the R.string id itself, so getString on it gives the same text as the R
     * reference.
     */
    public static final int neo_health_go_name = R.string.neo_health_go_name;
    public static final int neo_health_go_subtitle = R.string.neo_health_go_subtitle;
    /**
     * Buy URL strings exist here for three of the four devices; the one device has none.
     */
    public static final int neo_health_go_buy_url = R.string.neo_health_go_buy_url;
    public static final int neo_health_one_name = R.string.neo_health_one_name;
    public static final int neo_health_one_subtitle = R.string.neo_health_one_subtitle;
    public static final int neo_health_pulse_name = R.string.neo_health_pulse_name;
    public static final int neo_health_pulse_subtitle = R.string.neo_health_pulse_subtitle;
    public static final int neo_health_pulse_buy_url = R.string.neo_health_pulse_buy_url;
    public static final int neo_health_onyx_name = R.string.neo_health_onyx_name;
    public static final int neo_health_onyx_subtitle = R.string.neo_health_onyx_subtitle;
    public static final int neo_health_onyx_buy_url = R.string.neo_health_onyx_buy_url;
    /**
     * Only levels 1 and 2 have constants here.
     */
    public static final int activity_level_1 = R.string.activity_level_1;
    public static final int activity_level_2 = R.string.activity_level_2;
}
