/*
 * Holds one night's sleep minutes split into two totals, with the date they belong to;
 * SleepSummaryParser builds it and RecordWrapper adds the next day's morning minutes to this day's
 * evening ones.
 */
package app.sleep.model;

import androidx.annotation.NonNull;

import app.units.Timestamp;

import java.util.Locale;

@SuppressWarnings("WeakerAccess") public class SleepSummary implements Comparable {

  public Timestamp date;

  public final int sleepTill6Pm;
  
  public final int sleepFrom6Pm;

  public SleepSummary(Timestamp date, int sleepTill6Pm, int sleepFrom6Pm) {
    this.date = date;
    this.sleepTill6Pm = sleepTill6Pm;
    this.sleepFrom6Pm = sleepFrom6Pm;

    // The check runs after the fields are set, so a null or non-positive date ends construction
    // with an exception instead of returning an object.
    if (date == null || date.getMillis() <= 0) throw new IllegalArgumentException("Invalid timestamp");
  }

  @Override public int compareTo(@NonNull Object o) {
    SleepSummary other = (SleepSummary) o;
    final boolean isHigherTimestamp = this.date.getMillis() > other.date.getMillis();
    return isHigherTimestamp ? 1 : -1;
  }

  @Override public String toString() {
    return String.format(Locale.ENGLISH, "Date: %s | SleepTill6PM: %d | SleepFrom6PM: %d",
        date.getDate().toString(), sleepTill6Pm, sleepFrom6Pm);
  }
}
