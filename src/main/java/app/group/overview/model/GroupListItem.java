/*
 * Holds one group row for a list: its id, display name, avatar and whether the current user has
 * joined it, exposed through the ListItem contract.
 */
package app.group.overview.model;

import app.core.list.ListItem;

public class GroupListItem implements ListItem {

    /**
     * Unlike the other fields this one is not final, so it can change after construction.
     */
    public int groupId;
    public final String name;
    public final String avatar;
    public final boolean joined;

    public GroupListItem(int groupId, String name, String avatar, boolean joined) {
        this.groupId = groupId;
        this.name = name;
        this.avatar = avatar;
        this.joined = joined;
    }

    @Override
    public long getItemId() {
        // The int id is widened to long, so every group id maps to a distinct item id.
        return groupId;
    }

    @Override
    public int getViewType() {
        // Every group row reports the same fixed view type.
        return 2;
    }
}
