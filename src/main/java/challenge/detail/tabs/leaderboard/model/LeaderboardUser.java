/*
 * Immutable data for one leaderboard row, read field by field by LeaderboardUserDelegate when it
 * fills the row.
 */
package challenge.detail.tabs.leaderboard.model;

import app.core.list.ListItem;

import o1.v.c.Intrinsics;

public final class LeaderboardUser implements ListItem {

    public final int rank;
    public final String imageId;
    public final String username;
    public final String value;
    public final String unit;
    public final long userId;

    /**
     * imageId, value and unit go through the same argument check by name, but username does not.
     */
    public LeaderboardUser(long userId, int rank, String imageId, String username, String value, String unit) {
        Intrinsics.e(imageId, "imageId");
        Intrinsics.e(value, "value");
        Intrinsics.e(unit, "unit");

        this.userId = userId;
        this.rank = rank;
        this.imageId = imageId;
        this.username = username;
        this.value = value;
        this.unit = unit;
    }

    /**
     * Every user row reports view type 1 and item id 0, so item ids do not tell one user from
     * another.
     */
    @Override public int getViewType() {
        return 1;
    }

    @Override public long getItemId() {
        return 0L;
    }
}
