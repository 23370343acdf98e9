/*
 * Row model carrying a message for a day together with that day's header. View type 2 makes
 * ScheduleAdapter bind it with EmptyDayDelegate, which shows the message.
 */
package app.schedule.overview.items;

import app.core.list.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleMessageItem implements ListItem {
    /**
     * Must be non-null here, unlike the header of ScheduleEventItem.
     */
    public final ScheduleHeaderItem header;
    public final String message;
    public final int viewType;

    public ScheduleMessageItem(ScheduleHeaderItem header, String message) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(message, "message");
        this.header = header;
        this.message = message;
        this.viewType = 2;
    }

    @Override // app.core.list.ListItem
    public long getItemId() {
        return 0;
    }

    @Override // app.core.list.ListItem
    public int getViewType() {
        return this.viewType;
    }
}
