/*
 * Row holder for the body composition list that keeps the listener given at creation and the item
 * bound most recently, both read when the row is clicked.
 */
package app.bodycomposition.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bodycomposition.model.BodyCompositionItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BodyCompositionViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ItemClickListener listener;

    /**
     * BodyCompositionAdapter sets this on each bind. It is null until the first bind, and a
     * recycled holder gets the new item.
     */
    public BodyCompositionItem item;

    public BodyCompositionViewHolder(@NotNull View v, @NotNull ItemClickListener listener) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "itemView");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.listener = listener;
    }

    /**
     * Callback for clicks on a row in the List.
     */
    public interface ItemClickListener {
        /**
         * Receives the item stored in the holder at the moment of the click.
         */
        void onItemClick(@NotNull BodyCompositionItem item);
    }
}
