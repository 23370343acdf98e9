/*
 * Provides rx mapping functions that turn a next activity order, received as an Integer, into a
 * new Activity ready to insert. SleepMapper fills steps, duration, calories and distance from a
 * DailySummary under source 517 with the stepsType name; ActivityMapper builds a zero-step,
 * zero-distance activity of the given minutes under source 145 with the sleepType name. Both read
 * the enclosing factory's fields, which must be set first, and give each activity a random UUID
 * and a zero average speed.
 */
package app.sleep.service;

import activity.db.ActivityDatabaseQuery;
import activity.plan.Activity;
import activity.weight.ExerciseUnit;
import activity.weight.WeightedActivity;
import app.device.profile.DeviceProfile;
import app.sleep.model.DailySummary;
import app.units.Distance;
import app.units.DistanceUnit;
import app.units.Speed;
import app.units.SpeedUnit;
import app.units.Timestamp;
import app.units2.Duration;
import app.units2.DistanceConverter;
import app.userprofile.UserProfileManager;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class SummaryFactory {
  /**
   * Type names stored on the activities the two mappers create.
   */
  public String sleepType = "sleep";
  public String stepsType = "steps";

  public DistanceConverter unitConverter;
  public UserProfileManager userSettings;
  public ActivityDatabaseQuery apiClient;
  public DistanceUnit distanceUnit;
  public DeviceProfile.Model externalOriginProvider;
  public SpeedUnit dayRange;

  public class SleepMapper implements rx.functions.Func1 {
    public final DailySummary summary;

    public SleepMapper(DailySummary summary) {
      this.summary = summary;
    }

    @Override public Object call(Object o) {
      Integer id = (Integer) o;
      Integer userId = userSettings.getActiveUserId();
      Timestamp timestamp = summary.date;
      int steps = summary.totalSteps;
      final Duration duration = new Duration(summary.durationMinutes * 60, TimeUnit.SECONDS);
      // The activity counts as completed once its day has started, so today and past days are
      // marked done and future days are not.
      boolean completed = timestamp.getStartOfDay().isBefore(Timestamp.Companion.now());
      final int kcal = summary.calories;
      final Speed avgSpeed = new Speed(0f, dayRange);
      float distanceInKm = summary.distanceKm;
      // Miles are converted from kilometres; for any other unit the kilometre value is kept and
      // tagged with that unit.
      float value = distanceUnit == DistanceUnit.MILES ? unitConverter.kmToMiles(distanceInKm) : distanceInKm;
      final Distance distance = new Distance(value, distanceUnit);
      return new Activity(null, null, 517L, userId, 0, steps,
          duration, completed, kcal, avgSpeed, distance, null, null, null, null, null, id,
          timestamp, Timestamp.Companion.now(),
          new ArrayList<WeightedActivity>(), ExerciseUnit.REPS, null, null, stepsType, externalOriginProvider.getExternalOrigin(), false,
          UUID.randomUUID().toString(), null, null, true, false);
    }
  }

  /**
   * Builds a new sleep activity for the given day and number of minutes,
   * using the received value as the activity order.
   */
  public class ActivityMapper implements rx.functions.Func1 {
    public int minutes;
    public Timestamp day;

    public ActivityMapper(int minutesSleep, Timestamp day) {
      this.minutes = minutesSleep;
      this.day = day;
    }

    @Override public Object call(Object o) {
      // The incoming value is the order from getNextActivityOrder, placed into the Activity as is.
      final Integer nextOrder = (Integer) o;
      final Integer userId = userSettings.getActiveUserId();
      // Minutes become the duration; steps, calories and distance stay zero for these activities.
      final Duration duration = new Duration(minutes, TimeUnit.MINUTES);
      final boolean completed = day.getStartOfDay().isBefore(Timestamp.Companion.now());
      final Speed avgSpeed = new Speed(0f, dayRange);
      final Distance distance = new Distance(0f, distanceUnit);
      return new Activity(null, null, 145L, userId,
          0,
          0,
          duration, completed, 0, avgSpeed, distance, null, null, null, null, null, nextOrder, day,
          Timestamp.Companion.now(), new ArrayList<WeightedActivity>(), ExerciseUnit.REPS,
          null, null, sleepType, externalOriginProvider.getExternalOrigin(), false,
          UUID.randomUUID().toString(), null, null, true, false);
    }
  }
}
