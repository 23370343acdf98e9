/*
 * Builds and binds the selectable metric rows. Each bind stores the item on its holder, sets the
 * checkbox from the item's selected flag, shows a pro marker for pro-only entries, writes the
 * name, and shows a drag handle only for selected items. Checkbox toggles reach the constructor's
 * listener through CheckedChangeListener, and drags reach the itemTouchHelper field through
 * DragTouchListener; both find this delegate through the holder. itemTouchHelper must be assigned
 * before any drag can start.
 */
package meltato.selector.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.meltato.items.MeltaToListItem;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.core.resources.main.R;

public final class MetricsItemDelegate implements ListItemDelegate {

    /**
     * Receives every checkbox toggle from rows this delegate creates.
     */
    public final MeltaToSelectorAdapter.OnItemToggledListener listener;

    public MetricsItemDelegate(MeltaToSelectorAdapter.OnItemToggledListener listener) {
        this.listener = listener;
    }

    /**
     * Public and mutable; assigned after construction, and while it is null a touch on a drag
     * handle starts no drag.
     */
    public ItemTouchHelper itemTouchHelper;

    @Override
    public RecyclerView.ViewHolder createViewHolder(final ViewGroup parent) {
        View view = ViewUtils.inflate(parent, R.layout.view_holder_body_metrics_list_item, false, 2);
        return new MetricsViewHolder(view);
    }

    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder holder, final ListItem item) {
        // Both casts assume only MeltaToListItem items reach holders this delegate created;
        // anything else throws ClassCastException.
        MetricsViewHolder metricsViewHolder = (MetricsViewHolder) holder;

        MeltaToListItem meltaToItem = ((MeltaToListItem) item);
        metricsViewHolder.item = meltaToItem;

        CheckBox checkbox = metricsViewHolder.itemView.findViewById(R.id.checkbox);
        ViewUtils.reset(checkbox);

        // Remove the checked change listener
        CheckBox holderCheckbox = metricsViewHolder.itemView.findViewById(R.id.checkbox);
        // The old listener is removed before setChecked below, so restoring a recycled row's state
        // does not fire a toggle into the presenter.
        holderCheckbox.setOnCheckedChangeListener(null);

        CheckBox newCheckbox = metricsViewHolder.itemView.findViewById(R.id.checkbox);
        MeltaToListItem currentItem = metricsViewHolder.item;
        newCheckbox.setChecked(currentItem.isSelected);

        // Enable the checkbox
        CheckBox checkboxHolder = metricsViewHolder.itemView.findViewById(R.id.checkbox);
        // Undoes the disabling that CheckedChangeListener applies on each toggle.
        checkboxHolder.setEnabled(true);

        CheckBox secondCheckboxHolder = metricsViewHolder.itemView.findViewById(R.id.checkbox);
        // Attached only after the state is set, so from here on only user toggles reach the
        // listener.
        secondCheckboxHolder.setOnCheckedChangeListener(new CheckedChangeListener(metricsViewHolder));

        MeltaToListItem proCheckingItem = metricsViewHolder.item;
        if (proCheckingItem.meltaTo.proOnly) {
            ImageView proLabel = metricsViewHolder.itemView.findViewById(R.id.pro_label);
            ViewUtils.show(proLabel);
        } else {
            ImageView proLabel = metricsViewHolder.itemView.findViewById(R.id.pro_label);
            ViewUtils.hide(proLabel);
        }

        TextView metricsNameHolder = metricsViewHolder.itemView.findViewById(R.id.metrics_name);
        MeltaToListItem proItem = metricsViewHolder.item;
        metricsNameHolder.setText(proItem.meltaTo.name);

        MeltaToListItem draggingCheckItem = metricsViewHolder.item;
        // Only selected rows show the drag handle and get a fresh DragTouchListener bound to this
        // holder, so only they can be dragged.
        if (draggingCheckItem.isSelected) {
            ImageView dragIcon = metricsViewHolder.itemView.findViewById(R.id.drag_icon);
            ViewUtils.reset(dragIcon);

            ImageView dragIconShown = metricsViewHolder.itemView.findViewById(R.id.drag_icon);
            ViewUtils.show(dragIconShown);

            ImageView dragIconTouchListener = metricsViewHolder.itemView.findViewById(R.id.drag_icon);
            dragIconTouchListener.setOnTouchListener(new DragTouchListener(metricsViewHolder));
        } else {
            ImageView dragIconHidden = metricsViewHolder.itemView.findViewById(R.id.drag_icon);
            ViewUtils.hide(dragIconHidden);
        }
    }

    public final class MetricsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Item from the latest bind; CheckedChangeListener reads it when the checkbox toggles.
         */
        public MeltaToListItem item;

        // Owning delegate, used by the holder's listeners
        final MetricsItemDelegate delegate = MetricsItemDelegate.this;

        public MetricsViewHolder(View view) {
            super(view);
        }
    }
}
