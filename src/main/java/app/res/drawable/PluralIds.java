/*
 * Holds named int ids for plural resources as compile-time constants, which Java copies into the
 * classes that read them, so a changed value needs those classes recompiled. The values are
 * distinct and rise in declaration order.
 */
package app.res.drawable;

public final class PluralIds {
    public static final int activity_only_text = 2131755013;
    public static final int add_activities = 2131755014;
    public static final int syvevio_delete_confirm = 2131755015;
    /**
     * This jumps from 2130755015 to 2130755024, and the duration_ ids after it run contiguously
     * from 2130755027 to 2130755034.
     */
    public static final int day_plural = 2131755024;
    public static final int duration_hours = 2131755027;
    public static final int duration_hours_short = 2131755028;
    public static final int duration_minutes = 2131755029;
    public static final int duration_minutes_only_text = 2131755030;
    public static final int duration_minutes_short = 2131755031;
    public static final int duration_seconds = 2131755032;
    public static final int duration_seconds_short = 2131755033;
    public static final int duration_years = 2131755034;
    public static final int month = 2131755037;
    public static final int mtrl_badge_content_description = 2131755038;
    public static final int over_the_last_month = 2131755041;
    public static final int over_the_last_year = 2131755042;
    public static final int sets = 2131755046;
    public static final int sets_only_text = 2131755047;
    public static final int steps_only_text = 2131755051;
    public static final int x_reps = 2131755058;
    public static final int year = 2131755059;
}
