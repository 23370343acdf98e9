/*
 * Reports each newly selected page of the calendar day pager to the pager's page listener as a
 * day, using the pager adapter's position-to-day mapping; nothing happens when no listener is set.
 */
package app.ui.monthcalendar;

import androidx.viewpager2.widget.ViewPager2;
import app.units.Timestamp;
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarDayPager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DayPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final CalendarDayPager pager;

    public DayPageChangeCallback(CalendarDayPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        Function1<Timestamp, Unit> pageListener = pager.getPageListener();
        if (pageListener != null) {
            CalendarDayPagerAdapter adapter = pager.adapter;
            pageListener.invoke(adapter.dayForPosition(position));
        }
    }
}
