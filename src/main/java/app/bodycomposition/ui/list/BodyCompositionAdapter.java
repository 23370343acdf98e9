/*
 * Shows body composition items as cards in a RecyclerView and passes clicks on visible items to
 * one shared listener. Binding stores the item in the holder before it sets a click handler, and
 * the handler reads that stored item only at click time. Invisible items stay in the list but
 * cannot be clicked.
 */
package app.bodycomposition.ui.list;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.pft.R;

import app.bodycomposition.model.BodyCompositionItem;
import app.core.view.ViewUtils;
import app.res.ViewIds;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BodyCompositionAdapter extends RecyclerView.Adapter {
    /**
     * This list is kept, not copied, so the item count and positions follow it directly.
     */
    @NotNull public final List<BodyCompositionItem> items;
    @NotNull public final BodyCompositionViewHolder.ItemClickListener listener;

    public BodyCompositionAdapter(
            @NotNull List<BodyCompositionItem> items,
            @NotNull BodyCompositionViewHolder.ItemClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The cast holds because onCreateViewHolder only creates this holder type.
        BodyCompositionViewHolder cHolder = (BodyCompositionViewHolder) holder;

        BodyCompositionItem item = this.items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        // This is stored before the click handler is set, because the handler reads holder.item at
        // click time and must see this position's item and not one bound earlier.
        cHolder.item = item;

        // mutate() gives this view its own drawable state, so tinting one circle does not recolor
        // other rows that share the background.
        Drawable circle = ((ImageView) cHolder.itemView.findViewById(ViewIds.circle)).getBackground().mutate();
        ViewUtils.tintDrawable(circle, cHolder.item.getSortOrder());

        ((TextView) cHolder.itemView.findViewById(ViewIds.description)).setText(cHolder.item.getDescription());
        ((TextView) cHolder.itemView.findViewById(ViewIds.value)).setText(cHolder.item.getValueText());

        if (cHolder.item.isVisible()) {
            ((CardView) cHolder.itemView.findViewById(ViewIds.root)).setOnClickListener(new ViewHolderClickListener(cHolder));
        } else {
            // The chevron, the foreground and the click listener are all removed, so the card
            // neither looks nor acts clickable.
            ViewUtils.hide((ImageView) cHolder.itemView.findViewById(ViewIds.chevron));
            ((CardView) cHolder.itemView.findViewById(ViewIds.root)).setForeground(null);
            ((CardView) cHolder.itemView.findViewById(ViewIds.root)).setOnClickListener(null);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false, so the RecyclerView adds the view to the parent itself.
        View view =
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.fragment_body_composition_list_item, parent, false
                );

        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new BodyCompositionViewHolder(view, this.listener);
    }
}
