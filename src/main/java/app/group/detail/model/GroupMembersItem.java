/*
 * Immutable list item that carries a group's member count, owner flag, description and member list
 * for the group detail header row.
 */
package app.group.detail.model;

import velrato.android.common.domain.api.groupmember.jsonmodel.GroupMemberJsonModel;

import app.core.list.ListItem;

import java.util.List;

import o1.v.c.Intrinsics;

public final class GroupMembersItem implements ListItem {

    public final int memberCount;
    public final boolean hasOwner;
    public final String description;
    public final List<GroupMemberJsonModel> members;

    /**
     * Only members is checked here; description may be null, and the header binder treats null as
     * empty.
     */
    public GroupMembersItem(final int memberCount, final boolean hasOwner, final String description, List<GroupMemberJsonModel> members) {
        Intrinsics.e(members, "members");
        this.memberCount = memberCount;
        this.hasOwner = hasOwner;
        this.description = description;
        this.members = members;
    }

    @Override
    public long getItemId() {
        // Constant id, so every instance reports the same id.
        return Integer.MIN_VALUE;
    }

    @Override
    public int getViewType() {
        // View type 0 matches the key under which GroupDetailDelegateAdapter registers
        // GroupHeaderDelegate.
        return 0;
    }
}
