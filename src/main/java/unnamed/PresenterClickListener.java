/*
 * A click listener for an ActivityViewHolder that hands the holder's current item to one of its
 * optional listeners. Mode 0 uses thumbnailClickListener and mode 1 uses the general item
 * clickListener.
 */
package unnamed;

import android.view.View;

import app.activity.list.holder.ActivityViewHolder;
import app.activity.list.holder.listener.ThumbnailClickListener;
import activity.diary.day.list.ActivityListBuilder;
import app.player.model.PlayerItem;

public final class PresenterClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        ActivityViewHolder activityViewHolder;
        int i = this.mode;
        if (i == 0) {
            activityViewHolder = (ActivityViewHolder) this.target;
            ThumbnailClickListener thumbnailListener = activityViewHolder.thumbnailClickListener;
            // Both listeners are optional; when the chosen one is null the click does nothing
            // rather than fail.
            if (thumbnailListener != null) {
                // getItem is called when the click happens, not when this listener was built.
                thumbnailListener.onThumbnailClick(activityViewHolder.getItem());
            }
        } else if (i == 1) {
            activityViewHolder = (ActivityViewHolder) this.target;
            ActivityListBuilder.ClickListener<PlayerItem> itemClickListener = activityViewHolder.clickListener;
            if (itemClickListener != null) {
                itemClickListener.onClick(activityViewHolder.getItem());
            }
        } else {
            // Any mode other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }

    public PresenterClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
