/*
 * Schedule list adapter that gives BaseItemAdapter four row delegates keyed by view type: 0 for
 * headers, 1 for events, 2 for day messages and 3 for the flat button.
 */
package app.schedule.overview.adapter;

import android.util.SparseArray;

import app.core.list.BaseItemAdapter;
import app.core.list.ListItemDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleAdapter extends BaseItemAdapter {
    public SparseArray<ListItemDelegate> delegates = new SparseArray<>();

    /**
     * Both listeners are required: the event listener goes to event rows, and the other goes to
     * the flat-button row.
     */
    public ScheduleAdapter(ScheduleEventViewHolder.EventClickListener eventClickListener, FlatButtonDelegate.FlatButtonViewHolder.OnButtonClickListener onButtonClickListener) {
        Intrinsics.checkNotNullParameter(eventClickListener, "eventItemListener");
        Intrinsics.checkNotNullParameter(onButtonClickListener, "endItemListener");
        // Every schedule item type returns item id 0, so item ids cannot tell rows apart.
        setHasStableIds(false);
        this.delegates.put(0, new HeaderDelegate());
        this.delegates.put(1, new ScheduleEventDelegate(eventClickListener));
        this.delegates.put(2, new EmptyDayDelegate());
        this.delegates.put(3, new FlatButtonDelegate(onButtonClickListener));
    }

    @Override // app.core.list.BaseItemAdapter
    public SparseArray<ListItemDelegate> getDelegates() {
        return this.delegates;
    }
}
