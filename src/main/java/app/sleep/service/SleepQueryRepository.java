/*
 * Syncs a day's sleep minutes and step summaries into the local activity table. A lookup fetches
 * the newest matching activity for the day, then a SyncTask decides from that row whether to build
 * and insert a new activity, update the stored one, or emit 0 and do nothing. The mapper,
 * repository, database, origin provider and unit fields must be set before any query runs.
 */
package app.sleep.service;

import activity.db.ActivityColumns;
import activity.db.ActivityDatabaseQuery;
import activity.db.ActivityRepository;
import activity.plan.Activity;
import app.common.util.CommonUtilsKt;
import app.database.query.SqlBuilder;
import app.device.profile.DeviceProfile;
import app.sleep.model.DailySummary;
import app.units.Distance;
import app.units.DistanceUnit;
import app.units.Timestamp;
import app.units2.Duration;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SleepQueryRepository {

  public SummaryFactory activityMapper;
  public ActivityRepository sleepRepo;
  public ActivityDatabaseQuery database;
  public DeviceProfile.Model originProvider;
  public DistanceUnit distanceUnit;

  /**
   * The steps argument is used as the sleep minutes. A non-positive count skips the database and
   * yields a Single of 0; otherwise the day is looked up under source 145, the same source id
   * ActivityMapper gives the activities it creates, so a later call finds and updates them.
   */
  public final rx.Single<Integer> loadSleepSummary(int steps, Timestamp day, Integer type) {
    rx.Single<Integer> result = rx.internal.util.ScalarSynchronousSingle.create(0);
    if (steps > 0) {
      int minutesSleep = steps;
      result = querySleepDay(145L, day, type)
        .flatMap(new StepSyncTask(minutesSleep, day));
    }
    return result;
  }

  public final rx.Single<Activity> querySleepDay(long sourceId, Timestamp day, Integer type) {
    final String externalOrigin = originProvider.getExternalOrigin().getTechnicalName();
    // Unboxing the type means a null type fails here with a NullPointerException before any query
    // is built.
    final int activityType = type;
    final long start = day.getStartOfDay().getMillis();
    final long end = day.getEndOfDay().getMillis();
    final SqlBuilder builder = CommonUtilsKt.createDefaultBuilder();
    builder.appendColumns("FROM", ActivityColumns.TABLE_NAME);
    CommonUtilsKt.configureWithLong(builder, "WHERE", ActivityColumns.SOURCE_ID, sourceId);
    builder.appendCondition("AND", ActivityColumns.TIMESTAMP);
    builder.whereGreaterOrEqual(start);
    builder.appendCondition("AND", ActivityColumns.TIMESTAMP);
    builder.whereLessOrEqual(end);
    builder.appendCondition("AND", ActivityColumns.DELETED);
    builder.whereEquals(0);
    // Both sides are lower-cased, with Locale.ROOT on the Java side, so the origin match ignores
    // case regardless of the device language.
    builder.appendCondition("AND", "LOWER(" + ActivityColumns.EXTERNAL_ORIGIN + ')');
    builder.whereEquals(externalOrigin.toLowerCase(Locale.ROOT));
    CommonUtilsKt.configureWithInt(builder, "AND", ActivityColumns.ACTIVITY_TYPE, activityType);
    // Newest row first by id and a limit of one, so only the latest matching activity of the day
    // is returned, with timestamps counted inclusively from start to end of day.
    builder.appendColumns("ORDER BY", CommonUtilsKt.appendTwoStrings(new StringBuilder(), ActivityColumns.ID, " DESC"));
    builder.limit(1);
    return database.selectFirstActivity(builder.build());
  }

  public abstract class SyncTask implements rx.functions.Func1 {
    // enclosing repository, reached from SyncResultMapper
    final SleepQueryRepository outer = SleepQueryRepository.this;

    @Override public Object call(Object o) {
      final Activity existing = (Activity) o;
      final boolean initial = existing == null;
      rx.Single result;
      // No stored row means a new activity: fetchRecord supplies it with the next order and
      // SyncResultMapper inserts it through sleepRepo.
      if (initial) {
        result = fetchRecord()
          .flatMap(new SyncResultMapper(this));

      } else if (needsUpdate(existing)){
        final Activity updated = applyUpdate(existing);

        result = sleepRepo.updateActivity(updated);

      } else {
        result = rx.internal.util.ScalarSynchronousSingle.create(0);
      }
      return result;
    }

    public abstract boolean needsUpdate(Activity existing);

    public abstract Activity applyUpdate(Activity existing);

    public abstract rx.Single<Activity> fetchRecord();
  }

  public class StepSyncTask extends SyncTask {
    public final int minutes;
    public final Timestamp day;

    public StepSyncTask(int minutesSleep, Timestamp day) {
      this.minutes = minutesSleep;
      this.day = day;
    }

    @Override public rx.Single<Activity> fetchRecord() {
      return activityMapper.apiClient.getNextActivityOrder((long) activityMapper.userSettings.getActiveUserId(), day)
          .map(activityMapper.new ActivityMapper(minutes, day));
    }

    /**
     * Only a longer duration triggers an update: 420 stored minutes and 450 new ones give 27000 >
     * 25200 seconds, while equal or fewer minutes leave the row alone.
     */
    @Override public boolean needsUpdate(Activity existing) {
      final Duration duration = existing.duration;
      final Duration updated = new Duration(minutes, TimeUnit.MINUTES);
      return updated.totalSeconds() > duration.totalSeconds();
    }

    @Override public Activity applyUpdate(Activity existing) {
      existing.updateDuration(new Duration(minutes, TimeUnit.MINUTES));
      return existing;
    }
  }

  public class SleepSyncTask extends SyncTask {
    public DailySummary summary;

    public SleepSyncTask(DailySummary summary) {
      this.summary = summary;

    }

    @Override public rx.Single<Activity> fetchRecord() {
      return activityMapper.apiClient.getNextActivityOrder((long) activityMapper.userSettings.getActiveUserId(), summary.date)
          .map(activityMapper.new SleepMapper(summary));
    }

    /**
     * The stored row is rewritten only when the device reports more steps than it holds.
     */
    @Override public boolean needsUpdate(Activity existing) {
      final int steps = summary.totalSteps;
      final int existingSteps = existing.steps;
      return steps > existingSteps;
    }

    @Override public Activity applyUpdate(Activity existing) {
      // Kilometres are converted when miles are the chosen unit, as on insert.
      final Distance distance = new Distance(distanceUnit == DistanceUnit.MILES ? activityMapper.unitConverter.kmToMiles(summary.distanceKm) : summary.distanceKm, distanceUnit);
      final Duration duration = new Duration(summary.durationMinutes * 60, TimeUnit.SECONDS);
      existing.setSteps(summary.totalSteps);
      existing.updateDistance(distance);
      existing.updateDuration(duration);
      existing.kcal = summary.calories;
      // The same object is changed in place and returned for updateActivity to save.
      existing.markModified();
      return existing;
    }
  }
}
