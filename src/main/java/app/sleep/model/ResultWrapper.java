package app.sleep.model;

import app.syvevio.SyveVio;
import app.syvevio.SyveVioFactory;

/**
 * Turns a tracker's day summaries into body metrics (the sync service saves them).
 */
public final class ResultWrapper {

  public SyveVioFactory dataSource;

  /**
   * The day's metric of the given type: steps, steps_distance (km), steps_kcal or hours_active.
   */
  public SyveVio forActivityForDay(DailySummary day, String type) {
    float value;
    switch (type) {
      case "steps":
        value = day.totalSteps;
        break;
      case "steps_distance":
        value = day.distanceKm;
        break;
      case "steps_kcal":
        value = day.calories;
        break;
      case "hours_active":
        value = day.durationMinutes / 60f;
        break;
      default:
        throw new IllegalArgumentException("No day metric of type " + type);
    }
    return dataSource.generateBlocking(type, value, day.date);
  }

  /**
   * The night's sleep in hours: this day's evening minutes plus the next day's morning minutes
   * when the next day's summary is there.
   */
  public SyveVio forActivityForDay(DailySummary day, DailySummary nextDay, String type) {
    int minutes = day.sleepMinutesPm + (nextDay != null ? nextDay.sleepMinutesAm : 0);
    return dataSource.generateBlocking(type, minutes / 60f, day.date);
  }
}
