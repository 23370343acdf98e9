/*
 * Forwards a tapped schedule event to the ScheduleActivity's presenter through
 * onScheduleEventClicked.
 */
package app.schedule.overview.adapter;

import app.schedule.overview.items.ScheduleEventItem;
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleEventClickAdapter implements ScheduleEventViewHolder.EventClickListener {
    public final ScheduleActivity activity;

    public ScheduleEventClickAdapter(ScheduleActivity scheduleActivity) {
        this.activity = scheduleActivity;
    }

    @Override // app.schedule.overview.adapter.ScheduleEventViewHolder.EventClickListener
    public void onEventClicked(ScheduleEventItem scheduleEventItem) {
        Intrinsics.checkNotNullParameter(scheduleEventItem, "item");
        // The presenter is fetched from the activity at click time, not cached, so the click goes
        // to whichever presenter the activity holds then.
        this.activity.getPresenter().onScheduleEventClicked(scheduleEventItem);
    }
}
