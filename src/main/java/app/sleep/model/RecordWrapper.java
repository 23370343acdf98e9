package app.sleep.model;

import app.syvevio.SyveVio;
import app.syvevio.SyveVioFactory;

/**
 * Turns a tracker's detailed sleep records into the night's sleep metric.
 */
public class RecordWrapper {

  public SyveVioFactory dataSource;

  /**
   * The night's sleep in hours: sleep after 6 pm on this date plus sleep before 6 pm on the next
   * day when its record is there.
   */
  public SyveVio create(SleepSummary day, SleepSummary nextDay) {
    int minutes = day.sleepFrom6Pm + (nextDay != null ? nextDay.sleepTill6Pm : 0);
    return dataSource.generateBlocking("hours_sleep", minutes / 60f, day.date);
  }
}
