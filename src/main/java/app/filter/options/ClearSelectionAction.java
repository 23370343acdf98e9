/*
 * Click action that deselects every item copy in the sheet and asks the adapter to rebind all
 * rows, so each checkbox is redrawn unchecked.
 */
package app.filter.options;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearSelectionAction extends Lambda<Unit> implements Function1<View, Unit> {
    public ClearSelectionAction(FilterOptionsBottomSheet fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        Iterator<BottomSheetFilterOptionItem> iterator = fragment.itemCopies.iterator();
        while (iterator.hasNext()) {
            iterator.next().isSelected = false;
        }

        RecyclerView.Adapter adapter = this.fragment.adapter;
        // Rebinding restores checked states with the change listener detached, so the cleared rows
        // fire no onOptionChecked calls.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public final FilterOptionsBottomSheet fragment;


}
