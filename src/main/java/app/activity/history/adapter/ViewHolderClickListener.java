/*
 * Click handler for a history list row: it wraps the holder's adapter position, read at click
 * time, in an ItemPosition and publishes it on the static listItemKey stream in
 * ActivityHistoryViewKeys for subscribers to act on.
 */
package app.activity.history.adapter;

import android.view.View;

import app.activity.history.view.ActivityHistoryViewKeys;
import kotlin.jvm.internal.Intrinsics;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final ActivityHistoryViewHolder holder;

    public ViewHolderClickListener(ActivityHistoryViewHolder activityHistoryViewHolder) {
        this.holder = activityHistoryViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ActivityHistoryViewHolder activityHistoryViewHolder = this.holder;
        // bus is set in the holder constructor; if it is ever null this throws instead of
        // publishing.
        if (activityHistoryViewHolder.bus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityHistoryBus");
            throw null;
        }
        ActivityHistoryViewHolder.ItemPosition itemPosition = activityHistoryViewHolder.new ItemPosition(activityHistoryViewHolder.getAdapterPosition());
        Intrinsics.checkNotNullParameter(itemPosition, "listItem");
        ActivityHistoryViewKeys.listItemKey.onNext(itemPosition);
    }
}
