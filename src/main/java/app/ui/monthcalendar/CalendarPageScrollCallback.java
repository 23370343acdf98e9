/*
 * Page callback for the month calendar dialog's pager. On each selected page it looks up that
 * page's day in the dialog's adapter and updates the dialog's title and navigation buttons. While
 * scrolling, it stops a drag toward a side whose navigation button is hidden. Input is turned off,
 * the pager snaps back to its current page, and input is turned back on after 200 ms.
 */
package app.ui.monthcalendar;

import android.view.View;
import android.widget.ImageView;
import androidx.viewpager2.widget.ViewPager2;
import app.datepicker.pager.DatePagerAdapter;
import app.res.ViewIds;
import app.units.Timestamp;

/**
 * Updates the title and navigation buttons when the page displayed in the [ViewPager2] changes
 */
public final class CalendarPageScrollCallback extends ViewPager2.OnPageChangeCallback {
    public final MonthCalendarDialogFragment calendar;

    public CalendarPageScrollCallback(MonthCalendarDialogFragment calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scrolling towards a hidden navigation button disables user input and keeps the current page
        int currentItem = ((ViewPager2) calendar._$_findCachedViewById(ViewIds.view_pager)).getCurrentItem();
        ImageView previousButton = (ImageView) calendar._$_findCachedViewById(ViewIds.previous_button);
        // Backward drags show up as position, the leftmost visible page, being below the current
        // item; forward drags as position at or past the current item with a nonzero offset, e.g.
        // current 5, position 5, offset 0.3 means page 6 is coming in.
        boolean scrollingSkippedTooManyWeeks = previousButton.getVisibility() != View.VISIBLE && position < currentItem;
        ImageView nextButton = (ImageView) calendar._$_findCachedViewById(ViewIds.next_button);
        boolean scrollingSkippedTooManyWeeksForward = nextButton.getVisibility() != View.VISIBLE && position >= currentItem && positionOffset > 0f;
        if (scrollingSkippedTooManyWeeks || scrollingSkippedTooManyWeeksForward) {
            ViewPager2 viewPager = (ViewPager2) calendar._$_findCachedViewById(ViewIds.view_pager);
            viewPager.setUserInputEnabled(false);
            // Setting the current page again without smooth scrolling cancels the partial drag.
            viewPager.setCurrentItem(viewPager.getCurrentItem(), false);
            // user input is enabled again after a short delay
            viewPager.postDelayed(() -> {
                ViewPager2 pager = (ViewPager2) calendar._$_findCachedViewById(ViewIds.view_pager);
                // The pager may be gone when this runs, so a null lookup is skipped.
                if (pager != null && !pager.isUserInputEnabled()) {
                    pager.setUserInputEnabled(true);
                }
            }, 200L);
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        DatePagerAdapter adapter = calendar.adapter;
        Timestamp day = adapter.getTimestampForPosition(position);
        calendar.updateTitle(day);
        calendar.updateNavigationButtons(day);
    }
}
