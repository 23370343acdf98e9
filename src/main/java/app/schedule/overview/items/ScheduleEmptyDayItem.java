/*
 * List item with no data. Its view type 3 matches the key ScheduleAdapter gives
 * FlatButtonDelegate, and its id is always 0.
 */
package app.schedule.overview.items;

import app.core.list.ListItem;

public final class ScheduleEmptyDayItem implements ListItem {
    public final int viewType;

    public ScheduleEmptyDayItem() {
        this.viewType = 3;
    }

    @Override // app.core.list.ListItem
    public int getViewType() {
        return this.viewType;
    }

    @Override // app.core.list.ListItem
    public long getItemId() {
        return 0;
    }
}
