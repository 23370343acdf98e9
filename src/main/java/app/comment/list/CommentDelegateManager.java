/*
 * Adapter base that supplies the list delegates for comments. It reuses the delegate table of a
 * stream delegate manager and places a comment delegate, wired to the like and unlike listener, at
 * view type 0.
 */
package app.comment.list;

import android.util.SparseArray;

import app.core.list.BaseItemAdapter;
import app.core.list.ListItemDelegate;
import app.feed.load.FeedItem;
import app.stream.adapter.StreamDelegateManager;

import o1.v.c.Intrinsics;

public final class CommentDelegateManager extends BaseItemAdapter {
    public final StreamDelegateManager itemDelegates;
    public final Listener listener;

    public interface Listener {
        void onLikeComment(FeedItem feedItem);

        void onUnlikeComment(FeedItem feedItem);
    }

    public CommentDelegateManager(Listener listener) {
        Intrinsics.e(listener, "listener");
        this.listener = listener;
        itemDelegates = new StreamDelegateManager();
    }

    @Override
    public SparseArray<ListItemDelegate> getDelegates() {
        SparseArray<ListItemDelegate> delegates = itemDelegates.delegates;
        // The delegate is put on every call, replacing whatever sits at key 0, so repeated calls
        // leave one entry there rather than duplicates.
        delegates.put(0, new CommentListDelegate(listener));
        return delegates;
    }
}
