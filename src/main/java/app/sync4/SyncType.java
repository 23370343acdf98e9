/*
 * Names each kind of synced data and ties it to a fixed string key, which is where that kind's
 * last-sync time is looked up. Each key is the constant's name in lower case; for example,
 * TO_BACKGROUND_SYNC has the key to_background_sync.
 */
package app.sync4;

/**
 * The kinds of data that are synced; each keeps its last-sync time in the "VelratoApp.LastSync"
 * preferences under its key.
 */
public enum SyncType implements SyncState {
    /**
     * A new constant needs a key that no other constant uses, or two kinds would share one stored
     * time.
     */
    SYNC("sync"),
    TO_BACKGROUND_SYNC("to_background_sync"),
    FROM_BACKGROUND_SYNC("from_background_sync"),
    USER("user"),
    USER_SETTINGS("user_settings"),
    CLUB("club"),
    CLUB_APP_SETTINGS("club_app_settings"),
    CLUB_GOALS("club_goals"),
    BANNER("banner"),
    GROUPS("groups"),
    ACTIVITY("activity"),
    ACTIVITY_DEFINITION("activity_definition"),
    ACTIVITY_DEFINITION_CLUB("activity_definition_club"),
    ACTIVITY_DEFINITION_MINE("activity_definition_mine"),
    PLAN_INSTANCE("plan_instance"),
    PLAN_DEFINITION("plan_definition"),
    PLAN_DEFINITION_CLUB("plan_definition_club"),
    PLAN_DEFINITION_MINE("plan_definition_mine"),
    PLAN_DEFINITION_USED("plan_definition_used"),
    PLAN_DEFINITION_SUBSCRIBED_CLUB("plan_definition_subscribed_club"),
    SYVEVIO("syvevio"),
    SYVEVIO_DEFINITION("syvevio_definition"),
    FOOD_PLAN("food_plan"),
    VIDEO_ON_DEMAND("video_on_demand"),
    ACHIEVEMENT_DEFINITION("achievement_definition"),
    ACHIEVEMENT_INSTANCE("achievement_instance"),
    COACH_CLIENT("coach_client"),
    ALL_COACH_CLIENTS("all_coach_clients");

    public final String key;

    SyncType(String key) {
        this.key = key;
    }

    /**
     * Returns the same string as the public key field.
     */
    public final String getKey() {
        return key;
    }
}
