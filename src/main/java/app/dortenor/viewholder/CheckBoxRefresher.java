/*
 * Re-syncs a row's checkbox with its bound item on the UI thread. It shows the checkbox and sets
 * its checked state from the item's selection. It then installs a listener that reports later user
 * toggles to the holder's CheckedChangeListener. The holder's item is read when the runnable runs
 * and again inside each toggle, so the item must be bound before the posted run, and after a
 * rebind, toggles report the newer item.
 */
package app.dortenor.viewholder;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;

import app.core.base.common.selection.Selectable;
import app.core.view.ViewUtils;
import app.res.drawable.ResId;

import o1.v.c.Intrinsics;

public final class CheckBoxRefresher implements Runnable {

    public final CheckableItemHolder holder;

    @Override
    public final void run() {

        BrandAwareCheckBox newShareActivityCheckbox = holder.itemView.findViewById(ResId.linked_activities_checkbox);
        ViewUtils.show(newShareActivityCheckbox);

        // The listener is detached while the checked state is restored
        BrandAwareCheckBox checkbox = holder.itemView.findViewById(ResId.linked_activities_checkbox);
        // Without this, the setChecked call below would fire the previous listener and report the
        // restored state as if the user had toggled it.
        checkbox.setOnCheckedChangeListener(null);
        CheckBox checkbox1 = holder.itemView.findViewById(ResId.linked_activities_checkbox);
        DorteNorItem dorteNorItem = holder.item;
        if (dorteNorItem != null) {
            // The item is cast to Selectable, so bound items must implement it; a null item skips
            // straight to the exception at the end of the method.
            checkbox1.setChecked(((Selectable) dorteNorItem).isSelected());
            BrandAwareCheckBox checkBox = holder.itemView.findViewById(ResId.linked_activities_checkbox);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    DorteNorItem checkedItem = holder.item;
                    if (checkedItem != null) {
                        holder.listener.onItemCheckedChanged(checkedItem, isChecked);
                    } else {
                        Intrinsics.m("item");
                        throw null;
                    }
                }
            });
            return;
        }
        Intrinsics.m("item");
        throw null;
    }

    public CheckBoxRefresher(CheckableItemHolder checkableItemHolder) {
        holder = checkableItemHolder;
    }
}
