/*
 * Holds named int ids for animation resources, one public static final constant per animation.
 * Each value is a compile-time constant, so Java copies it into every class that reads it, and a
 * changed value only reaches those classes once they are recompiled. The values are all distinct
 * and rise in declaration order, with gaps between some neighbors.
 */
package app.res.drawable;

/**
 * Final, so no subclass can add to or shadow these ids.
 */
public final class AnimRes {
    /**
     * The abc_ ids run without gaps from 2130771968 to 2130771979, one apart in declaration order.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * Continues straight on from abc_tooltip_exit, 2130771979 + 1 = 2130771980; the next entry
     * then jumps by three, to 2130771984.
     */
    public static final int activity_fade_in = 2130771980;
    public static final int activity_fade_out = 2130771981;
    /**
     * Checkbox ids run contiguously from 2130771984 to 2130771989, and the radio ids that follow
     * carry the run on to 2130771995.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771984;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771985;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771986;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771987;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771988;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771989;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771990;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771991;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771992;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771993;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771994;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771995;
    /**
     * There is a gap of seven after the last radio id, 2130771995 to 2130772002; the four design
     * ids then stay contiguous.
     */
    public static final int design_bottom_sheet_slide_in = 2130772002;
    public static final int design_bottom_sheet_slide_out = 2130772003;
    public static final int design_snackbar_in = 2130772004;
    public static final int design_snackbar_out = 2130772005;
    /**
     * The six fab ids run without gaps from 2130772008 to 2130772013.
     */
    public static final int fab_scale_down = 2130772008;
    public static final int fab_scale_up = 2130772009;
    public static final int fab_slide_in_from_left = 2130772010;
    public static final int fab_slide_in_from_right = 2130772011;
    public static final int fab_slide_out_to_left = 2130772012;
    public static final int fab_slide_out_to_right = 2130772013;
    /**
     * From here on, values skip numbers at several points, such as 2130772019 to 2130772021, so
     * neighbors are not always one apart.
     */
    public static final int grow_from_middle = 2130772018;
    public static final int in_bottom_z = 2130772019;
    public static final int mark_activity_done = 2130772021;
    public static final int mark_activity_notdone = 2130772022;
    public static final int mtrl_bottom_sheet_slide_in = 2130772025;
    public static final int mtrl_bottom_sheet_slide_out = 2130772026;
    public static final int mtrl_card_lowers_interpolator = 2130772027;
    public static final int pro_content_slide_in = 2130772030;
    /**
     * The ten push ids run contiguously from 2130772032 to 2130772041, with the in and out entries
     * pairing up by direction name.
     */
    public static final int push_in_from_background_right = 2130772032;
    public static final int push_in_from_background_top = 2130772033;
    public static final int push_in_from_bottom = 2130772034;
    public static final int push_in_from_right = 2130772035;
    public static final int push_in_from_top = 2130772036;
    public static final int push_out_to_background_right = 2130772037;
    public static final int push_out_to_background_top = 2130772038;
    public static final int push_out_to_bottom = 2130772039;
    public static final int push_out_to_right = 2130772040;
    public static final int push_out_to_top = 2130772041;
    public static final int shrink_to_middle = 2130772044;
    /**
     * This is the largest id in the class, so a new constant needs a value not used above to keep
     * every id distinct.
     */
    public static final int slide_out_down_top_z = 2130772047;
}
