/*
 * Forwards a checkbox's checked-state changes to the holder's option listener, tagged with the
 * item the row was bound to when this listener was created.
 */
package app.filter.options;

import android.widget.CompoundButton;

public final class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    public final FilterOptionAdapter.OptionViewHolder holder;
    public final BottomSheetFilterOptionItem item;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.holder.listener.onOptionChecked(this.item, isChecked);
    }

    public CheckBoxListener(FilterOptionAdapter.OptionViewHolder holder, BottomSheetFilterOptionItem item) {
        this.holder = holder;
        this.item = item;
    }
}
