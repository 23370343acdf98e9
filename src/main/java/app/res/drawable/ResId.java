/*
 * Gives view ids from R.id under the same names, so callers can write ResId.title where they would
 * write R.id.title and get the same int. Each field is a static final int read from its R.id
 * field, so it holds that field's value in every build. Removing or renaming a view id in the
 * layouts removes its R.id field, and the matching line here then stops the build until it is
 * changed too.
 */
package app.res.drawable;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Aliases for the R.id constants (view ids) under the names their callers use.
 */
public final class ResId {
    public static final int action_container = R.id.action_container;
    public static final int activity_image = R.id.activity_image;
    public static final int activity_list = R.id.activity_list;
    public static final int activity_note = R.id.activity_note;
    /**
     * Plain names such as button, image, label, list and title are single R.id entries that every
     * layout using that id shares, so the same value finds a different view depending on which
     * layout is searched.
     */
    public static final int button = R.id.button;
    public static final int button_text = R.id.button_text;
    public static final int card = R.id.card;
    public static final int checkbox = R.id.checkbox;
    public static final int equipment = R.id.equipment;
    public static final int image = R.id.image;
    public static final int label = R.id.label;
    public static final int linked_activities_action_mode_overlay = R.id.linked_activities_action_mode_overlay;
    public static final int linked_activities_checkbox = R.id.linked_activities_checkbox;
    public static final int linked_activities_drag_handler = R.id.linked_activities_drag_handler;
    public static final int list = R.id.list;
    public static final int loader = R.id.loader;
    public static final int note = R.id.note;
    public static final int pro = R.id.pro;
    public static final int right_action_holder = R.id.right_action_holder;
    public static final int root_view = R.id.root_view;
    public static final int scroll_view = R.id.scroll_view;
    public static final int set_value_input = R.id.set_value_input;
    public static final int subtitle = R.id.subtitle;
    public static final int thumbnail = R.id.thumbnail;
    public static final int title = R.id.title;
    public static final int toolbar = R.id.toolbar;
    public static final int weight_input = R.id.weight_input;
}
