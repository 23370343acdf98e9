/*
 * A divider row in the progress metric list, identified only by the int textRestId, which
 * equality, hashing and toString all use. Every instance reports view type 1 and item id 0, so two
 * dividers holding the same int are equal.
 */
package app.progress.metric.items;

import app.core.list.ListItem;

public final class ProgressMetricDividerListItem implements ListItem {
    public final int textRestId;

    public ProgressMetricDividerListItem(int textRestId) {
        this.textRestId = textRestId;
    }

    @Override
    public long getItemId() {
        return 0L;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProgressMetricDividerListItem) {
                ProgressMetricDividerListItem that = (ProgressMetricDividerListItem) other;
                if (textRestId == that.textRestId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return textRestId;
    }

    @Override
    public int getViewType() {
        // Shared by every divider and distinct from the type 0 that ProgressMetricListItem
        // reports.
        return 1;
    }

    @Override
    public String toString() {
        return app.common.util.CommonUtilsKt.appendIntString(app.common.util.CommonUtilsKt.newBuilderWithString("ProgressMetricDividerListItem(textRestId="), textRestId, ")");
    }
}
