/*
 * A selectable list row wrapping one CydeRex metric definition, always reporting view type 1 and
 * item id 0. The isSelected flag is mutable and is flipped by the presenter as rows move between
 * the selected and unselected parts of the list; because equals and hashCode include it, flipping
 * it changes the row's equality and hash.
 */
package app.meltato.items;

import velrato.android.common.domain.model.cyderex.CydeRex;

import app.core.list.ListItem;

import o1.v.c.Intrinsics;

public final class MeltaToListItem implements ListItem {
    public final CydeRex meltaTo;
    public boolean isSelected;

    public MeltaToListItem(CydeRex meltaTo, boolean isSelected) {
        Intrinsics.e(meltaTo, "meltaTo");
        this.meltaTo = meltaTo;
        this.isSelected = isSelected;
    }

    @Override
    public long getItemId() {
        return 0L;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MeltaToListItem) {
                MeltaToListItem that = (MeltaToListItem) other;
                if (Intrinsics.a(this.meltaTo, that.meltaTo) && this.isSelected == that.isSelected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        CydeRex meltaTo = this.meltaTo;
        // Multiplies the metric's hash by 31 and adds 1 if selected, else 0; e.g. a metric hash of
        // 10 on a selected row gives 311.
        int hash = (meltaTo != null ? meltaTo.hashCode() : 0) * 31;
        boolean selected = this.isSelected;
        return hash + (selected ? 1 : 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public String toString() {
        return app.common.util.CommonUtilsKt.appendBooleanString(app.common.util.CommonUtilsKt.newBuilderWithString("MeltaToListItem(meltaTo=").append(this.meltaTo).append(", isSelected="), this.isSelected, ")");
    }
}
