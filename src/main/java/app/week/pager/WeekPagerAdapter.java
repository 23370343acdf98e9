/*
 * Pager adapter that creates one schedule day fragment per page. Each page gets the day the base
 * month-calendar adapter gives for its position, and all pages share one listener.
 */
package app.week.pager;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.monthcalendar.MonthCalendarPagerAdapter;
import app.units.Timestamp;

import o1.v.c.Intrinsics;

public final class WeekPagerAdapter extends MonthCalendarPagerAdapter {
    public final ScheduleDayFragment.ScheduleDayListener listener;

    public WeekPagerAdapter(Context context, ScheduleDayFragment.ScheduleDayListener listener) {
        super(context);
        Intrinsics.e(context, "context");
        Intrinsics.e(listener, "listener");
        this.listener = listener;
    }

    @Override
    public Fragment createFragment(int position) {
        ScheduleDayFragment.Companion companion = ScheduleDayFragment.Companion;
        Timestamp day = getDay(position);
        ScheduleDayFragment.ScheduleDayListener scheduleDayListener = this.listener;
        Intrinsics.e(day, "day");
        Intrinsics.e(scheduleDayListener, "listener");
        Bundle bundle = new Bundle();
        // The day travels in the arguments bundle under "extra_timestamp", while the listener is
        // set straight on the fragment's field rather than through the bundle.
        bundle.putSerializable("extra_timestamp", day);
        // Every call builds a fresh fragment, and no instance is reused across positions.
        ScheduleDayFragment scheduleDayFragment = new ScheduleDayFragment();
        scheduleDayFragment.setArguments(bundle);
        scheduleDayFragment.listener = scheduleDayListener;
        return scheduleDayFragment;
    }
}
