/*
 * A list row that carries only a caller-chosen view type, so one class can stand for several kinds
 * of rows without data. Equality, hashing and toString use that int alone, and every instance
 * reports item id 0.
 */
package app.meltato.items;

import app.core.list.ListItem;

public final class MeltaToDecorationItem implements ListItem {
    public final int meltaToViewType;

    public MeltaToDecorationItem(int meltaToViewType) {
        this.meltaToViewType = meltaToViewType;
    }

    @Override
    public int getViewType() {
        return this.meltaToViewType;
    }

    @Override
    public long getItemId() {
        return 0L;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MeltaToDecorationItem) {
                MeltaToDecorationItem that = (MeltaToDecorationItem) other;
                if (this.meltaToViewType == that.meltaToViewType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returning the view type itself keeps hashCode consistent with equals, which compares
        // only that field.
        return this.meltaToViewType;
    }

    @Override
    public String toString() {
        return app.common.util.CommonUtilsKt.appendIntString(app.common.util.CommonUtilsKt.newBuilderWithString("MeltaToDecorationItem(meltaToViewType="), this.meltaToViewType, ")");
    }
}
