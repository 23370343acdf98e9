/*
 * Fragment adapter for a day pager that maps each position to a day relative to today. Position
 * 10000 stands for today and there are 20000 pages, so the user can page about 10000 days either
 * way.
 */
package app.ui.monthcalendar;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import app.calendar.daypage.DayPageFragment;
import app.common.util.CommonUtilsKt;
import app.units.Timestamp;
import java.util.Calendar;

public class CalendarDayPagerAdapter extends FragmentStateAdapter {

    public final int centerOffset;

    public CalendarDayPagerAdapter(Context context) {
        super((FragmentActivity) context);
        centerOffset = 10000;
    }

    @Override
    public int getItemCount() {
        return 20000;
    }

    @Override
    public Fragment createFragment(int position) {
        return DayPageFragment.newInstance(dayForPosition(position));
    }

    /**
     * Translates the [position] in the view pager to a [Timestamp]
     */
    public Timestamp dayForPosition(int position) {
        // E.g. position 10003 gives 3, the day three days after today; position 9999 gives
        // yesterday. The result depends on the date at the time of the call.
        int daysApart = position - centerOffset;
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, daysApart);

        return CommonUtilsKt.getEventFromCalendar(cal, "calendar", Timestamp.Companion);
    }

    /**
     * Translates a [Timestamp] to the position in the view pager
     */
    public int positionForDay(Timestamp day) {
        // Inverse of dayForPosition: the day count from today to day is shifted by the same center
        // offset, so today maps to 10000.
        int daysApart = Timestamp.Companion.ofDaysFromToday(0).daysUntil(day);
        return daysApart + centerOffset;
    }
}
