/*
 * Reacts to a row's checkbox being toggled. It disables that checkbox, then passes the holder's
 * bound item and the new checked state to the toggle listener kept by the holder's owning
 * delegate.
 */
package meltato.selector.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.meltato.items.MeltaToListItem;
import app.core.resources.main.R;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MetricsItemDelegate.MetricsViewHolder holder;

    public CheckedChangeListener(final MetricsItemDelegate.MetricsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
        // Disable the checkbox
        CheckBox checkbox = holder.itemView.findViewById(R.id.checkbox);
        // The checkbox stays disabled until the next bind, when bindViewHolder enables it again.
        checkbox.setEnabled(false);

        // Notify the listener that the checkbox has changed
        MetricsItemDelegate delegate = holder.delegate;
        MeltaToSelectorAdapter.OnItemToggledListener listener = delegate.listener;
        MeltaToListItem item = holder.item;
        listener.onItemToggled(item, isChecked);
    }
}
