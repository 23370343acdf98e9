/*
 * Gives string ids for note actions, measurement labels, equipment filter options and display
 * density texts, each static final and equal to its R.string entry, so a lookup through StringRes3
 * returns the same translated text as through R.
 */
package app.res.drawable;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Aliases for the R.string constants (strings) under the names their callers use.
 */
public final class StringRes3 {
    /**
     * add_note and edit_note are separate entries with separate ids, so each has its own text.
     */
    public static final int add_note = R.string.add_note;
    public static final int calories = R.string.calories;
    public static final int display_density_advanced_text = R.string.display_density_advanced_text;
    public static final int display_density_default_text = R.string.display_density_default_text;
    public static final int distance = R.string.distance;
    public static final int duration = R.string.duration;
    public static final int edit_note = R.string.edit_note;
    public static final int filter_option_equipment_all = R.string.filter_option_equipment_all;
    public static final int filter_option_equipment_none = R.string.filter_option_equipment_none;
    /**
     * Each label name from here on is its own R.string entry; max_reps and reps are different ids,
     * not one string.
     */
    public static final int lifted = R.string.lifted;
    public static final int max_reps = R.string.max_reps;
    public static final int max_seconds = R.string.max_seconds;
    public static final int max_weight = R.string.max_weight;
    public static final int muscles = R.string.muscles;
    public static final int reps = R.string.reps;
}
