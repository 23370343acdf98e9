/*
 * Reports radio button state changes in single-selection rows to the holder's option listener,
 * naming the item bound when this listener was created.
 */
package app.filter.options;

import android.widget.CompoundButton;

public final class RadioListener implements CompoundButton.OnCheckedChangeListener {
    public final FilterOptionAdapter.OptionViewHolder holder;
    public final BottomSheetFilterOptionItem item;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.holder.listener.onOptionChecked(this.item, isChecked);
    }

    public RadioListener(FilterOptionAdapter.OptionViewHolder holder, BottomSheetFilterOptionItem item) {
        this.holder = holder;
        this.item = item;
    }
}
