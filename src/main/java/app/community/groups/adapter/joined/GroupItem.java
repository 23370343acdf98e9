/*
 * One joined group in the card list, holding its id, name and avatar address. It has view type 0
 * and uses the group id as its item id.
 */
package app.community.groups.adapter.joined;

import app.core.list.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class GroupItem implements ListItem {

    public final int groupId;
    public final String name;
    public final String avatarUrl;

    @Override
    public long getItemId() {
        return (long) this.groupId;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public GroupItem(int groupId, String name, String avatarUrl) {
        // The name must not be null, or construction throws.
        Intrinsics.checkNotNullParameter(name, "name");
        this.groupId = groupId;
        this.name = name;
        // A null avatar becomes an empty string, so avatarUrl is never null.
        if (avatarUrl == null) {
            avatarUrl = "";
        }

        this.avatarUrl = avatarUrl;
    }
}
