/*
 * Forwards a tapped schedule event item to the day fragment's listener through onFilterChanged.
 */
package app.week.pager;

import app.schedule.overview.adapter.ScheduleEventViewHolder;
import app.schedule.overview.items.ScheduleEventItem;

import o1.v.c.Intrinsics;

public final class DayItemClickListener implements ScheduleEventViewHolder.EventClickListener {

    public final ScheduleDayFragment fragment;

    public DayItemClickListener(ScheduleDayFragment scheduleDayFragment) {
        this.fragment = scheduleDayFragment;
    }

    @Override
    public void onEventClicked(ScheduleEventItem item) {
        Intrinsics.e(item, "item");
        ScheduleDayFragment.ScheduleDayListener scheduleDayListener = this.fragment.listener;
        // An unset listener on the fragment ends in an exception instead of the tap being ignored.
        if (scheduleDayListener != null) {
            scheduleDayListener.onFilterChanged(item);
        } else {
            Intrinsics.m("listener");
            throw null;
        }
    }
}
