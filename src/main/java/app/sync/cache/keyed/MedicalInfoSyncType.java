package app.sync.cache.keyed;

/**
 * Cached coaching data that keeps a last-sync time per member, under its key and the member id.
 */
public enum MedicalInfoSyncType {
    ACTIVITY("activity"),
    BODY_METRIC("body_metric"),
    CLUB_EVENT("club_event"),
    FOOD_PLAN("food_plan"),
    MEDICAL_INFO("medical_info"),
    PLAN_INSTANCE("plan_instance");

    public final String key;

    MedicalInfoSyncType(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
