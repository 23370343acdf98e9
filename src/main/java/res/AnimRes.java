/*
 * Maps animation names to fixed int identifiers, one public static final constant each, with no
 * behavior. The names run in alphabetical order and the values rise with them, all sharing the
 * high half 0x7f01.
 */
package res;

public final class AnimRes {
    /**
     * Compile-time constants are copied into every class that reads them, so a changed value takes
     * effect only after those classes are recompiled.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    public static final int activity_fade_in = 0x7f01000c;
    public static final int activity_fade_out = 0x7f01000d;
    /**
     * The values skip 0x7f01000e and 0x7f01000f here, so the numbering is not dense and no value
     * can be computed from a name's position in the list.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010010;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010011;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010012;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010013;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010014;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010015;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010016;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010017;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010018;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010019;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001a;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001b;
    /**
     * Another gap, from 0x7f01001b to 0x7f010022. Further gaps come before fab_scale_down,
     * in_bottom_z, mtrl_bottom_sheet_slide_in, pro_content_slide_in, push_in_from_background_right
     * and slide_out_down_top_z.
     */
    public static final int design_bottom_sheet_slide_in = 0x7f010022;
    public static final int design_bottom_sheet_slide_out = 0x7f010023;
    public static final int design_snackbar_in = 0x7f010024;
    public static final int design_snackbar_out = 0x7f010025;
    public static final int fab_scale_down = 0x7f010028;
    public static final int fab_scale_up = 0x7f010029;
    public static final int fab_slide_in_from_left = 0x7f01002a;
    public static final int fab_slide_in_from_right = 0x7f01002b;
    public static final int fab_slide_out_to_left = 0x7f01002c;
    public static final int fab_slide_out_to_right = 0x7f01002d;
    /**
     * Every value in this class is distinct. Two names sharing one value could not be told apart
     * by any code that compares them.
     */
    public static final int in_bottom_z = 0x7f010033;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010039;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f01003a;
    public static final int mtrl_card_lowers_interpolator = 0x7f01003b;
    public static final int pro_content_slide_in = 0x7f01003e;
    public static final int push_in_from_background_right = 0x7f010040;
    public static final int push_in_from_background_top = 0x7f010041;
    public static final int push_in_from_bottom = 0x7f010042;
    public static final int push_in_from_right = 0x7f010043;
    public static final int push_in_from_top = 0x7f010044;
    public static final int push_out_to_background_right = 0x7f010045;
    public static final int push_out_to_background_top = 0x7f010046;
    public static final int push_out_to_bottom = 0x7f010047;
    public static final int push_out_to_right = 0x7f010048;
    public static final int push_out_to_top = 0x7f010049;
    /**
     * The last and largest value. An entry added after it in name order keeps the rule that values
     * rise with names only if its value is above 0x7f01004f.
     */
    public static final int slide_out_down_top_z = 0x7f01004f;
}
