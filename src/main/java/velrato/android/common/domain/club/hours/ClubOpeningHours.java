/*
 * Groups a club's opening periods by day into TimeSlot objects and turns today's slot into a
 * one-line status text. The constructor merges periods for the same day into one slot's ranges.
 * getTodayOpeningHours maps today's weekday to the dayIndex numbering, finds that slot and
 * compares the current time with each range in order. The result is formatted by formatTime with
 * strings from the application's resources.
 */
package velrato.android.common.domain.club.hours;

import android.content.res.Resources;
import android.text.format.DateFormat;

import app.base2.BaseApplication;
import app.schedule.timeslot.TimeSlot;

import velrato.android.common.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel;

import res.StringResources;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ClubOpeningHours {
    public List<TimeSlot> periods = new ArrayList<>();
    public Resources resources = BaseApplication.instance.getResources();

    /**
     * A null list leaves periods empty. Only neighbouring periods are merged, so the input must be
     * sorted by day: days 1,1,2,1 give three slots, and the last day-1 period gets a slot of its
     * own.
     */
    public ClubOpeningHours(List<ClubOpeningPeriodJsonModel> periods) {
        if (periods == null) {
            return;
        }
        for (int i = 0; i < periods.size(); i++) {
            ClubOpeningPeriodJsonModel period = periods.get(i);
            int day = period.day;
            String start = period.start;
            String end = period.end;

            if (i == 0) {
                this.periods.add(new TimeSlot(day, start, end));
            } else {
                TimeSlot last = this.periods.get(this.periods.size() - 1);
                boolean isLastPeriodTheSameDay = day == last.dayIndex;

                if (isLastPeriodTheSameDay) {
                    last.ranges.add(last.new TimeRange(start, end));
                } else {
                    this.periods.add(new TimeSlot(day, start, end));
                }
            }
        }
    }

    /**
     * Puts txt before the time of cal, in 24-hour or 12-hour form following the device setting,
     * with English digits. For 13:05 it gives "txt 13:05" or "txt 01:05 PM".
     */
    public final String formatTime(String txt, Calendar cal) {
        // i.e. 12:30 PM , opens at 
        if (DateFormat.is24HourFormat(BaseApplication.instance)) {
            return String.format(Locale.ENGLISH, "%s %02d:%02d", txt, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
        } else {
            // 12-hour format
            int result = cal.get(Calendar.HOUR);
            // Calendar.HOUR is 0 at noon and midnight, and 12-hour clocks show that as 12.
            if (result == 0) {
                result = 12;
            }
            return String.format(Locale.ENGLISH, "%s %02d:%02d %s", txt, result, cal.get(Calendar.MINUTE), cal.get(Calendar.AM_PM) == Calendar.PM ? "PM" : "AM");
        }
    }

    public String getTodayOpeningHours() {
        if (periods.isEmpty()) {
            return "";
        }

        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_WEEK);

        // Associate calendar day names with API numbers
        if (day == Calendar.SUNDAY) {
            // Calendar counts Sunday as 1. Sunday becomes 7 and every other day moves down by one,
            // so Monday (2) becomes 1.
            day = 7;
        } else {
            day--;
        }

        TimeSlot todaysOpeningHours = null;

        // The first slot with a matching day wins, and any later slot for the same day is ignored.
        for (int i = 0; i < periods.size(); i++) {
            if (periods.get(i).dayIndex == day) {
                todaysOpeningHours = periods.get(i);
                break;
            }
        }

        if (todaysOpeningHours == null) {
            // Closed today
            return resources.getString(StringResources.closed);
        }

        if (todaysOpeningHours.isAllDay()) {
            return resources.getString(StringResources.clubinfo_today_opening_hours_24h);
        }

        Calendar now = Calendar.getInstance();

        // Ranges are checked in list order, so they must be in ascending time. The first range
        // that has not started gives "open at", and the first range still running gives "open
        // till".
        for (int j = 0; j < todaysOpeningHours.ranges.size(); j++) {
            TimeSlot.TimeRange currentRange = todaysOpeningHours.ranges.get(j);
            Calendar openingTime = currentRange.start;
            Calendar closingTime = currentRange.end;

            if (now.before(openingTime)) {
                return formatTime(resources.getString(StringResources.open_at), openingTime);
            } else if (now.before(closingTime)) {
                String timeTillClosed = formatTime(resources.getString(StringResources.open_till), closingTime);
                // A range ending at midnight formats as 00:00 in 24-hour form and is shown as
                // 24:00 instead. The 12-hour form shows 12:00 AM, which is left as it is.
                if (timeTillClosed.contains("00:00")) {
                    timeTillClosed = timeTillClosed.replace("00:00", "24:00");
                }
                return timeTillClosed;
            }
        }

        // Reached only when now is past every range; the end of the last range is reported as the
        // closing time.
        Calendar closingTime = todaysOpeningHours.ranges.get(todaysOpeningHours.ranges.size() - 1).end;

        return formatTime(resources.getString(StringResources.closed_since), closingTime);
    }
}
