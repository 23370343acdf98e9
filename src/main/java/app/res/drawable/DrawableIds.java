package app.res.drawable;

/**
 * Holds compile-time int constants that name drawable entries in the app's compiled resource
 * table. Because each field is `static final` with a constant initializer, Java copies the literal
 * into every class that reads it. If a value here changes, every user must be recompiled, or it
 * keeps the old number. Each value must equal the ID the resource table gives the same entry; a
 * mismatch resolves to a different drawable or fails lookup at run time. The class is `final` and
 * has only static fields, so it serves purely as a namespace.
 */
public final class DrawableIds {

    /**
     * Each ID follows the Android 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry
     * index. Here 0x7f08001f splits into package 0x7f, type 0x08 and entry 0x001f, which is 31.
     * 0x7f is the package byte the platform uses for an app's own resources. Every field in this
     * class shares the 0x7f08 prefix, so only the low 16 bits tell entries apart.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08001f;
    public static final int abc_action_bar_item_background_material = 0x7f080020;
    public static final int abc_btn_borderless_material = 0x7f080021;
    public static final int abc_btn_check_material = 0x7f080022;
    public static final int abc_btn_check_material_anim = 0x7f080023;
    /**
     * The numeric suffixes 000 and 015 are part of the resource names and are kept exactly as they
     * are. A field name must match its resource name for generated lookups and by-name references
     * to agree.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080024;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080025;
    public static final int abc_btn_colored_material = 0x7f080026;
    public static final int abc_btn_default_mtrl_shape = 0x7f080027;
    public static final int abc_btn_radio_material = 0x7f080028;
    public static final int abc_btn_radio_material_anim = 0x7f080029;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08002a;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08002b;
    /**
     * The five-digit suffixes are part of the resource names, like the three-digit ones above.
     * They are not a count or an index that code here computes.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08002c;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08002d;
    public static final int abc_cab_background_internal_bg = 0x7f08002e;
    public static final int abc_cab_background_top_material = 0x7f08002f;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080030;
    public static final int abc_control_background_material = 0x7f080031;
    public static final int abc_dialog_material_background = 0x7f080032;
    public static final int abc_edit_text_material = 0x7f080033;
    public static final int abc_ic_ab_back_material = 0x7f080034;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080035;
    public static final int abc_ic_clear_material = 0x7f080036;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080037;
    public static final int abc_ic_go_search_api_material = 0x7f080038;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080039;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08003a;
    public static final int abc_ic_menu_overflow_material = 0x7f08003b;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08003c;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08003d;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08003e;
    public static final int abc_ic_search_api_material = 0x7f08003f;
    public static final int abc_ic_star_black_16dp = 0x7f080040;
    public static final int abc_ic_star_black_36dp = 0x7f080041;
    public static final int abc_ic_star_black_48dp = 0x7f080042;
    public static final int abc_ic_star_half_black_16dp = 0x7f080043;
    public static final int abc_ic_star_half_black_36dp = 0x7f080044;
    public static final int abc_ic_star_half_black_48dp = 0x7f080045;
    public static final int abc_ic_voice_search_api_material = 0x7f080046;
    public static final int abc_item_background_holo_dark = 0x7f080047;
    public static final int abc_item_background_holo_light = 0x7f080048;
    public static final int abc_list_divider_material = 0x7f080049;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08004a;
    public static final int abc_list_focused_holo = 0x7f08004b;
    public static final int abc_list_longpressed_holo = 0x7f08004c;
    public static final int abc_list_pressed_holo_dark = 0x7f08004d;
    public static final int abc_list_pressed_holo_light = 0x7f08004e;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08004f;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080050;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080051;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080052;
    public static final int abc_list_selector_holo_dark = 0x7f080053;
    public static final int abc_list_selector_holo_light = 0x7f080054;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080055;
    public static final int abc_popup_background_mtrl_mult = 0x7f080056;
    public static final int abc_ratingbar_indicator_material = 0x7f080057;
    public static final int abc_ratingbar_material = 0x7f080058;
    public static final int abc_ratingbar_small_material = 0x7f080059;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005a;
    /**
     * The suffixes 000 and 005 belong to the resource names and are left as they stand.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005b;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08005c;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08005d;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08005e;
    public static final int abc_seekbar_thumb_material = 0x7f08005f;
    public static final int abc_seekbar_tick_mark_material = 0x7f080060;
    public static final int abc_seekbar_track_material = 0x7f080061;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080062;
    public static final int abc_spinner_textfield_background_material = 0x7f080063;
    public static final int abc_switch_thumb_material = 0x7f080064;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080065;
    public static final int abc_tab_indicator_material = 0x7f080066;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080067;
    public static final int abc_text_cursor_material = 0x7f080068;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080069;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08006a;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08006b;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08006c;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f08006d;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f08006e;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08006f;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080070;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080071;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080072;
    public static final int abc_textfield_search_material = 0x7f080073;
    /**
     * This entry's index is 0x0074, which is 116. The next field in the class jumps to 0x0076, so
     * the entry indexes here are not guaranteed to be contiguous. Code must not compute one ID
     * from another by adding an offset; each ID has to be read from its own field.
     */
    public static final int abc_vector_test = 0x7f080074;
    /**
     * Index 0x0076 is 118. The value 0x7f080075 is not named by any field in this class, so no
     * constant here can be assumed to cover every index in a range.
     */
    public static final int activity_editor_add_set_background = 0x7f080076;
    public static final int activity_list_item_shadow_bottom = 0x7f080077;
    public static final int app_fitness_logo = 0x7f080078;
    public static final int app_food_logo = 0x7f080079;
    /**
     * Index 0x007a is 122. Each field below repeats its ID in a comment above it. If a value is
     * edited, that comment has to change with it, or the two will disagree.
     */
    public static final int apple_health_icon_noborder = 0x7f08007a;

    // aapt resource value: 0x7f08007b
    public static final int avd_hide_password = 0x7f08007b;

    // aapt resource value: 0x7f08007c
    public static final int avd_show_password = 0x7f08007c;

    // aapt resource value: 0x7f08007d
    public static final int ayp_background_item_selected = 0x7f08007d;

    // aapt resource value: 0x7f08007e
    public static final int ayp_drop_shadow_bottom = 0x7f08007e;

    // aapt resource value: 0x7f08007f
    public static final int ayp_drop_shadow_top = 0x7f08007f;

    // aapt resource value: 0x7f080080
    public static final int ayp_ic_fullscreen_24dp = 0x7f080080;

    // aapt resource value: 0x7f080081
    public static final int ayp_ic_fullscreen_exit_24dp = 0x7f080081;

    // aapt resource value: 0x7f080082
    public static final int ayp_ic_menu_24dp = 0x7f080082;

    // aapt resource value: 0x7f080083
    public static final int ayp_ic_pause_36dp = 0x7f080083;

    // aapt resource value: 0x7f080084
    public static final int ayp_ic_play_36dp = 0x7f080084;

    // aapt resource value: 0x7f080085
    public static final int ayp_ic_youtube_24dp = 0x7f080085;

    // aapt resource value: 0x7f080086
    public static final int ayp_shape_rounded_corners = 0x7f080086;

    // aapt resource value: 0x7f08008f
    public static final int bg_bottom_sheet_dialog_fragment = 0x7f08008f;

    // aapt resource value: 0x7f080091
    public static final int bg_snackbar = 0x7f080091;

    // aapt resource value: 0x7f080092
    public static final int bg_workout_details_workout_day = 0x7f080092;

    // aapt resource value: 0x7f080093
    public static final int bg_workout_details_workout_day_selected = 0x7f080093;

    // aapt resource value: 0x7f080096
    public static final int btn_checkbox_checked_mtrl = 0x7f080096;

    // aapt resource value: 0x7f080097
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080097;

    // aapt resource value: 0x7f080098
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080098;

    // aapt resource value: 0x7f080099
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080099;

    // aapt resource value: 0x7f08009a
    public static final int btn_radio_off_mtrl = 0x7f08009a;

    // aapt resource value: 0x7f08009b
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08009b;

    // aapt resource value: 0x7f08009c
    public static final int btn_radio_on_mtrl = 0x7f08009c;

    // aapt resource value: 0x7f08009d
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08009d;

    // aapt resource value: 0x7f08009e
    public static final int btn_workoutplayer_pause_pressed = 0x7f08009e;

    // aapt resource value: 0x7f08009f
    public static final int btn_workoutplayer_play = 0x7f08009f;

    // aapt resource value: 0x7f0800a0
    public static final int btn_workoutplayer_play_normal = 0x7f0800a0;

    // aapt resource value: 0x7f0800a4
    public static final int callout_left_bottom = 0x7f0800a4;

    // aapt resource value: 0x7f0800a5
    public static final int callout_left_top = 0x7f0800a5;

    // aapt resource value: 0x7f0800a6
    public static final int callout_middle_bottom = 0x7f0800a6;

    // aapt resource value: 0x7f0800a7
    public static final int callout_middle_top = 0x7f0800a7;

    // aapt resource value: 0x7f0800a8
    public static final int callout_right_bottom = 0x7f0800a8;

    // aapt resource value: 0x7f0800a9
    public static final int callout_right_top = 0x7f0800a9;

    // aapt resource value: 0x7f0800e6
    public static final int circle_filled = 0x7f0800e6;

    // aapt resource value: 0x7f0800e7
    public static final int circle_filled_grey = 0x7f0800e7;

    // aapt resource value: 0x7f0800e8
    public static final int circle_white = 0x7f0800e8;

    // aapt resource value: 0x7f0800f3
    public static final int com_facebook_auth_dialog_background = 0x7f0800f3;

    // aapt resource value: 0x7f0800f4
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f0800f4;

    // aapt resource value: 0x7f0800f5
    public static final int com_facebook_auth_dialog_header_background = 0x7f0800f5;

    // aapt resource value: 0x7f0800f6
    public static final int com_facebook_button_background = 0x7f0800f6;

    // aapt resource value: 0x7f0800f7
    public static final int com_facebook_button_icon = 0x7f0800f7;

    // aapt resource value: 0x7f0800f8
    public static final int com_facebook_button_like_background = 0x7f0800f8;

    // aapt resource value: 0x7f0800f9
    public static final int com_facebook_button_like_icon_selected = 0x7f0800f9;

    // aapt resource value: 0x7f0800fa
    public static final int com_facebook_close = 0x7f0800fa;

    // aapt resource value: 0x7f0800fb
    public static final int com_facebook_favicon_blue = 0x7f0800fb;

    // aapt resource value: 0x7f0800fc
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f0800fc;

    // aapt resource value: 0x7f0800fd
    public static final int com_facebook_profile_picture_blank_square = 0x7f0800fd;

    // aapt resource value: 0x7f0800fe
    public static final int com_facebook_tooltip_black_background = 0x7f0800fe;

    // aapt resource value: 0x7f0800ff
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f0800ff;

    // aapt resource value: 0x7f080100
    public static final int com_facebook_tooltip_black_topnub = 0x7f080100;

    // aapt resource value: 0x7f080101
    public static final int com_facebook_tooltip_black_xout = 0x7f080101;

    // aapt resource value: 0x7f080102
    public static final int com_facebook_tooltip_blue_background = 0x7f080102;

    // aapt resource value: 0x7f080103
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080103;

    // aapt resource value: 0x7f080104
    public static final int com_facebook_tooltip_blue_topnub = 0x7f080104;

    // aapt resource value: 0x7f080105
    public static final int com_facebook_tooltip_blue_xout = 0x7f080105;

    // aapt resource value: 0x7f080106
    public static final int common_full_open_on_phone = 0x7f080106;

    // aapt resource value: 0x7f080107
    public static final int common_google_signin_btn_icon_dark = 0x7f080107;

    // aapt resource value: 0x7f080108
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f080108;

    // aapt resource value: 0x7f080109
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f080109;

    // aapt resource value: 0x7f08010a
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08010a;

    // aapt resource value: 0x7f08010b
    public static final int common_google_signin_btn_icon_disabled = 0x7f08010b;

    // aapt resource value: 0x7f08010c
    public static final int common_google_signin_btn_icon_light = 0x7f08010c;

    // aapt resource value: 0x7f08010d
    public static final int common_google_signin_btn_icon_light_focused = 0x7f08010d;

    // aapt resource value: 0x7f08010e
    public static final int common_google_signin_btn_icon_light_normal = 0x7f08010e;

    // aapt resource value: 0x7f08010f
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08010f;

    // aapt resource value: 0x7f080110
    public static final int common_google_signin_btn_text_dark = 0x7f080110;

    // aapt resource value: 0x7f080111
    public static final int common_google_signin_btn_text_dark_focused = 0x7f080111;

    // aapt resource value: 0x7f080112
    public static final int common_google_signin_btn_text_dark_normal = 0x7f080112;

    // aapt resource value: 0x7f080113
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080113;

    // aapt resource value: 0x7f080114
    public static final int common_google_signin_btn_text_disabled = 0x7f080114;

    // aapt resource value: 0x7f080115
    public static final int common_google_signin_btn_text_light = 0x7f080115;

    // aapt resource value: 0x7f080116
    public static final int common_google_signin_btn_text_light_focused = 0x7f080116;

    // aapt resource value: 0x7f080117
    public static final int common_google_signin_btn_text_light_normal = 0x7f080117;

    // aapt resource value: 0x7f080118
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f080118;

    // aapt resource value: 0x7f080119
    public static final int confetti_circle = 0x7f080119;

    // aapt resource value: 0x7f08011a
    public static final int confetti_line = 0x7f08011a;

    // aapt resource value: 0x7f08011b
    public static final int confetti_plus = 0x7f08011b;

    // aapt resource value: 0x7f08011c
    public static final int confetti_stip = 0x7f08011c;

    // aapt resource value: 0x7f08012f
    public static final int design_bottom_navigation_item_background = 0x7f08012f;

    // aapt resource value: 0x7f080130
    public static final int design_fab_background = 0x7f080130;

    // aapt resource value: 0x7f080131
    public static final int design_ic_visibility = 0x7f080131;

    // aapt resource value: 0x7f080132
    public static final int design_ic_visibility_off = 0x7f080132;

    // aapt resource value: 0x7f080133
    public static final int design_password_eye = 0x7f080133;

    // aapt resource value: 0x7f080134
    public static final int design_snackbar_background = 0x7f080134;

    // aapt resource value: 0x7f080136
    public static final int display_density_activity_background = 0x7f080136;

    // aapt resource value: 0x7f080137
    public static final int dropdown_background = 0x7f080137;

    // aapt resource value: 0x7f080138
    public static final int edit_text_error_line = 0x7f080138;

    // aapt resource value: 0x7f080139
    public static final int empty_indicator = 0x7f080139;

    // aapt resource value: 0x7f08013b
    public static final int exercise_icon_white = 0x7f08013b;

    // aapt resource value: 0x7f08015d
    public static final int fab_add = 0x7f08015d;

    // aapt resource value: 0x7f080160
    public static final int filled_indicator = 0x7f080160;

    // aapt resource value: 0x7f080168
    public static final int frontpage_overlay = 0x7f080168;

    // aapt resource value: 0x7f080169
    public static final int gender_selection_container = 0x7f080169;

    // aapt resource value: 0x7f08016a
    public static final int googleg_disabled_color_18 = 0x7f08016a;

    // aapt resource value: 0x7f08016b
    public static final int googleg_standard_color_18 = 0x7f08016b;

    // aapt resource value: 0x7f08016c
    public static final int gradient_button_ripple = 0x7f08016c;

    // aapt resource value: 0x7f08016d
    public static final int gradient_transparent_left = 0x7f08016d;

    // aapt resource value: 0x7f08016e
    public static final int gradient_transparent_right = 0x7f08016e;

    // aapt resource value: 0x7f080171
    public static final int ic_activity_default = 0x7f080171;

    // aapt resource value: 0x7f080172
    public static final int ic_activity_done = 0x7f080172;

    // aapt resource value: 0x7f080174
    public static final int ic_activity_still_default = 0x7f080174;

    // aapt resource value: 0x7f080177
    public static final int ic_arrow_back_white_24dp = 0x7f080177;

    // aapt resource value: 0x7f080178
    public static final int ic_arrow_down = 0x7f080178;

    // aapt resource value: 0x7f08018f
    public static final int ic_check = 0x7f08018f;

    // aapt resource value: 0x7f08017c
    public static final int ic_arrow_up = 0x7f08017c;

    // aapt resource value: 0x7f080180
    public static final int ic_birthday = 0x7f080180;

    // aapt resource value: 0x7f0802a4
    public static final int ic_no = 0x7f0802a4;

    // aapt resource value: 0x7f0802a5
    public static final int ic_no_content = 0x7f0802a5;

    // aapt resource value: 0x7f0802aa
    public static final int ic_no_search_results = 0x7f0802aa;

    // aapt resource value: 0x7f0801ff
    public static final int ic_level = 0x7f0801ff;

    // aapt resource value: 0x7f0801f2
    public static final int ic_height = 0x7f0801f2;

    // aapt resource value: 0x7f08020c
    public static final int ic_male_symbol = 0x7f08020c;

    // aapt resource value: 0x7f0801bb
    public static final int ic_female_symbol = 0x7f0801bb;

    // aapt resource value: 0x7f0801a9
    public static final int ic_delete = 0x7f0801a9;

    // aapt resource value: 0x7f0802d8
    public static final int ic_reorder = 0x7f0802d8;

    // aapt resource value: 0x7f080197
    public static final int ic_clear_black_24dp = 0x7f080197;

    // aapt resource value: 0x7f080198
    public static final int ic_clear_white_24dp = 0x7f080198;

    // aapt resource value: 0x7f080199
    public static final int ic_clock = 0x7f080199;

    // aapt resource value: 0x7f08019d
    public static final int ic_close_circle = 0x7f08019d;

    // aapt resource value: 0x7f0801a5
    public static final int ic_composition_icon = 0x7f0801a5;

    // aapt resource value: 0x7f080218
    public static final int ic_minus_outline = 0x7f080218;

    // aapt resource value: 0x7f0802be
    public static final int ic_plus_outline = 0x7f0802be;

    // aapt resource value: 0x7f0802bf
    public static final int ic_plus_rounded = 0x7f0802bf;

    // aapt resource value: 0x7f0802c3
    public static final int ic_pro_activities_icon = 0x7f0802c3;

    // aapt resource value: 0x7f0802c4
    public static final int ic_pro_arc = 0x7f0802c4;

    // aapt resource value: 0x7f0802c5
    public static final int ic_pro_background = 0x7f0802c5;

    // aapt resource value: 0x7f0802c6
    public static final int ic_pro_background_stars = 0x7f0802c6;

    // aapt resource value: 0x7f0802c7
    public static final int ic_pro_banner = 0x7f0802c7;

    // aapt resource value: 0x7f0802c8
    public static final int ic_pro_banner_stars = 0x7f0802c8;

    // aapt resource value: 0x7f0802c9
    public static final int ic_pro_confirmation_background = 0x7f0802c9;

    // aapt resource value: 0x7f0802ca
    public static final int ic_pro_custom_nutrition_icon = 0x7f0802ca;

    // aapt resource value: 0x7f0802cb
    public static final int ic_pro_label = 0x7f0802cb;

    // aapt resource value: 0x7f0802cc
    public static final int ic_pro_label_white = 0x7f0802cc;

    // aapt resource value: 0x7f0802cd
    public static final int ic_pro_nutrition_plans_icon = 0x7f0802cd;

    // aapt resource value: 0x7f0802ce
    public static final int ic_pro_salad_icon = 0x7f0802ce;

    // aapt resource value: 0x7f0802cf
    public static final int ic_pro_tracking_icon = 0x7f0802cf;

    // aapt resource value: 0x7f0802d0
    public static final int ic_pro_video_icon = 0x7f0802d0;

    // aapt resource value: 0x7f0802d1
    public static final int ic_program = 0x7f0802d1;

    // aapt resource value: 0x7f080184
    public static final int ic_calendar_number = 0x7f080184;

    // aapt resource value: 0x7f0802da
    public static final int ic_scale = 0x7f0802da;

    // aapt resource value: 0x7f0802dc
    public static final int ic_search_24dp = 0x7f0802dc;

    // aapt resource value: 0x7f080194
    public static final int ic_chevron_right_black_24dp = 0x7f080194;

    // aapt resource value: 0x7f080187
    public static final int ic_calories = 0x7f080187;

    // aapt resource value: 0x7f080188
    public static final int ic_calories_burned = 0x7f080188;

    // aapt resource value: 0x7f080189
    public static final int ic_calories_outline = 0x7f080189;

    // aapt resource value: 0x7f080181
    public static final int ic_calendar = 0x7f080181;

    // aapt resource value: 0x7f0801fe
    public static final int ic_label = 0x7f0801fe;

    // aapt resource value: 0x7f0802ef
    public static final int ic_stopwatch = 0x7f0802ef;

    // aapt resource value: 0x7f0801bd
    public static final int ic_flip = 0x7f0801bd;

    // aapt resource value: 0x7f0801c0
    public static final int ic_gender_male = 0x7f0801c0;

    // aapt resource value: 0x7f0801bf
    public static final int ic_gender_female = 0x7f0801bf;

    // aapt resource value: 0x7f0801b3
    public static final int ic_edit = 0x7f0801b3;

    // aapt resource value: 0x7f0801b6
    public static final int ic_empty_state_progress = 0x7f0801b6;

    // aapt resource value: 0x7f0801b0
    public static final int ic_drag_handle = 0x7f0801b0;

    // aapt resource value: 0x7f0801b1
    public static final int ic_dropdown = 0x7f0801b1;

    // aapt resource value: 0x7f0801fa
    public static final int ic_instructor = 0x7f0801fa;

    // aapt resource value: 0x7f0802ab
    public static final int ic_note = 0x7f0802ab;

    // aapt resource value: 0x7f0802b1
    public static final int ic_pause_outline_circle = 0x7f0802b1;

    // aapt resource value: 0x7f0802b8
    public static final int ic_play = 0x7f0802b8;

    // aapt resource value: 0x7f0802ba
    public static final int ic_play_white = 0x7f0802ba;

    // aapt resource value: 0x7f0802bb
    public static final int ic_plus = 0x7f0802bb;

    // aapt resource value: 0x7f0801c5
    public static final int ic_gesture_swipe_left = 0x7f0801c5;

    // aapt resource value: 0x7f0801c6
    public static final int ic_gesture_swipe_right = 0x7f0801c6;

    // aapt resource value: 0x7f0801c4
    public static final int ic_gesture_long_press = 0x7f0801c4;

    // aapt resource value: 0x7f0801ef
    public static final int ic_heart_outlined = 0x7f0801ef;

    // aapt resource value: 0x7f0801f0
    public static final int ic_heart_rate = 0x7f0801f0;

    // aapt resource value: 0x7f0801f8
    public static final int ic_info_filled = 0x7f0801f8;

    // aapt resource value: 0x7f0801f9
    public static final int ic_info_outline_white = 0x7f0801f9;

    // aapt resource value: 0x7f080201
    public static final int ic_link_24dp = 0x7f080201;

    // aapt resource value: 0x7f080202
    public static final int ic_link_off_variant = 0x7f080202;

    // aapt resource value: 0x7f080207
    public static final int ic_lock = 0x7f080207;

    // aapt resource value: 0x7f08020a
    public static final int ic_male_icon_active = 0x7f08020a;

    // aapt resource value: 0x7f08020b
    public static final int ic_male_icon_inactive = 0x7f08020b;

    // aapt resource value: 0x7f0801b9
    public static final int ic_female_icon_active = 0x7f0801b9;

    // aapt resource value: 0x7f0801ba
    public static final int ic_female_icon_inactive = 0x7f0801ba;

    // aapt resource value: 0x7f080214
    public static final int ic_menu_moreoverflow_mtrl_alpha_grey = 0x7f080214;

    // aapt resource value: 0x7f080219
    public static final int ic_minutes_of_exercise = 0x7f080219;

    // aapt resource value: 0x7f0802a0
    public static final int ic_mtrl_checked_circle = 0x7f0802a0;

    // aapt resource value: 0x7f0802a1
    public static final int ic_mtrl_chip_checked_black = 0x7f0802a1;

    // aapt resource value: 0x7f0802a2
    public static final int ic_mtrl_chip_checked_circle = 0x7f0802a2;

    // aapt resource value: 0x7f0802a3
    public static final int ic_mtrl_chip_close_circle = 0x7f0802a3;

    // aapt resource value: 0x7f080216
    public static final int ic_mindvibe = 0x7f080216;

    // aapt resource value: 0x7f0802dd
    public static final int ic_search_white_24dp = 0x7f0802dd;

    // aapt resource value: 0x7f0802e1
    public static final int ic_shooting_stars = 0x7f0802e1;

    // aapt resource value: 0x7f0802e3
    public static final int ic_skip_next = 0x7f0802e3;

    // aapt resource value: 0x7f0802e8
    public static final int ic_sparkles = 0x7f0802e8;

    // aapt resource value: 0x7f0802e9
    public static final int ic_star = 0x7f0802e9;

    // aapt resource value: 0x7f0802ea
    public static final int ic_star_white = 0x7f0802ea;

    // aapt resource value: 0x7f0802f3
    public static final int ic_total_traveled = 0x7f0802f3;

    // aapt resource value: 0x7f080309
    public static final int ic_warning_filled = 0x7f080309;

    // aapt resource value: 0x7f08030c
    public static final int ic_workout_plans_icon = 0x7f08030c;

    // aapt resource value: 0x7f08030e
    public static final int ic_workouts_icon = 0x7f08030e;

    // aapt resource value: 0x7f080312
    public static final int image_card_overlay = 0x7f080312;

    // aapt resource value: 0x7f080316
    public static final int img_stopwatch = 0x7f080316;

    // aapt resource value: 0x7f080317
    public static final int img_stopwatch_pointer = 0x7f080317;

    // aapt resource value: 0x7f080319
    public static final int input_background = 0x7f080319;

    // aapt resource value: 0x7f08031a
    public static final int inverted_rounded_corners_layout = 0x7f08031a;

    // aapt resource value: 0x7f08031f
    public static final int man_back = 0x7f08031f;

    // aapt resource value: 0x7f08032c
    public static final int man_back_outline = 0x7f08032c;

    // aapt resource value: 0x7f080320
    public static final int man_back_arms_forearms = 0x7f080320;

    // aapt resource value: 0x7f080321
    public static final int man_back_arms_triceps = 0x7f080321;

    // aapt resource value: 0x7f080322
    public static final int man_back_back_lats = 0x7f080322;

    // aapt resource value: 0x7f080323
    public static final int man_back_back_lower = 0x7f080323;

    // aapt resource value: 0x7f080324
    public static final int man_back_back_upper = 0x7f080324;

    // aapt resource value: 0x7f080325
    public static final int man_back_full_body = 0x7f080325;

    // aapt resource value: 0x7f080326
    public static final int man_back_hand = 0x7f080326;

    // aapt resource value: 0x7f080327
    public static final int man_back_legs_abductor = 0x7f080327;

    // aapt resource value: 0x7f080328
    public static final int man_back_legs_calves = 0x7f080328;

    // aapt resource value: 0x7f080329
    public static final int man_back_legs_glutes = 0x7f080329;

    // aapt resource value: 0x7f08032a
    public static final int man_back_legs_hamstrings = 0x7f08032a;

    // aapt resource value: 0x7f08032b
    public static final int man_back_neck_ = 0x7f08032b;

    // aapt resource value: 0x7f08032d
    public static final int man_back_shoulders_deltoids = 0x7f08032d;

    // aapt resource value: 0x7f08032e
    public static final int man_back_touch = 0x7f08032e;

    // aapt resource value: 0x7f08032f
    public static final int man_front = 0x7f08032f;

    // aapt resource value: 0x7f08033e
    public static final int man_front_outline = 0x7f08033e;

    // aapt resource value: 0x7f080330
    public static final int man_front_abs_obliques = 0x7f080330;

    // aapt resource value: 0x7f080331
    public static final int man_front_abs_straight = 0x7f080331;

    // aapt resource value: 0x7f080332
    public static final int man_front_arms_biceps = 0x7f080332;

    // aapt resource value: 0x7f080333
    public static final int man_front_arms_forearms = 0x7f080333;

    // aapt resource value: 0x7f080334
    public static final int man_front_cardio = 0x7f080334;

    // aapt resource value: 0x7f080335
    public static final int man_front_chest_ = 0x7f080335;

    // aapt resource value: 0x7f080336
    public static final int man_front_full_body = 0x7f080336;

    // aapt resource value: 0x7f080337
    public static final int man_front_hand = 0x7f080337;

    // aapt resource value: 0x7f080338
    public static final int man_front_legs_abductor = 0x7f080338;

    // aapt resource value: 0x7f080339
    public static final int man_front_legs_adductor = 0x7f080339;

    // aapt resource value: 0x7f08033a
    public static final int man_front_legs_calves = 0x7f08033a;

    // aapt resource value: 0x7f08033b
    public static final int man_front_legs_quads = 0x7f08033b;

    // aapt resource value: 0x7f08033c
    public static final int man_front_legs_shins = 0x7f08033c;

    // aapt resource value: 0x7f08033d
    public static final int man_front_neck_ = 0x7f08033d;

    // aapt resource value: 0x7f08033f
    public static final int man_front_shoulders_deltoids = 0x7f08033f;

    // aapt resource value: 0x7f080340
    public static final int man_front_touch = 0x7f080340;

    // aapt resource value: 0x7f080341
    public static final int material_ic_calendar_black_24dp = 0x7f080341;

    // aapt resource value: 0x7f080342
    public static final int material_ic_clear_black_24dp = 0x7f080342;

    // aapt resource value: 0x7f080343
    public static final int material_ic_edit_black_24dp = 0x7f080343;

    // aapt resource value: 0x7f080344
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080344;

    // aapt resource value: 0x7f080345
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080345;

    // aapt resource value: 0x7f080346
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080346;

    // aapt resource value: 0x7f080347
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080347;

    // aapt resource value: 0x7f080373
    public static final int mtrl_dialog_background = 0x7f080373;

    // aapt resource value: 0x7f080374
    public static final int mtrl_dropdown_arrow = 0x7f080374;

    // aapt resource value: 0x7f080375
    public static final int mtrl_ic_arrow_drop_down = 0x7f080375;

    // aapt resource value: 0x7f080376
    public static final int mtrl_ic_arrow_drop_up = 0x7f080376;

    // aapt resource value: 0x7f080377
    public static final int mtrl_ic_cancel = 0x7f080377;

    // aapt resource value: 0x7f080378
    public static final int mtrl_ic_error = 0x7f080378;

    // aapt resource value: 0x7f080379
    public static final int mtrl_popupmenu_background = 0x7f080379;

    // aapt resource value: 0x7f08037a
    public static final int mtrl_popupmenu_background_dark = 0x7f08037a;

    // aapt resource value: 0x7f08037b
    public static final int mtrl_tabs_default_indicator = 0x7f08037b;

    // aapt resource value: 0x7f08037c
    public static final int navigation_empty_icon = 0x7f08037c;

    // aapt resource value: 0x7f08037d
    public static final int neo_health_devices = 0x7f08037d;

    // aapt resource value: 0x7f08037e
    public static final int neo_health_go_detail = 0x7f08037e;

    // aapt resource value: 0x7f08037f
    public static final int neo_health_go_thumb = 0x7f08037f;

    // aapt resource value: 0x7f080380
    public static final int neo_health_gradient = 0x7f080380;

    // aapt resource value: 0x7f080381
    public static final int neo_health_logo = 0x7f080381;

    // aapt resource value: 0x7f080382
    public static final int neo_health_one_detail = 0x7f080382;

    // aapt resource value: 0x7f080383
    public static final int neo_health_one_thumb = 0x7f080383;

    // aapt resource value: 0x7f080384
    public static final int neo_health_onyx_detail = 0x7f080384;

    // aapt resource value: 0x7f080385
    public static final int neo_health_onyx_instruction = 0x7f080385;

    // aapt resource value: 0x7f080386
    public static final int neo_health_onyx_thumb = 0x7f080386;

    // aapt resource value: 0x7f080387
    public static final int neo_health_pulse_detail = 0x7f080387;

    // aapt resource value: 0x7f080388
    public static final int neo_health_pulse_thumb = 0x7f080388;

    // aapt resource value: 0x7f08038a
    public static final int notification_action_background = 0x7f08038a;

    // aapt resource value: 0x7f08038c
    public static final int notification_bg = 0x7f08038c;

    // aapt resource value: 0x7f08038d
    public static final int notification_bg_low = 0x7f08038d;

    // aapt resource value: 0x7f08038e
    public static final int notification_bg_low_normal = 0x7f08038e;

    // aapt resource value: 0x7f08038f
    public static final int notification_bg_low_pressed = 0x7f08038f;

    // aapt resource value: 0x7f080390
    public static final int notification_bg_normal = 0x7f080390;

    // aapt resource value: 0x7f080391
    public static final int notification_bg_normal_pressed = 0x7f080391;

    // aapt resource value: 0x7f080393
    public static final int notification_icon_background = 0x7f080393;

    // aapt resource value: 0x7f080394
    public static final int notification_template_icon_bg = 0x7f080394;

    // aapt resource value: 0x7f080395
    public static final int notification_template_icon_low_bg = 0x7f080395;

    // aapt resource value: 0x7f080396
    public static final int notification_tile_bg = 0x7f080396;

    // aapt resource value: 0x7f080397
    public static final int notify_panel_notification_icon_bg = 0x7f080397;

    // aapt resource value: 0x7f08039c
    public static final int pill_outlined = 0x7f08039c;

    // aapt resource value: 0x7f0803a8
    public static final int player_timeline_item_outline = 0x7f0803a8;

    // aapt resource value: 0x7f0803a9
    public static final int player_timeline_item_outline_highlighted = 0x7f0803a9;

    // aapt resource value: 0x7f0803aa
    public static final int pro_button_background = 0x7f0803aa;

    // aapt resource value: 0x7f0803ab
    public static final int pro_button_most_popular = 0x7f0803ab;

    // aapt resource value: 0x7f0803ac
    public static final int pro_card_background = 0x7f0803ac;

    // aapt resource value: 0x7f0803ae
    public static final int pro_list_scroll_gradient = 0x7f0803ae;

    // aapt resource value: 0x7f0803af
    public static final int pro_pricing_gradient = 0x7f0803af;

    // aapt resource value: 0x7f0803e0
    public static final int rectangle = 0x7f0803e0;

    // aapt resource value: 0x7f0803e1
    public static final int rectangle_rounded_all = 0x7f0803e1;

    // aapt resource value: 0x7f0803e2
    public static final int rectangle_rounded_end = 0x7f0803e2;

    // aapt resource value: 0x7f0803e3
    public static final int rectangle_rounded_start = 0x7f0803e3;

    // aapt resource value: 0x7f0803e6
    public static final int rounded_corners_layout = 0x7f0803e6;

    // aapt resource value: 0x7f0803e7
    public static final int rounded_corners_layout_with_ripple = 0x7f0803e7;

    // aapt resource value: 0x7f0803e8
    public static final int rounded_corners_oval_layout = 0x7f0803e8;

    // aapt resource value: 0x7f0803e9
    public static final int rounded_corners_pro_layout = 0x7f0803e9;

    // aapt resource value: 0x7f0803ea
    public static final int rounded_corners_top = 0x7f0803ea;

    // aapt resource value: 0x7f0803eb
    public static final int rounded_dash_line = 0x7f0803eb;

    // aapt resource value: 0x7f0803f1
    public static final int slider_background = 0x7f0803f1;

    // aapt resource value: 0x7f0803f2
    public static final int slider_sliding_element = 0x7f0803f2;

    // aapt resource value: 0x7f0803f7
    public static final int stars = 0x7f0803f7;

    // aapt resource value: 0x7f0803fa
    public static final int test_custom_background = 0x7f0803fa;

    // aapt resource value: 0x7f0803fc
    public static final int tooltip_frame_dark = 0x7f0803fc;

    // aapt resource value: 0x7f0803fd
    public static final int tooltip_frame_light = 0x7f0803fd;

    // aapt resource value: 0x7f080408
    public static final int white_circle = 0x7f080408;

    // aapt resource value: 0x7f080409
    public static final int white_circle_padding = 0x7f080409;

    // aapt resource value: 0x7f08040a
    public static final int white_ring = 0x7f08040a;

    // aapt resource value: 0x7f08040c
    public static final int workout_fallback_image = 0x7f08040c;

    // aapt resource value: 0x7f08040d
    public static final int workout_item_overlay = 0x7f08040d;

    // aapt resource value: 0x7f08040e
    public static final int workout_view_pager_margin = 0x7f08040e;

    // aapt resource value: 0x7f0801af
    public static final int ic_done_white = 0x7f0801af;

    // aapt resource value: 0x7f0802f7
    public static final int ic_uncheck_white = 0x7f0802f7;

    // aapt resource value: 0x7f0802de
    public static final int ic_selectmode_white = 0x7f0802de;

    // aapt resource value: 0x7f0801ae
    public static final int ic_done_outline_circle = 0x7f0801ae;

    // aapt resource value: 0x7f0802f9
    public static final int ic_undone_outline_circle = 0x7f0802f9;

    // aapt resource value: 0x7f0801c8
    public static final int ic_google_fit = 0x7f0801c8;

    // aapt resource value: 0x7f0801fb
    public static final int ic_kettlebell = 0x7f0801fb;

    // aapt resource value: 0x7f080203
    public static final int ic_link_variant = 0x7f080203;

    // aapt resource value: 0x7f08031c
    public static final int linked_activities_line = 0x7f08031c;

    // aapt resource value: 0x7f0803ed
    public static final int set = 0x7f0803ed;

}
