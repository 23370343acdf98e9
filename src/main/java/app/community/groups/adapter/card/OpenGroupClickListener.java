/*
 * Opens the detail page of the group bound to a GroupCardDelegate card. It reads the holder's
 * navigator and item when clicked, not when created, so after the holder is rebound a click opens
 * the newly bound group.
 */
package app.community.groups.adapter.card;

import app.deeplink.Navigator;
import android.view.View;

import app.community.groups.adapter.joined.GroupItem;

import kotlin.jvm.internal.Intrinsics;

public final class OpenGroupClickListener implements View.OnClickListener {

    public final GroupCardDelegate.GroupCardViewHolder viewHolder;

    @Override
    public final void onClick(View it) {
        GroupCardDelegate.GroupCardViewHolder holder = this.viewHolder;
        Navigator navigator = holder.navigator;
        // Each guard throws UninitializedPropertyAccessException if its field was never set.
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }

        GroupItem item = holder.item;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }

        navigator.openGroupDetail(item.groupId);
    }

    public OpenGroupClickListener(GroupCardDelegate.GroupCardViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
