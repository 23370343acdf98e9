/*
 * Holds named int ids for array resources as compile-time constants, which Java copies into the
 * classes that read them, so a changed value needs those classes recompiled. The values are
 * distinct and rise in declaration order, with gaps.
 */
package app.res.drawable;

public final class ArrayRes {
    /**
     * The four activity_statistics ids are contiguous, 2130903040 to 2130903043, and
     * feedback_options then jumps to 2130903065.
     */
    public static final int activity_statistics_cardio_filters = 2130903040;
    public static final int activity_statistics_cardio_has_distance_filters = 2130903041;
    public static final int activity_statistics_strength_filters = 2130903042;
    public static final int activity_statistics_strength_uses_weights_filters = 2130903043;
    public static final int feedback_options = 2130903065;
    public static final int height_units = 2130903068;
    public static final int musclegroup_colours_back = 2130903072;
    public static final int musclegroup_colours_front = 2130903073;
    public static final int musclegroup_images_front = 2130903074;
    public static final int musclegroup_keys = 2130903075;
    public static final int musclegroup_names = 2130903076;
    public static final int musclegroups_images_back = 2130903077;
    public static final int ordinals = 2130903078;
    public static final int reps_to_go_options = 2130903080;
    public static final int strength_activity_editor_set_type_selector = 2130903084;
    public static final int time_to_go_options = 2130903086;
    public static final int weight_units = 2130903088;
}
