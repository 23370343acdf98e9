/*
 * Republishes view IDs from R.id as public static final int fields of the same names, so callers
 * can read them through one class. Each field is assigned from its namesake once, during class
 * initialization, and cannot change afterward. The class has no methods or shared state beyond
 * these constants. The order of the fields affects no value, because each field reads only its own
 * R.id entry.
 */
package ui.ids;

public final class IdResources {
    /**
     * Every field copies the R.id entry with exactly its name. A new field needs that entry to
     * exist, and renaming or removing an R.id entry stops this class compiling until the matching
     * field is changed.
     */
    public static final int action0 = R.id.action0;
    public static final int action_container = R.id.action_container;
    public static final int action_divider = R.id.action_divider;
    public static final int action_image = R.id.action_image;
    public static final int action_text = R.id.action_text;
    public static final int actions = R.id.actions;
    public static final int always = R.id.always;
    public static final int async = R.id.async;
    /**
     * audioTracksGroup and audioTracksTitle use camel case, while audio_tracks below uses
     * underscores. These are three separate R.id entries, so each field carries its own value, and
     * changing one leaves the others untouched.
     */
    public static final int audioTracksGroup = R.id.audioTracksGroup;
    public static final int audioTracksTitle = R.id.audioTracksTitle;
    public static final int audio_tracks = R.id.audio_tracks;
    public static final int blocking = R.id.blocking;
    public static final int brightcove_control_bar = R.id.brightcove_control_bar;
    public static final int cancel_action = R.id.cancel_action;
    public static final int caption_block = R.id.caption_block;
    public static final int caption_prefs_frag = R.id.caption_prefs_frag;
    public static final int captions = R.id.captions;
    /**
     * captions, captionsGroup, captionsTitle, caption_block and caption_prefs_frag map to five
     * distinct entries; similar spelling does not make them interchangeable.
     */
    public static final int captionsGroup = R.id.captionsGroup;
    public static final int captionsTitle = R.id.captionsTitle;
    public static final int chronometer = R.id.chronometer;
    public static final int close = R.id.close;
    public static final int close_button_spacer = R.id.close_button_spacer;
    public static final int color_preview = R.id.color_preview;
    public static final int color_swatch = R.id.color_swatch;
    public static final int complete_video_view_spacer = R.id.complete_video_view_spacer;
    public static final int current_time = R.id.current_time;
    public static final int end_padder = R.id.end_padder;
    public static final int end_time = R.id.end_time;
    /**
     * player_view sits among the exo_ fields rather than in name order. Each field is initialized
     * independently, so moving it changes no value.
     */
    public static final int player_view = R.id.player_view;
    /**
     * The exo_ fields keep that prefix exactly as in R.id, so a search for an R.id.exo_ name finds
     * its copy here under the same spelling.
     */
    public static final int exo_ad_overlay = R.id.exo_ad_overlay;
    public static final int exo_artwork = R.id.exo_artwork;
    public static final int exo_buffering = R.id.exo_buffering;
    public static final int exo_content_frame = R.id.exo_content_frame;
    public static final int exo_controller = R.id.exo_controller;
    public static final int exo_controller_placeholder = R.id.exo_controller_placeholder;
    public static final int exo_duration = R.id.exo_duration;
    public static final int exo_error_message = R.id.exo_error_message;
    public static final int exo_ffwd = R.id.exo_ffwd;
    public static final int exo_next = R.id.exo_next;
    public static final int exo_overlay = R.id.exo_overlay;
    public static final int exo_pause = R.id.exo_pause;
    public static final int exo_play = R.id.exo_play;
    public static final int exo_position = R.id.exo_position;
    public static final int exo_prev = R.id.exo_prev;
    public static final int exo_progress = R.id.exo_progress;
    public static final int exo_progress_placeholder = R.id.exo_progress_placeholder;
    public static final int exo_repeat_toggle = R.id.exo_repeat_toggle;
    public static final int exo_rew = R.id.exo_rew;
    public static final int exo_shuffle = R.id.exo_shuffle;
    public static final int exo_shutter = R.id.exo_shutter;
    public static final int exo_subtitles = R.id.exo_subtitles;
    public static final int exo_track_selection_view = R.id.exo_track_selection_view;
    public static final int exo_vr = R.id.exo_vr;
    public static final int fast_forward = R.id.fast_forward;
    public static final int fill = R.id.fill;
    public static final int fit = R.id.fit;
    public static final int fixed_height = R.id.fixed_height;
    public static final int fixed_width = R.id.fixed_width;
    public static final int forever = R.id.forever;
    public static final int full_screen = R.id.full_screen;
    public static final int icon = R.id.icon;
    public static final int icon_group = R.id.icon_group;
    public static final int info = R.id.info;
    public static final int italic = R.id.italic;
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int live = R.id.live;
    public static final int media_actions = R.id.media_actions;
    public static final int never = R.id.never;
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    public static final int notification_background = R.id.notification_background;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    public static final int one_line_spacer = R.id.one_line_spacer;
    public static final int picture_in_picture = R.id.picture_in_picture;
    public static final int play = R.id.play;
    public static final int playerItemGroup = R.id.playerItemGroup;
    public static final int playerItemTitle = R.id.playerItemTitle;
    /**
     * playerOptions and player_options, like playerItemGroup and playerItemTitle above, read
     * different R.id entries. Callers must use the spelling that matches the view they look up.
     */
    public static final int playerOptions = R.id.playerOptions;
    public static final int player_options = R.id.player_options;
    public static final int preview = R.id.preview;
    public static final int preview_text = R.id.preview_text;
    public static final int preview_viewport = R.id.preview_viewport;
    public static final int properties_fragment = R.id.properties_fragment;
    public static final int rewind = R.id.rewind;
    public static final int right_icon = R.id.right_icon;
    public static final int right_side = R.id.right_side;
    public static final int seek_bar = R.id.seek_bar;
    public static final int spherical_view = R.id.spherical_view;
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static final int summary = R.id.summary;
    public static final int surface_view = R.id.surface_view;
    public static final int tag_transition_group = R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    /**
     * text and text2 copy two separate entries; the suffix is part of the R.id name, not an index
     * computed here.
     */
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int texture_view = R.id.texture_view;
    public static final int time = R.id.time;
    public static final int time_separator = R.id.time_separator;
    public static final int title = R.id.title;
    public static final int two_line_spacer = R.id.two_line_spacer;
    public static final int vr_mode = R.id.vr_mode;
    public static final int when_playing = R.id.when_playing;
    /**
     * zoom ends the list. A new ID goes in as another field with the same name on both sides of
     * the assignment, keeping the one-to-one naming that every entry here follows.
     */
    public static final int zoom = R.id.zoom;
}
