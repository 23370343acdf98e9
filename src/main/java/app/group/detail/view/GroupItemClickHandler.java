/*
 * Click handler for the header's member picture strip that publishes the holder's bound
 * GroupMembersItem on the static group signal. It reads the item at click time, so a rebound
 * holder sends its newest item.
 */
package app.group.detail.view;

import android.view.View;

import group.detail.signals.GroupSignalHolder;
import app.group.detail.model.GroupMembersItem;
import app.group.detail.view.GroupHeaderDelegate.GroupHeaderViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupItemClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public final GroupHeaderViewHolder holder;

    public GroupItemClickHandler(GroupHeaderViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.e(it, "it");
        GroupHeaderViewHolder currentHolder = this.holder;
        // The holder's own bus field is only checked for presence; the item goes out on the static
        // groupSignal shared by all instances.
        if (currentHolder.groupDetailBus == null) {
            Intrinsics.m("groupDetailBus");
            throw null;
        }

        GroupMembersItem item = currentHolder.item;
        if (item != null) {
            Intrinsics.e(item, "item");
            // An unset item ends in an exception before anything is published.
            GroupSignalHolder.groupSignal.onNext(item);
            return Unit.INSTANCE;
        } else {
            Intrinsics.m("item");
            throw null;
        }
    }
}
