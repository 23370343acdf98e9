package app.card.history.query;

import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;
import app.units.Timestamp;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistoryCardPreferences {
    /**
     * The ids are what is persisted, so changing them changes how saved choices are read.
     */
    public enum HistoryOption {
        OPTION_7_DAYS(0),
        OPTION_4_WEEKS(1);

        public int mId;

        HistoryOption(int id) {
            mId = id;
        }

        public int getId() {
            return mId;
        }
    }

    public KcalHistoryQuery historyQuery;

    public void saveOption(HistoryOption option) {
        CommonUtilsKt.putIntPreference(BaseApplication.appPrefs.prefs, "history_card_option", option.getId());
    }

    /**
     * Class that adds empty entries into the query results to fill the historybar
     */
    public class DayBucketMapper implements Func1<List<KcalBucket>, List<KcalBucket>> {

        /**
         * Iteration starts at this day and runs through the end of today.
         */
        public Timestamp startDate;

        public DayBucketMapper(Timestamp startDate) {
            this.startDate = startDate;
        }

        @Override
        public List<KcalBucket> call(List<KcalBucket> dayBuckets) {
            List<KcalBucket> buckets = new ArrayList<>();

            // create buckets for whole period even if no activity available for that day
            Calendar day = startDate.toCalendar();
            //While the day is not in the future, continue
            while (!Timestamp.Companion.ofMillis(day.getTimeInMillis()).isAfter(Timestamp.Companion.now().getEndOfDay())) {
                Timestamp thisDay = Timestamp.Companion.ofMillis(day.getTimeInMillis());
                boolean wasFound = false;
                for (KcalBucket dayBucket : dayBuckets) {
                    if (dayBucket.startDate.isSameDay(thisDay)) {
                        buckets.add(dayBucket);
                        wasFound = true;
                        break;
                    }
                }
                if (!wasFound) {
                    KcalBucket emptyBucket = new KcalBucket(thisDay, 0, null); //TODO should we also include an enddate here ?
                    buckets.add(emptyBucket);
                }

                day.add(Calendar.DAY_OF_YEAR, 1);
            }

            return buckets;
        }
    }

    /**
     * Class that adds empty entries into the query results to fill the historybar
     */
    public class WeekBucketMapper implements Func1<List<KcalBucket>, List<KcalBucket>> {

        /**
         * Stepping is by whole weeks from the start of this date's week, so a mid-week start
         * still covers each week once.
         */
        public Timestamp startDate;

        public WeekBucketMapper(Timestamp startDate) {
            this.startDate = startDate;
        }

        @Override
        public List<KcalBucket> call(List<KcalBucket> dayBuckets) {
            List<KcalBucket> weekBuckets = new ArrayList<>();

            // create buckets for whole period even if no activity available for that week
            Calendar day = startDate.getStartOfWeek().toCalendar();
            //While the day is not in the future, continue
            while (!Timestamp.Companion.ofMillis(day.getTimeInMillis()).isAfter(Timestamp.Companion.now().getEndOfDay())) {
                Timestamp thisDay = Timestamp.Companion.ofMillis(day.getTimeInMillis());
                boolean wasFound = false;
                for (KcalBucket dayBucket : dayBuckets) {
                    if (dayBucket.startDate.isSameWeek(thisDay)) {
                        if (!wasFound) {
                            //this week bucket has not been added yet
                            //Add new bucket in totalBuckets
                            dayBucket.startDate = dayBucket.startDate.getStartOfWeek();
                            dayBucket.endDate = dayBucket.startDate.getEndOfWeek();
                            weekBuckets.add(dayBucket);
                            wasFound = true;
                        } else {
                            //bucket for this week already exists add kcal
                            KcalBucket currentWeek = weekBuckets.get(weekBuckets.size() - 1);
                            currentWeek.kcal = currentWeek.kcal + dayBucket.kcal;
                            weekBuckets.set(weekBuckets.size() - 1, currentWeek);
                        }
                    }
                }
                if (!wasFound) {
                    KcalBucket emptyBucket = new KcalBucket(thisDay.getStartOfWeek(), 0, thisDay.getEndOfWeek());
                    weekBuckets.add(emptyBucket);
                }

                // Adds one week per pass; for example a start 27 days ago yields 4 or 5 week
                // buckets, depending on where the week boundaries fall.
                day.add(Calendar.WEEK_OF_YEAR, 1);
            }

            return weekBuckets;
        }
    }

}
