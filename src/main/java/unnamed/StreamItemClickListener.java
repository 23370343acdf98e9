/*
 * Click handlers for a comment row view holder. Ids 0 and 1 both post the item's kind to the
 * stream item detail click bus. Id 2 toggles the like on the comment, updating the item's flag and
 * count, the animation and the displayed count before telling the listener. The FeedItem held by
 * the holder is the state these branches read and change.
 */
package unnamed;

import android.view.View;

import app.core.mobile.ui.screen.social.stream.bus.StreamItemDetailBus;
import app.comment.list.CommentDelegateManager.Listener;
import app.comment.list.CommentListDelegate.CommentViewHolder;
import app.feed.load.FeedItem;
import kotlin.jvm.internal.Intrinsics;

public final class StreamItemClickListener implements View.OnClickListener {
  // Selects which of the merged lambda bodies runs.
  public final int $id;
  public final Object $this;

  public StreamItemClickListener(int id, Object self) {
    this.$id = id;
    this.$this = self;
  }

  @Override
  public final void onClick(View view) {
    switch (this.$id) {
      case 0:
        CommentViewHolder holder = (CommentViewHolder)this.$this;
        // The holder's bus field is only checked for initialisation; posting goes through the
        // static itemClicks channel.
        if (holder.streamItemDetailBus == null) {
          Intrinsics.throwUninitializedPropertyAccessException("streamItemDetailBus");
          throw null;
        }

        FeedItem item = holder.item;
        if (item == null) {
          Intrinsics.throwUninitializedPropertyAccessException("item");
          throw null;
        }

        StreamItemDetailBus.itemClicks.post(item.kind);
        break;
      case 1:
        holder = (CommentViewHolder)this.$this;
        if (holder.streamItemDetailBus == null) {
          Intrinsics.throwUninitializedPropertyAccessException("streamItemDetailBus");
          throw null;
        }

        item = holder.item;
        if (item == null) {
          Intrinsics.throwUninitializedPropertyAccessException("item");
          throw null;
        }

        StreamItemDetailBus.itemClicks.post(item.kind);
        break;
      case 2:
        holder = (CommentViewHolder)this.$this;
        item = holder.item;
        if (item == null) {
          Intrinsics.throwUninitializedPropertyAccessException("item");
          throw null;
        }

        // When loading is set, this click takes the unlike path: it clears the flag and lowers
        // pendingCount before notifying the listener.
        if (item.loading) {
          item.loading = false;
          int count = item.pendingCount;
          // The count never drops below zero; at 0 it stays 0.
          if (count > 0) {
            count--;
            item.pendingCount = count;
          }

          // Local state and the 160 ms animation change before the listener call, so the row
          // updates without waiting for the listener.
          holder.animateLikeOut(160L);
          holder.bindLikeCount();
          Listener listener = holder.getListener();
          FeedItem currentItem = holder.item;
          if (currentItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
          }

          // The item is read again from the holder for the callback and must still be set.
          listener.onUnlikeComment(currentItem);
        } else {
          item.loading = true;
          // Example: pendingCount 4 becomes 5 and loading turns true, so the next click takes the
          // unlike path.
          item.pendingCount++;
          holder.animateLikeIn(160L);
          holder.bindLikeCount();
          Listener listener = holder.getListener();
          FeedItem currentItem = holder.item;
          if (currentItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
          }

          listener.onLikeComment(currentItem);
        }
        break;
      default:
        throw null;
    }
  }
}
