/*
 * Handles a tap on a group card by publishing that card's current GroupListItem. It reads
 * holder.item at click time rather than at construction, so it follows rebinding. The holder's
 * groupOverviewBus must be non-null, yet the item is sent on the static GroupsCache.groupsSubject,
 * so every subscriber of that subject receives it.
 */
package app.group.overview.adapter;

import android.view.View;

import app.groups.data.GroupsCache;
import app.group.overview.model.GroupListItem;

import o1.v.c.Intrinsics;

public final class GroupOverviewClickListener implements View.OnClickListener {
    public final GroupOverviewViewHolder holder;

    public GroupOverviewClickListener(GroupOverviewViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        GroupOverviewViewHolder groupOverviewViewHolder = this.holder;
        GroupsCache groupsCache = groupOverviewViewHolder.groupOverviewBus;
        if (groupsCache != null) {
            GroupListItem groupListItem = groupOverviewViewHolder.item;
            if (groupListItem != null) {
                // Publish the clicked group on the overview bus
                GroupsCache.groupsSubject.onNext(groupListItem);
                return;
            }
            Intrinsics.m("item");
            throw null;
        }
        Intrinsics.m("groupOverviewBus");
        throw null;
    }
}
