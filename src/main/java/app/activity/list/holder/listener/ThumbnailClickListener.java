package app.activity.list.holder.listener;

import app.player.model.PlayerItem;

/**
 * Told when the thumbnail of an activity row is tapped (the row's own tap goes to the list's
 * click listener instead).
 */
public interface ThumbnailClickListener {
    void onThumbnailClick(PlayerItem item);
}
