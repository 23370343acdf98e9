/*
 * Row model for one schedule event with view type 1, which ScheduleAdapter maps to
 * ScheduleEventDelegate.
 */
package app.schedule.overview.items;

import app.core.list.ListItem;
import app.schedule.ScheduleEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleEventItem implements ListItem {
    public final ScheduleEvent event;
    /**
     * May be null, unlike event, which is checked at construction.
     */
    public final ScheduleHeaderItem header;
    public final int viewType;

    public ScheduleEventItem(ScheduleHeaderItem header, ScheduleEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.header = header;
        this.event = event;
        this.viewType = 1;
    }

    @Override // app.core.list.ListItem
    public long getItemId() {
        // Returns 0 like every schedule item, so it gives no row identity.
        return 0;
    }

    @Override // app.core.list.ListItem
    public int getViewType() {
        return this.viewType;
    }
}
