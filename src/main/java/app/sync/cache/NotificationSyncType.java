package app.sync.cache;

/**
 * Cached data that keeps one last-sync time, under its key in the last-sync preferences.
 */
public enum NotificationSyncType {
    NOTIFICATION("notification"),
    BOOKED_CLUB_EVENT("booked_club_event"),
    SOCIAL_UPDATES("social_updates");

    public final String key;

    NotificationSyncType(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
