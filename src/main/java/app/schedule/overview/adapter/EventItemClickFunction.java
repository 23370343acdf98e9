package app.schedule.overview.adapter;

import android.view.View;

import app.schedule.overview.items.ScheduleEventItem;
import o1.o;
import o1.v.b.l;
import o1.v.c.i;
import o1.v.c.j;

/**
 * Click callback for an event row, sending the bound item to the holder's listener.
 */
public final class EventItemClickFunction extends j implements l<View, o> {
    public final ScheduleEventViewHolder holder;
    public final ScheduleEventItem item;

    public EventItemClickFunction(ScheduleEventViewHolder scheduleEventViewHolder, ScheduleEventItem scheduleEventItem) {
        super(1);
        this.holder = scheduleEventViewHolder;
        this.item = scheduleEventItem;
    }

    @Override
    public o invoke(View view) {
        i.e(view, "it");
        this.holder.listener.onEventClicked(this.item);
        return o.a;
    }
}
