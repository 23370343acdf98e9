/*
 * Named int constants with distinct values that rise in declaration order. Most are compile-time
 * constants initialized inline, which the compiler copies into any code that reads them. Two blank
 * finals, push_in_from_background_right and push_out_to_right, get their values only in the static
 * block when the class initializes, so code that reads them loads them at run time.
 */
package app.res.ids;

final public class AnimRes {

	final public static int abc_fade_in = 2130771968;
	final public static int abc_fade_out = 2130771969;
	final public static int abc_grow_fade_in_from_bottom = 2130771970;
	final public static int abc_popup_enter = 2130771971;
	final public static int abc_popup_exit = 2130771972;
	final public static int abc_shrink_fade_out_from_bottom = 2130771973;
	final public static int abc_slide_in_bottom = 2130771974;
	final public static int abc_slide_in_top = 2130771975;
	final public static int abc_slide_out_bottom = 2130771976;
	final public static int abc_slide_out_top = 2130771977;
	final public static int abc_tooltip_enter = 2130771978;
	final public static int abc_tooltip_exit = 2130771979;
	final public static int activity_fade_in = 2130771980;
	final public static int activity_fade_out = 2130771981;
	final public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771984;
	final public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771985;
	final public static int btn_checkbox_to_checked_icon_null_animation = 2130771986;
	final public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771987;
	final public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771988;
	final public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771989;
	final public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771990;
	final public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771991;
	final public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771992;
	final public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771993;
	final public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130771994;
	final public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771995;
	final public static int design_bottom_sheet_slide_in = 2130772002;
	final public static int design_bottom_sheet_slide_out = 2130772003;
	final public static int design_snackbar_in = 2130772004;
	final public static int design_snackbar_out = 2130772005;
	final public static int fab_scale_down = 2130772008;
	final public static int fab_scale_up = 2130772009;
	final public static int fab_slide_in_from_left = 2130772010;
	final public static int fab_slide_in_from_right = 2130772011;
	final public static int fab_slide_out_to_left = 2130772012;
	final public static int fab_slide_out_to_right = 2130772013;
	final public static int in_bottom_z = 2130772019;
	final public static int mtrl_bottom_sheet_slide_in = 2130772025;
	final public static int mtrl_bottom_sheet_slide_out = 2130772026;
	final public static int mtrl_card_lowers_interpolator = 2130772027;
	/**
	 * The value 2130772031 is skipped. The next value, 2130772032, comes from the static block.
	 */
	final public static int pro_content_slide_in = 2130772030;
	
	/**
	 * This is a blank final, so it is not a constant expression and cannot serve as a switch case
	 * label. The static block must assign it exactly once, or compilation fails.
	 */
	final public static int push_in_from_background_right;
	final public static int push_in_from_background_top = 2130772033;
	final public static int push_in_from_bottom = 2130772034;
	final public static int push_in_from_right = 2130772035;
	final public static int push_in_from_top = 2130772036;
	final public static int push_out_to_background_right = 2130772037;
	final public static int push_out_to_background_top = 2130772038;
	final public static int push_out_to_bottom = 2130772039;
	/**
	 * This is also assigned in the static block. Its 2130772040 sits between push_out_to_bottom's
	 * 2130772039 and push_out_to_top's 2130772041, which keeps the ascending order.
	 */
	final public static int push_out_to_right;
	final public static int push_out_to_top = 2130772041;
	final public static int slide_out_down_top_z = 2130772047;
	
	static {
		// This runs once during class initialization. Any read of these two fields that happens
		// before it finishes, such as from a cyclic static initializer, sees 0.
		push_in_from_background_right = 2130772032;
		push_out_to_right = 2130772040;
	}
	
} // class
