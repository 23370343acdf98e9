/*
 * A row in the progress metric list standing for one metric type string. Equality and hash follow
 * that string alone, and every instance reports view type 0 and item id 0, so two rows for the
 * same metric type are equal.
 */
package app.progress.metric.items;

import app.core.list.ListItem;

import o1.v.c.Intrinsics;

public final class ProgressMetricListItem implements ListItem {
    public final String metricType;

    public ProgressMetricListItem(String metricType) {
        Intrinsics.e(metricType, "metricType");
        this.metricType = metricType;
    }

    @Override
    public long getItemId() {
        return 0L;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProgressMetricListItem) {
                ProgressMetricListItem that = (ProgressMetricListItem) other;
                if (Intrinsics.a(metricType, that.metricType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String metricType = this.metricType;
        // Matches equals: two items with the same metricType string give the same hash.
        return metricType != null ? metricType.hashCode() : 0;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        return app.common.util.CommonUtilsKt.appendTwoStrings(app.common.util.CommonUtilsKt.newBuilderWithString("ProgressMetricListItem(metricType="), metricType, ")");
    }
}
