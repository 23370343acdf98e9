package app.card.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.card.history.query.HistoryCardPreferences;
import app.card.history.query.KcalBucket;
import app.units.Timestamp;

/**
 * The history card's buckets: the day option gives one bucket per day from the start through
 * today, empty days at zero; the four-week option gives one bucket per week, summing the days of
 * each week and spanning the week.
 */
public class HistoryCardBucketsTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void dayBucketsFillEveryDayAndWeekBucketsSumTheirDays() {
        HistoryCardPreferences preferences = new HistoryCardPreferences();
        Timestamp today = Timestamp.Companion.now().getStartOfDay();
        Timestamp sixDaysAgo = Timestamp.Companion.ofMillis(today.getMillis() - 6 * DAY);

        List<KcalBucket> days = preferences.new DayBucketMapper(sixDaysAgo)
                .call(Collections.singletonList(new KcalBucket(Timestamp.Companion.ofMillis(today.getMillis() - 2 * DAY), 300, null)));
        assertEquals(7, days.size());
        assertEquals(0, days.get(0).kcal);
        assertEquals(300, days.get(4).kcal);
        assertTrue(days.get(6).startDate.isSameDay(today));

        Timestamp threeWeeksBack = Timestamp.Companion.ofMillis(today.getStartOfWeek().getMillis() - 21 * DAY);
        List<KcalBucket> weeks = preferences.new WeekBucketMapper(threeWeeksBack)
                .call(Arrays.asList(new KcalBucket(today, 100, null), new KcalBucket(today, 50, null)));
        assertEquals(4, weeks.size());
        assertEquals(0, weeks.get(0).kcal);
        assertEquals(150, weeks.get(3).kcal);
        assertTrue(weeks.get(3).startDate.isSameDay(today.getStartOfWeek()));
        assertTrue(weeks.get(3).endDate.isSameDay(today.getEndOfWeek()));
    }
}
