/*
 * Holds int identifiers for 24 named flags, fourteen of them feature_enable ones. They are listed
 * alphabetically, with rising, gapped values under the shared prefix 0x7f05.
 */
package res;

public final class BoolRes {
    /**
     * Each field is an int, not a boolean, so it cannot serve directly as a condition; it names a
     * flag rather than holding the flag's value.
     */
    public static final int abc_action_bar_embed_tabs = 0x7f050000;
    public static final int abc_allow_stacked_button_bar = 0x7f050001;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;
    public static final int enable_system_alarm_service_default = 0x7f05000a;
    public static final int enable_system_foreground_service_default = 0x7f05000b;
    public static final int enable_system_job_service_default = 0x7f05000c;
    /**
     * The feature_enable group runs from 0x7f05000d to 0x7f05001d, skipping 0x7f05000e, 0x7f050012
     * and 0x7f050014.
     */
    public static final int feature_enable_activity_calendar_default = 0x7f05000d;
    public static final int feature_enable_challenges_default = 0x7f05000f;
    public static final int feature_enable_club_calvoria_default = 0x7f050010;
    public static final int feature_enable_club_plans_default = 0x7f050011;
    public static final int feature_enable_community_default = 0x7f050013;
    /**
     * Unlike its neighbors, this name has no _default suffix, so references must use it exactly as
     * written.
     */
    public static final int feature_enable_data_segregation = 0x7f050015;
    public static final int feature_enable_habits_default = 0x7f050016;
    public static final int feature_enable_nutrition_default = 0x7f050017;
    public static final int feature_enable_plan_creation_default = 0x7f050018;
    public static final int feature_enable_platform_plans_default = 0x7f050019;
    public static final int feature_enable_progress_tracker_default = 0x7f05001a;
    public static final int feature_enable_qrcodes_default = 0x7f05001b;
    public static final int feature_enable_schedule_default = 0x7f05001c;
    public static final int feature_enable_training_default = 0x7f05001d;
    public static final int has_coaching_features = 0x7f05001e;
    public static final int mtrl_btn_textappearance_all_caps = 0x7f050023;
    public static final int vg_oauth_enabled = 0x7f050026;
    public static final int workmanager_test_configuration = 0x7f050028;
}
