/*
 * Click callback bound to one view holder; it forwards the holder's current item to the holder's
 * listener.
 */
package app.vod.overview.adapter;

import android.view.View;

import app.vod.options.VodItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final VodItemViewHolder viewHolder;

    public ItemClickHandler(VodItemViewHolder vodItemViewHolder) {
        super(1);
        this.viewHolder = vodItemViewHolder;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.e(view, "it");
        VodItemViewHolder vodItemViewHolder = this.viewHolder;
        // The item is read at click time, not at construction, so a recycled holder reports the
        // item it was last bound to; if none was bound, the call ends with an exception instead of
        // reaching the listener.
        VodItemViewHolder.OnItemClickListener onItemClickListener = vodItemViewHolder.listener;
        VodItem vodItem = vodItemViewHolder.item;
        if (vodItem != null) {
            onItemClickListener.onItemClick(vodItem);
            return Unit.INSTANCE;
        }
        Intrinsics.m("item");
        throw null;
    }
}
