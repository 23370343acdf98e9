/*
 * Holds a minimal user made of an id, a name, an avatar URL and an online flag; a null name is
 * stored as an empty string, so readers need no null check.
 */
package user.compact;

public class CompactUser {

    public final int userId;
    public final String fullName;
    public final String avatarUrl;

    public final boolean isActive;

    public CompactUser(int userId, String fullName, String avatarUrl, boolean online) {
        this.userId = userId;

        if (fullName != null) {
            this.fullName = fullName;
        } else {
            this.fullName = "";
        }
        this.avatarUrl = avatarUrl;
        this.isActive = online;
    }

}
