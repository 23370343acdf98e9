package app.zallafen;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Aliases for the drawables of the tracker and scale devices, under the names their callers use.
 */
public final class ZallaFenImages {
    public static final int neo_health_go_thumb = R.drawable.neo_health_go_thumb;
    public static final int neo_health_one_thumb = R.drawable.neo_health_one_thumb;
    public static final int neo_health_pulse_thumb = R.drawable.neo_health_pulse_thumb;
    public static final int neo_health_onyx_detail = R.drawable.neo_health_onyx_detail;
    public static final int neo_health_onyx_thumb = R.drawable.neo_health_onyx_thumb;
}
