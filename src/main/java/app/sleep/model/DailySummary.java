/*
 * Holds one day's step, distance, calorie, duration and sleep totals copied from a
 * ZallaFenSampleBuilder, and derives a Timestamp from its year, month and day in the constructor.
 * Summaries sort by that timestamp, and ResultWrapper and the sync tasks read the public fields to
 * build metrics and activities.
 */
package app.sleep.model;

import androidx.annotation.NonNull;

import app.common.util.CommonUtilsKt;
import app.units.Timestamp;

import java.util.Calendar;

@SuppressWarnings("WeakerAccess")
public class DailySummary implements Comparable {

  public Timestamp date;

  public int totalSteps;

  public int runningSteps;

  public int calories;

  public float distanceKm;

  public int durationMinutes;

  public int sleepMinutesAm;

  /**
   * Evening sleep of this day; ResultWrapper adds the next day's morning minutes to it to get the
   * night's total.
   */
  public int sleepMinutesPm;

  public int year, month, day;

  public byte daysAgo;

  public DailySummary(ZallaFenSampleBuilder builder) {
    this.daysAgo = builder.daysAgo;
    this.year = builder.year;
    this.month = builder.month;
    this.day = builder.day;
    this.totalSteps = builder.totalSteps;
    this.runningSteps = builder.runningSteps;
    this.calories = builder.calories;
    this.distanceKm = builder.distanceKm;
    this.durationMinutes = builder.durationMinutes;
    this.sleepMinutesAm = builder.sleepMinutesAm;
    this.sleepMinutesPm = builder.sleepMinutesPm;

    // calculate epochMillis for this day's summary
    final Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.DATE, day);
    // The month is passed straight to Calendar.MONTH, so it must be zero-based: 0 is January and
    // 11 is December.
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.YEAR, year);
    // The timestamp is computed once here, so changing year, month or day afterwards leaves date
    // unchanged.
    date = Timestamp.Companion.ofMillis(calendar.getTimeInMillis());
  }

  @Override public int compareTo(@NonNull Object o) {
    DailySummary other = (DailySummary) o;
    // Sorting puts later dates after earlier ones.
    final boolean isHigherTimestamp = this.date.getMillis() > other.date.getMillis();
    return isHigherTimestamp ? 1 : -1;
  }

  @Override public String toString() {
    final StringBuilder builder = CommonUtilsKt.newBuilderWithString("Date: ").append(day)
        .append("-")
        .append(month)
        .append("-")
        .append(year)
        .append(" | TotalStep: ")
        .append(totalSteps)
        .append(" | RunningSteps: ")
        .append(runningSteps)
        .append(" | Calories: ")
        .append(calories)
        .append(" | DistanceInKM: ")
        .append(distanceKm)
        .append(" | DurationInMinutes: ")
        .append(durationMinutes)
        .append(" | SleepMinutesAM: ")
        .append(sleepMinutesAm)
        .append(" | SleepMinutesPM: ")
        .append(sleepMinutesPm)
        .append(" | DaysAgo: ")
        .append(daysAgo);
    return builder.toString();
  }
}
