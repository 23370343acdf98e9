/*
 * Republishes layout resource IDs from R.layout as public static final int fields with identical
 * names, each read once at class initialization and fixed after that. The class has no methods or
 * state besides these constants. These values and the view IDs in IdResources are both plain ints,
 * so the compiler cannot stop a layout constant from being passed where a view ID is expected;
 * callers must pick the right class.
 */
package ui.ids;

public final class LayoutResources {
    /**
     * The brightcove_ entries copy R.layout names with that prefix unchanged. Each refers to a
     * layout, not a view, even where a similar view ID exists, such as close or seek_bar in
     * IdResources.
     */
    public static final int brightcove_ad_player = R.layout.brightcove_ad_player;
    public static final int brightcove_ad_player_controls = R.layout.brightcove_ad_player_controls;
    public static final int brightcove_audio_tracks_button = R.layout.brightcove_audio_tracks_button;
    public static final int brightcove_captions_button = R.layout.brightcove_captions_button;
    public static final int brightcove_close_button = R.layout.brightcove_close_button;
    public static final int brightcove_current_time_button = R.layout.brightcove_current_time_button;
    public static final int brightcove_end_time_button = R.layout.brightcove_end_time_button;
    public static final int brightcove_full_screen_button = R.layout.brightcove_full_screen_button;
    public static final int brightcove_live_button = R.layout.brightcove_live_button;
    public static final int brightcove_picture_in_picture_button = R.layout.brightcove_picture_in_picture_button;
    public static final int brightcove_play_button = R.layout.brightcove_play_button;
    public static final int brightcove_rewind_button = R.layout.brightcove_rewind_button;
    public static final int brightcove_seek_bar = R.layout.brightcove_seek_bar;
    public static final int brightcove_time_separator_button = R.layout.brightcove_time_separator_button;
    public static final int brightcove_vr_button = R.layout.brightcove_vr_button;
    /**
     * caption_prefs_activity and captioning_preview are separate layouts; the ID
     * caption_prefs_frag lives in IdResources, not here.
     */
    public static final int caption_prefs_activity = R.layout.caption_prefs_activity;
    public static final int captioning_preview = R.layout.captioning_preview;
    public static final int close_layout = R.layout.close_layout;
    public static final int color_picker_item = R.layout.color_picker_item;
    public static final int default_media_controller = R.layout.default_media_controller;
    /**
     * The exo_ layouts keep their R.layout spelling. exo_track_selection_dialog here and
     * exo_track_selection_view in IdResources belong to different resource kinds.
     */
    public static final int exo_list_divider = R.layout.exo_list_divider;
    public static final int exo_playback_control_view = R.layout.exo_playback_control_view;
    public static final int exo_player_control_view = R.layout.exo_player_control_view;
    public static final int exo_player_view = R.layout.exo_player_view;
    public static final int exo_simple_player_view = R.layout.exo_simple_player_view;
    public static final int exo_track_selection_dialog = R.layout.exo_track_selection_dialog;
    public static final int grid_picker_dialog = R.layout.grid_picker_dialog;
    /**
     * The notification_ fields are copied one by one like the rest; an R.layout name missing among
     * them stops compilation rather than yielding a default value.
     */
    public static final int notification_action = R.layout.notification_action;
    public static final int notification_action_tombstone = R.layout.notification_action_tombstone;
    public static final int notification_media_action = R.layout.notification_media_action;
    public static final int notification_media_cancel_action = R.layout.notification_media_cancel_action;
    public static final int notification_template_big_media = R.layout.notification_template_big_media;
    public static final int notification_template_big_media_custom = R.layout.notification_template_big_media_custom;
    public static final int notification_template_big_media_narrow = R.layout.notification_template_big_media_narrow;
    public static final int notification_template_big_media_narrow_custom = R.layout.notification_template_big_media_narrow_custom;
    public static final int notification_template_custom_big = R.layout.notification_template_custom_big;
    public static final int notification_template_icon_group = R.layout.notification_template_icon_group;
    public static final int notification_template_lines_media = R.layout.notification_template_lines_media;
    public static final int notification_template_media = R.layout.notification_template_media;
    public static final int notification_template_media_custom = R.layout.notification_template_media_custom;
    public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
    public static final int notification_template_part_time = R.layout.notification_template_part_time;
    public static final int pip_media_controller = R.layout.pip_media_controller;
    public static final int player_option_item = R.layout.player_option_item;
    public static final int preference_color = R.layout.preference_color;
    public static final int preset_picker_item = R.layout.preset_picker_item;
    /**
     * tv_player_options and tv_player_options_item are two layouts, while player_options in
     * IdResources is a view ID; none of the three can stand in for another.
     */
    public static final int tv_media_controller = R.layout.tv_media_controller;
    public static final int tv_player_options = R.layout.tv_player_options;
    public static final int tv_player_options_item = R.layout.tv_player_options_item;
}
