/*
 * Single row that wraps the whole joined-groups list for JoinedGroupsDelegate. It has view type 0
 * and the fixed id Long.MIN_VALUE + 0.
 */
package app.community.groups.adapter.joined;

import app.core.list.ListItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GroupsListItem implements ListItem {

    public List<ListItem> groups;

    @Override
    public long getItemId() {
        return Long.MIN_VALUE + (long) this.getViewType();
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public GroupsListItem(List<ListItem> groupItems) {
        Intrinsics.checkNotNullParameter(groupItems, "groupItems");
        groups = groupItems;
    }
}
