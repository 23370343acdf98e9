/*
 * Bundle of the five callbacks a checkable list row needs: checkbox change, item click, long
 * click, thumbnail click and a row-action mode callback. The constructor accepts listeners typed
 * with wildcards, so callers can pass listeners written for a subtype of the inner item or a
 * supertype of the row item. It then stores them all under one exact pair of type parameters.
 */
package app.activity.list.holder;

import activity.diary.day.list.RowActions;
import app.dortenor.viewholder.CheckableListItem;
import app.dortenor.viewholder.DorteNorItem;
import app.dortenor.viewholder.CheckableItemHolder.CheckedChangeListener;
import app.dortenor.viewholder.DorteNorViewHolder.ItemClickListener;

import o1.v.c.Intrinsics;

public final class ItemListeners<InnerItem extends CheckableListItem, Item extends DorteNorItem<InnerItem>> {

    public final CheckedChangeListener<InnerItem, Item> checkBoxChangedListener;
    public final RowActions.ViewHolderCallback mode;
    public final ItemClickListener<InnerItem, Item> itemClickListener;
    public final LongClickListener<InnerItem, Item> removeListener;
    public final ThumbnailClickListener<InnerItem, Item> changeListener;

    /**
     * The wildcard listeners are stored through raw-type casts the compiler cannot verify; a
     * listener handed an item it does not accept fails only at call time with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public ItemListeners(
            final CheckedChangeListener<? extends InnerItem, ? super Item> checkBoxChangedListener,
            RowActions.ViewHolderCallback mode,
            final ItemClickListener<InnerItem, Item> innerOnItemClickedListener,
            final LongClickListener<? extends InnerItem, ? super Item> innerOnItemLongClickedListener,
            final ThumbnailClickListener<? extends InnerItem, ? super Item> innerItemOnThumbnailClickedListener) {
        // mode is the only argument left out of these checks.
        Intrinsics.e(checkBoxChangedListener, "checkBoxChangedListener");
        Intrinsics.e(innerOnItemClickedListener, "innerOnItemClickedListener");
        Intrinsics.e(innerOnItemLongClickedListener, "innerOnItemLongClickedListener");
        Intrinsics.e(innerItemOnThumbnailClickedListener, "innerItemOnThumbnailClickedListener");
        this.checkBoxChangedListener = (CheckedChangeListener)checkBoxChangedListener;
        this.mode = mode;
        this.itemClickListener = innerOnItemClickedListener;
        // The long-click listener is stored as removeListener and the thumbnail listener as
        // changeListener.
        this.removeListener = (LongClickListener)innerOnItemLongClickedListener;
        this.changeListener = (ThumbnailClickListener)innerItemOnThumbnailClickedListener;
    }

    public interface LongClickListener<InnerItem extends CheckableListItem, Item extends DorteNorItem<? extends InnerItem>> {
        void onRemove(Item item);
    }

    public interface ThumbnailClickListener<InnerItem extends CheckableListItem, Item extends DorteNorItem<? extends InnerItem>> {
        void onChange(Item item, boolean changed);
    }
}
