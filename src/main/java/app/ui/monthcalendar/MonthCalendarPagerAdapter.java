package app.ui.monthcalendar;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Calendar;

import app.common.util.CommonUtilsKt;
import app.units.Timestamp;

/**
 * A pager of days (one page a day, subclasses make the page's fragment): 20000 pages with today at
 * position 10000, so position 10001 is tomorrow.
 */
public abstract class MonthCalendarPagerAdapter extends FragmentStateAdapter {

    public static final int TODAY_POSITION = 10000;

    public MonthCalendarPagerAdapter(Context context) {
        super((FragmentActivity) context);
    }

    @Override
    public int getItemCount() {
        return 2 * TODAY_POSITION;
    }

    /** The day shown at the page position, counted from today. */
    public Timestamp getDay(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, position - TODAY_POSITION);
        return CommonUtilsKt.getEventFromCalendar(calendar, "calendar", Timestamp.Companion);
    }

    /** The page position of a day. */
    public int positionForDay(Timestamp day) {
        return Timestamp.Companion.ofDaysFromToday(0).daysUntil(day) + TODAY_POSITION;
    }
}
