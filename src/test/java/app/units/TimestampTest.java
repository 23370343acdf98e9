/*
 * These tests pin the day arithmetic of Timestamp to a fixed zone and locale. One test counts days
 * across a short daylight-saving day, one checks day and Monday-to-Sunday week bounds, and one
 * converts between server seconds and milliseconds. The helper at builds each instant from local
 * calendar fields, so every expected value follows from the pinned zone.
 */
package app.units;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The day rules that the diary, the plans and the syncs rest on: days counted across a daylight
 * saving change, the bounds of a day and of a Monday-to-Sunday week, and server seconds.
 */
public class TimestampTest {
    private TimeZone zone;
    private Locale locale;

    @Before
    public void setUp() {
        // The current defaults are saved here so that tearDown can put them back and later tests
        // in the same JVM see the defaults they started with.
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Amsterdam"));
        // The US locale starts its weeks on Sunday, so the Monday expected by getMonday does not
        // come from the locale's first weekday.
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    private static Timestamp at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, including seconds and milliseconds, so the instant is
        // exactly the given minute; month is Calendar's 0-based constant.
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return Timestamp.Companion.ofMillis(calendar.getTimeInMillis());
    }

    @Test
    public void daysAreCountedByDateAcrossDaylightSaving() {
        // 30 March 2025 has 23 hours in Amsterdam.
        Timestamp saturdayLate = at(2025, Calendar.MARCH, 29, 23, 0);
        // Saturday 23:00 to Monday 01:00 across the short day is 25 real hours, which would give 1
        // if divided by 24, yet two dates are crossed.
        Timestamp mondayEarly = at(2025, Calendar.MARCH, 31, 1, 0);

        assertEquals(2, saturdayLate.daysUntil(mondayEarly));
        // daysUntil is signed by direction, while daysBetween gives the same count without sign.
        assertEquals(-2, mondayEarly.daysUntil(saturdayLate));
        assertEquals(2, mondayEarly.daysBetween(saturdayLate));
    }

    @Test
    public void dayAndWeekBounds() {
        Timestamp wednesday = at(2025, Calendar.JANUARY, 1, 15, 30);

        assertEquals(at(2025, Calendar.JANUARY, 1, 0, 0).getMillis(), wednesday.getStartOfDay().getMillis());
        // The end of day is 23:59:59.000, the minute from at plus 59 000 ms, with no trailing
        // milliseconds.
        assertEquals(at(2025, Calendar.JANUARY, 1, 23, 59).getMillis() + 59_000, wednesday.getEndOfDay().getMillis());
        // The Monday of a week that starts in the year before.
        assertEquals(at(2024, Calendar.DECEMBER, 30, 0, 0).getMillis(), wednesday.getMonday().getMillis());
        assertTrue(wednesday.isSameDay(at(2025, Calendar.JANUARY, 1, 0, 5)));
        // The same month and day in another year is not the same day.
        assertFalse(wednesday.isSameDay(at(2024, Calendar.JANUARY, 1, 15, 30)));
    }

    @Test
    public void serverSecondsAndMillisAreTheSameInstant() {
        Timestamp fromServer = Timestamp.Companion.ofSeconds(1_700_000_000L);

        assertEquals(1_700_000_000_000L, fromServer.getMillis());
        // The 999 ms part is dropped, not rounded up.
        assertEquals(1_700_000_000L, new Timestamp(1_700_000_000_999L, TimeUnit.MILLISECONDS).getSeconds());
        assertTrue(fromServer.isBefore(Timestamp.Companion.ofMillis(1_700_000_000_001L)));
    }
}
