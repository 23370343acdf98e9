/*
 * Checkbox listener for one progress detail row: it copies the new checked state into the row's
 * AddMetricItem, then passes that item to the click listener of the delegate that created the
 * holder, so the listener sees the updated flag.
 */
package app.progressdetail.list;

import android.widget.CompoundButton;

public final class ProgressDetailCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ProgressDetailDelegate.ProgressDetailViewHolder viewHolder;
    public final AddMetricItem item;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AddMetricItem item1 = this.item;
        item1.selected = isChecked;
        viewHolder.getDelegate().listener.onProgressDetailClicked(item1);
    }

    public ProgressDetailCheckedListener(ProgressDetailDelegate.ProgressDetailViewHolder viewHolder, AddMetricItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }
}
