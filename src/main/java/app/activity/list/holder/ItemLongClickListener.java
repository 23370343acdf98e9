/*
 * Forwards a long press on a row to the holder's long-click callback with the holder's current
 * item.
 */
package app.activity.list.holder;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final ActivityViewHolder holder;

    public ItemLongClickListener(ActivityViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ViewHolderBuilder.LongClickCallback callback = this.holder.longClickListener;
        if (callback != null) {
            callback.onItemLongClicked(this.holder.getItem());
        }

        // Reports the long press as consumed even when no callback is set, so no click follows it.
        return true;
    }
}
