/*
 * Gives each analytics event a fixed string, set by its constructor and readable through the
 * technicalName field or getTechnicalName(), which return the same value. In every constant here
 * the string is the constant name in lowercase with any ACTION_ prefix dropped:
 * ACTION_ACTIVITY_DONE gives "activity_done", and VOD_PLAY_FINISHED gives "vod_play_finished".
 */
package app.analytics;

/**
 * The analytics events that the app logs, each under its technical name.
 */
public enum AnalyticsEvent {
    /**
     * Nothing derives the string from the constant name, so a new event has to follow the pattern
     * by hand. Inserting a constant shifts the ordinal() of every constant after it, but leaves
     * the strings unchanged.
     */
    ACTION_ACTIVITY_ADD_MULTIPLE("activity_add_multiple"),
    ACTION_ACTIVITY_DELETE("activity_delete"),
    ACTION_ACTIVITY_DONE("activity_done"),
    ACTION_ACTIVITY_DUPLICATE("activity_duplicate"),
    ACTION_ACTIVITY_LINK("activity_link"),
    ACTION_ACTIVITY_MOVE("activity_move"),
    ACTION_ADD_BODY_METRIC_MEASUREMENT("add_body_metric_measurement"),
    ACTION_ADD_WORKOUT("add_workout"),
    ACTION_API_CALL("api_call"),
    ACTION_APP_CREATE_NOTIFICATION("app_create_notification"),
    ACTION_CHS_BANNER_CLICK("chs_banner_click"),
    ACTION_CHS_TILE_CLICK("chs_tile_click"),
    ACTION_CLUB_ADDED("club_added"),
    ACTION_EXPLORE_ITEM_CLICK("explore_item_click"),
    ACTION_EXPLORE_SEARCH_ITEM_CLICK("explore_search_item_click"),
    ACTION_EXPLORE_SHOW_ALL_CLICK("explore_show_all_click"),
    ACTION_FAB_MENU_CLICKED("fab_menu_clicked"),
    ACTION_FAB_NAVIGATION_ITEM_CLICKED("fab_navigation_item_clicked"),
    ACTION_FILTER_APPLY("filter_apply"),
    ACTION_FILTER_TAP("filter_tap"),
    ACTION_FREEMIUM_MEMBERSHIP_PURCHASED("freemium_membership_purchased"),
    ACTION_GROUP_JOIN("group_join"),
    ACTION_HABIT_GOAL_ACHIEVED("habit_goal_achieved"),
    ACTION_HABIT_TYPE_ENABLED("habit_type_enabled"),
    ACTION_HABIT_TYPE_DISABLED("habit_type_disabled"),
    ACTION_INTAKE_COMPLETE("intake_complete"),
    ACTION_INTAKE_EXIT("intake_exit"),
    ACTION_INTAKE_PAUSE("intake_pause"),
    ACTION_INTAKE_START("intake_start"),
    ACTION_JOINED_CHALLENGE("joined_challenge"),
    ACTION_JOIN_CLASS("join_class"),
    ACTION_JOIN_WAITINGLIST_CLASS("join_waitinglist_class"),
    ACTION_MY_PLAN_CLICK("my_plan_click"),
    ACTION_PLAYER_COMPLETE("player_complete"),
    ACTION_PLAYER_PAUSE("player_pause"),
    ACTION_PLAYER_SKIP("player_skip"),
    ACTION_PLAYER_START("player_start"),
    ACTION_PRO_MEMBERSHIP_PURCHASED("pro_membership_purchased"),
    ACTION_SIGNUP_SUCCESSFUL("signup_successful"),
    ACTION_SYNC_STARTED("sync_started"),
    ACTION_TRAINING_SHARE_CLICK("training_share_click"),
    ACTION_WORKOUT_CREATED("workout_created"),
    SCREEN_EVENT("screen_event"),
    VOD_BILLABLE_PLAY("vod_billable_play"),
    VOD_PLAY_FINISHED("vod_play_finished");

    /**
     * It is public and final, so it is set once per constant and can be read directly as well as
     * through the getter.
     */
    public final String technicalName;

    AnalyticsEvent(String technicalName) {
        this.technicalName = technicalName;
    }

    public final String getTechnicalName() {
        return technicalName;
    }
}
