/*
 * Turns a click on a search result row into an event. The row's bound item is pushed onto the
 * shared userSelections subject, which the presenter subscribes to.
 */
package app.user.search.view;

import android.view.View;

import app.user.search.UserSearchEvents;
import app.user.search.model.UserSearchItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Publishes the clicked user to the user selection events
 */
public final class UserItemClickListener implements View.OnClickListener {

    public final UserSearchViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        // The holder's bus is only checked for presence, and the item goes straight to the static
        // subject. A row clicked before any item is bound throws the Kotlin uninitialized-property
        // exception.
        if (viewHolder.userListBus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userListBus");
            throw null;
        }
        UserSearchItem item = viewHolder.item;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }

        rx.subjects.PublishSubject<UserSearchItem> relay = UserSearchEvents.userSelections;
        relay.onNext(item);
    }

    public UserItemClickListener(UserSearchViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
