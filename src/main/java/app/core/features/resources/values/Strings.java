/*
 * Resource ids copied as constants from the app's R table into this package: the cardio activity
 * editor's dialog titles for duration, calories, distance and speed, an info text, and the past
 * and future heart-rate warnings.
 */
package app.core.features.resources.values;

import velrato.android.virtuagym.pro.pft.R;

public final class Strings {
    public static final int edit_cardio_activity_duration_title = R.string.edit_cardio_activity_duration_title;
    public static final int edit_cardio_activity_calories_title = R.string.edit_cardio_activity_calories_title;
    public static final int edit_cardio_activity_distance_title = R.string.edit_cardio_activity_distance_title;
    public static final int edit_cardio_activity_speed_title = R.string.edit_cardio_activity_speed_title;
    public static final int info = R.string.info;
    public static final int dialog_heart_rate_warning_past = R.string.dialog_heart_rate_warning_past;
    public static final int dialog_heart_rate_warning_future = R.string.dialog_heart_rate_warning_future;
}
