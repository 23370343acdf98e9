/*
 * Click handler that moves the month calendar dialog's pager one page forward from whatever page
 * is current, animating the move.
 */
package app.ui.monthcalendar;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import app.res.ViewIds;
import app.units.Timestamp;

public final class NextPageClickListener implements View.OnClickListener {
    public final MonthCalendarDialogFragment calendar;

    public NextPageClickListener(MonthCalendarDialogFragment calendar, Timestamp day) {
        this.calendar = calendar;
    }

    @Override
    public void onClick(View view) {
        ViewPager2 viewPager = (ViewPager2) calendar._$_findCachedViewById(ViewIds.view_pager);
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }
}
