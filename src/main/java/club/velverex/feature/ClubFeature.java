/*
 * Enumerates the club feature flags, each bound to the settings key string it is stored under.
 * toString returns that key and fromString maps a key back to its constant, so a feature read from
 * storage round-trips through its key.
 */
package club.velverex.feature;

public enum ClubFeature {
    QR_CODES("enable_qrcodes"),
    COMMUNITY("enable_community"),
    CHALLENGES("enable_challenges"),
    PROGRESS_TRACKER("enable_progress_tracker"),
    ACTIVITY_CALENDAR("enable_activity_calendar"),
    TRAINING("enable_training"),
    CLUB_PLANS("enable_club_plans"),
    PLATFORM_PLANS("enable_platform_plans"),
    PLAN_CREATION("enable_plan_creation"),
    CUSTOM_HOME_SCREEN("enable_custom_homescreen"),
    COACHES_COACH_ALL("enable_coaches_coach_all"),
    TOUCH_APP("enable_touch_app"),
    NUTRITION("enable_nutrition"),
    EXTRA_CALORIES("enable_extra_calories"),
    NEO_HEALTH_ONYX("enable_neo_health_onyx"),
    NEO_HEALTH_ONE("enable_neo_health_one"),
    NEO_HEALTH_GO("enable_neo_health_go"),
    NEO_HEALTH_PULSE("enable_neo_health_pulse"),
    CLUB_FINDER("enable_priderel"),
    COACH_FINDER("enable_coach_finder"),
    QUESTIONNAIRES("enable_questionnaires"),
    /**
     * Keys do not all share the enable_ prefix, so lookups must use the exact key.
     */
    VIEW_CREDITS("clients_can_view_credits"),
    ADMINISTRATION_MODULE("enable_administration_module"),
    SCHEDULE("enable_schedule"),
    CUSTOM_GOALS("enable_custom_goals"),
    ACCOUNT_INFO("feature_club_account_info"),
    HABITS("enable_habits"),
    APP_INTAKE_PERSONAL_INFO("enable_app_intake_personal_info"),
    HIDE_GENDER("hide_all_gender_options"),
    FITNESS_ON_DEMAND("enable_fitness_on_demand"),
    FITNESS_ON_DEMAND_FOR_NON_PRO_USERS("enable_fitness_on_demand_for_non_pro_users"),
    MINDVIBE("enable_mindvibe"),
    CLASS_SCHEDULE_DAY_VIEW("enable_class_schedule_day_view");

    /**
     * The key string compared by fromString and returned by getName and toString.
     */
    public String mName;

    ClubFeature(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Linear scan over values() with case-sensitive equals; for example "enable_habits" yields
     * HABITS, while "ENABLE_HABITS", an unlisted key or null reaches the throw.
     */
    public static ClubFeature fromString(String value) throws UnknownFeatureException {
        for (ClubFeature clubFeature : ClubFeature.values()) {
            if (clubFeature.getName().equals(value)) {
                return clubFeature;
            }
        }
        throw new UnknownFeatureException();
    }

    /**
     * Checked, so every caller of fromString has to handle an unknown key.
     */
    public static class UnknownFeatureException extends Exception {}
}
