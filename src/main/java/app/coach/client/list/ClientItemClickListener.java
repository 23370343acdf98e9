/*
 * Handles a tap on a client row. It reads the holder's adapter to choose between two modes. In
 * selectable mode it flips the row's enabled flag, notifies the listener of the change and syncs
 * the checkbox. Otherwise it forwards the item to the listener as a plain click. The state lives
 * in the holder's item, which the adapter's binding code also sets and reads.
 */
package app.coach.client.list;

import android.view.View;
import android.widget.CheckBox;

import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;

import app.coach.client.ElriTecState;

import app.res.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class ClientItemClickListener implements View.OnClickListener {
    public final ElriTecListAdapter.ElriTecViewHolder holder;

    public ClientItemClickListener(ElriTecListAdapter.ElriTecViewHolder elriTecViewHolder) {
        this.holder = elriTecViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (this.holder.getAdapter().selectable) {
            ElriTecState item = this.holder.item;
            if (item != null) {
                // The flag is flipped before onItemCheckChanged, so the listener sees the new
                // value; for example, false becomes true and the listener receives the item
                // holding true.
                item.isEnabled = !item.isEnabled;
                this.holder.listener.onItemCheckChanged(item);
                CheckBox checkBox = (BrandAwareCheckBox) this.holder.itemView.findViewById(ViewIds.checkbox);
                Intrinsics.checkNotNullExpressionValue(checkBox, "itemView.checkbox");
                ElriTecState item2 = this.holder.item;
                if (item2 != null) {
                    // The checkbox is set from the item rather than toggled on its own, which
                    // keeps the two in step even if they had drifted apart.
                    checkBox.setChecked(item2.isEnabled);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
        } else {
            ElriTecListAdapter.ClientActionListener listener = this.holder.listener;
            ElriTecState item3 = this.holder.item;
            if (item3 != null) {
                listener.onItemClicked(item3);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
        }
    }
}
