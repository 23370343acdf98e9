/*
 * Named int constants with distinct values, mostly ascending in declaration order. All but
 * duration_minutes_only_text are compile-time constants that the compiler inlines into readers.
 * That one is assigned at class initialization.
 */
package app.res.ids;

final public class PluralRes {
	
	final public static int accessibility_hours = 2131755008;
	final public static int accessibility_minutes = 2131755009;
	final public static int accessibility_seconds = 2131755010;
	final public static int add_activities = 2131755014;
	final public static int syvevio_delete_confirm = 2131755015;
	final public static int duration_hours = 2131755027;
	final public static int duration_hours_short = 2131755028;
	final public static int duration_minutes = 2131755029;
	final public static int duration_minutes_short = 2131755031;
	/**
	 * Its value, 2130755030, lies between duration_minutes (2130755029) and duration_minutes_short
	 * (2130755031), so here declaration order and value order differ.
	 */
	final public static int duration_minutes_only_text;
	final public static int duration_seconds = 2131755032;
	final public static int duration_seconds_short = 2131755033;
	final public static int duration_years = 2131755034;
	final public static int month = 2131755037;
	final public static int mtrl_badge_content_description = 2131755038;
	final public static int over_the_last_month = 2131755041;
	final public static int over_the_last_year = 2131755042;
	final public static int sets_only_text = 2131755047;
	final public static int steps_only_text = 2131755051;
	final public static int year = 2131755059;
	
	static {
		// This is the sole assignment. A blank static final that is left unassigned or set twice
		// fails to compile.
		duration_minutes_only_text = 2131755030;
	}
	
} // class
