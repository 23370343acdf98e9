/*
 * Day-header row model holding a display title and the start timestamp of the day. Its view type
 * is the literal 0, which ScheduleAdapter maps to HeaderDelegate.
 */
package app.schedule.overview.items;

import app.core.list.ListItem;
import app.units.Timestamp;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleHeaderItem implements ListItem {
    /**
     * Kept alongside the title but not read by HeaderDelegate, which shows only the title.
     */
    public final Timestamp startOfDay;
    public final String title;

    public ScheduleHeaderItem(String title, Timestamp startOfDayTimestamp) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(startOfDayTimestamp, "startOfDayTimestamp");
        this.title = title;
        this.startOfDay = startOfDayTimestamp;
    }

    @Override // app.core.list.ListItem
    public long getItemId() {
        return 0;
    }

    @Override // app.core.list.ListItem
    public int getViewType() {
        return 0;
    }
}
