/*
 * Applies a row's checked change to the sheet's item copies; the adapter's selection type decides
 * whether the other items are cleared first.
 */
package app.filter.options;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

public final class SelectionListener implements FilterOptionAdapter.OptionViewHolder.OptionListener {
    @Override
    public void onOptionChecked(BottomSheetFilterOptionItem item, boolean isChecked) {
        FilterOptionAdapter currentAdapter = this.fragment.adapter;

        // Single mode clears every copy and requests a rebind before marking the reported item, so
        // at most one copy stays selected.
        if (currentAdapter.selectionType == FilterOptionAdapter.SelectionType.SINGLE) {
            Iterator<BottomSheetFilterOptionItem> iterator1 = fragment.itemCopies.iterator();
            while (iterator1.hasNext()) {
                iterator1.next().setSelected(false);
            }

            RecyclerView.Adapter adapter1 = fragment.adapter;
            adapter1.notifyDataSetChanged();
        }

        item.setSelected(isChecked);
    }

    public SelectionListener(FilterOptionsBottomSheet fragment) {
        this.fragment = fragment;
    }

    public final FilterOptionsBottomSheet fragment;

}
