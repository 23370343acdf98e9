/*
 * Immutable value holding one club-membership row in seven public final fields set once by the
 * constructor; getClubId returns the timestamp field, which ClubSettingMapper fills from the club
 * id column.
 */
package app.member.identifier;

public final class ClubSetting {
    public final long id;
    public final long userId;
    public final long timestamp;
    /**
     * Boxed, unlike the other ids, so it may hold null.
     */
    public final Long parentId;
    public final String name;
    public final String description;
    public final Boolean visible;

    public ClubSetting(long id, long userId, long timestamp, Long parentId, String name, String description, Boolean visible) {
        this.id = id;
        this.userId = userId;
        this.timestamp = timestamp;
        this.parentId = parentId;
        this.name = name;
        this.description = description;
        this.visible = visible;
    }

    /** The club of this membership; ProfileMapper stores the club id in the timestamp slot. */
    public long getClubId() {
        return timestamp;
    }
}
