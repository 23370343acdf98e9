/*
 * Click callback bound to one schedule event row, which hands that row's ScheduleEventItem to the
 * holder's EventClickListener.
 */
package app.schedule.overview.adapter;

import android.view.View;

import app.schedule.overview.items.ScheduleEventItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventItemClickFunction extends Lambda<Unit> implements Function1<View, Unit> {
    public final ScheduleEventViewHolder holder;
    /**
     * Captured at creation, so a click reports the item this function was made with, even if the
     * holder is later bound to another item.
     */
    public final ScheduleEventItem item;

    public EventItemClickFunction(ScheduleEventViewHolder scheduleEventViewHolder, ScheduleEventItem scheduleEventItem) {
        super(1);
        this.holder = scheduleEventViewHolder;
        this.item = scheduleEventItem;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.holder.listener.onEventClicked(this.item);
        return Unit.INSTANCE;
    }
}
