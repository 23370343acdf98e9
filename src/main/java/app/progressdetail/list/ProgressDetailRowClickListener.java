/*
 * Row click handler that flips the checkbox inside the clicked row's view holder. It reads the
 * current checked state and sets the opposite, so the checkbox's own change listener then updates
 * the item and notifies the delegate's listener; the click itself sends nothing directly.
 */
package app.progressdetail.list;

import android.view.View;

import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;

import o1.v.c.Intrinsics;

import res.IdResources;

public final class ProgressDetailRowClickListener implements View.OnClickListener {
    public final ProgressDetailDelegate.ProgressDetailViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        View itemView = this.viewHolder.itemView;
        Intrinsics.d(itemView, "itemView");
        BrandAwareCheckBox checkbox = (BrandAwareCheckBox) itemView.findViewById(IdResources.checkbox);
        Intrinsics.d(checkbox, "itemView.checkbox");
        View itemView1 = this.viewHolder.itemView;
        Intrinsics.d(itemView1, "itemView");
        BrandAwareCheckBox checkbox1 = (BrandAwareCheckBox) itemView1.findViewById(IdResources.checkbox);
        Intrinsics.d(checkbox1, "itemView.checkbox");
        // Both lookups find the same checkbox, so this is a plain toggle.
        checkbox.setChecked(!checkbox1.isChecked());
    }

    public ProgressDetailRowClickListener(ProgressDetailDelegate.ProgressDetailViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
