/*
 * Forwards a tap on an event row to the item-click listener held by the row's view holder, passing
 * along the event bound to that row; if the holder has no listener, the tap is ignored.
 */
package app.event.explore.adapter;

import android.view.View;

import app.schedule.ScheduleEvent;

public final class EventClickListener implements View.OnClickListener {
    public final EventExploreAdapter.EventViewHolder viewHolder;
    public final ScheduleEvent item;

    public EventClickListener(EventExploreAdapter.EventViewHolder eventViewHolder, ScheduleEvent scheduleEvent) {
        this.viewHolder = eventViewHolder;
        this.item = scheduleEvent;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read when the tap happens, not when this object is built, so a listener
        // set on the holder later is still used.
        EventExploreAdapter.OnItemClickListener listener = this.viewHolder.getListener();
        if (listener != null) {
            listener.onItemClick(this.item);
        }
    }
}
