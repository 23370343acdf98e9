/*
 * Turns one bucketed Google Fit read into app activities during a sync, as the flatMap step that
 * runs after the day's earlier Fit activities are marked deleted. Each bucket yields at most one
 * Activity: its activity-summary point picks the definition and duration, and its distance, step
 * and calorie points fill in the rest. Results with implausible values are dropped. Steps from
 * buckets whose summary id is 0, 3 or 4 are added to the first walking activity, and every bucket
 * is logged as breadcrumbs. The list is returned in a Single, renumbered from the repository's
 * next order when the first activity has a planned time.
 */
package app.fit.signin;

import activity.db.ActivityRepository;
import activity.plan.Activity;
import activity.plan.HealthSource;
import activity.weight.ExerciseUnit;
import activity.weight.WeightedActivity;
import app.account.data.CursorUtils;
import app.activitydefinition.sync.SupportedLocales;
import app.fit.ActivityType;
import app.fit.ScheduleComponent;
import app.units.Distance;
import app.units.DistanceUnit;
import app.units.Speed;
import app.units.SpeedUnit;
import app.units.Timestamp;
import app.units2.Duration;
import app.units2.DistanceConverter;
import app.userprofile.UserProfileManager;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;

public final class FitActivityMapper<T, R> implements rx.functions.Func1 {
    public final GoogleFitActivityInteractor interactor;
    /**
     * The Fit read whose buckets are mapped; SyncFitActivities builds this mapper only after the
     * read's status reports success.
     */
    public final FitReadResult readResult;

    public FitActivityMapper(GoogleFitActivityInteractor googleFitActivityInteractor, FitReadResult fitReadResult) {
        this.interactor = googleFitActivityInteractor;
        this.readResult = fitReadResult;
    }

    @Override
    public Object call(Object obj) {
        // The incoming count from the range-delete step is never used, so the output depends only
        // on the read result and the interactor's state.
        Integer num = (Integer) obj;
        GoogleFitActivityInteractor googleFitActivityInteractor = this.interactor;
        List<Bucket> buckets = this.readResult.buckets;
        if (googleFitActivityInteractor == null) {
            throw null;
        }
        // Collects one activity for each bucket whose summary maps to a known activity type and
        // whose values pass the limits below.
        ArrayList<Activity> activities = new ArrayList<>();
        for (Bucket bucket : buckets) {
            // The user, unit and converter settings come from the interactor's
            // googleFitActivityMapper. If that is unset, the uninitialized-property exception is
            // thrown, but only once there is at least one bucket.
            ScheduleComponent scheduleComponent = googleFitActivityInteractor.googleFitActivityMapper;
            if (scheduleComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleFitActivityMapper");
                throw null;
            }
            Intrinsics.checkNotNullParameter(bucket, "activitySummary");
            // This state is reset for each bucket. Within a bucket, a later point of the same type
            // overwrites the earlier value rather than adding to it.
            Activity activity = null;
            int steps = 0;
            int kcal = 0;
            float distanceKm = 0.0f;
            for (DataSet dataSet : bucket.getDataSets()) {
                Intrinsics.checkNotNullExpressionValue(dataSet, "dataSet");
                for (DataPoint dataPoint : dataSet.getDataPoints()) {
                    Intrinsics.checkNotNullExpressionValue(dataPoint, "dp");
                    DataType dataType = dataPoint.getDataType();
                    Intrinsics.checkNotNullExpressionValue(dataType, "dp.dataType");
                    String typeName = dataType.getName();
                    if (typeName != null) {
                        switch (typeName) {
                            case "com.google.distance.delta": {
                                DataType distanceType = dataPoint.getDataType();
                                Intrinsics.checkNotNullExpressionValue(distanceType, "dp.dataType");
                                // Fit distance is in metres, so dividing by 1000 gives kilometres:
                                // 2500 m becomes 2.5 km. The value stays 0 if the type has no
                                // field named distance.
                                distanceKm = 0.0f;
                                for (Field field : distanceType.getFields()) {
                                    Intrinsics.checkNotNullExpressionValue(field, "field");
                                    if (Intrinsics.areEqual(field.getName(), "distance")) {
                                        distanceKm = dataPoint.getValue(field).asFloat() / 1000L;
                                        break;
                                    }
                                }
                                break;
                            }
                            case "com.google.step_count.delta": {
                                DataType stepsType = dataPoint.getDataType();
                                Intrinsics.checkNotNullExpressionValue(stepsType, "dp.dataType");
                                // Stays 0 when the step type has no field named steps.
                                steps = 0;
                                for (Field field : stepsType.getFields()) {
                                    Intrinsics.checkNotNullExpressionValue(field, "field");
                                    if (Intrinsics.areEqual(field.getName(), "steps")) {
                                        steps = dataPoint.getValue(field).asInt();
                                        break;
                                    }
                                }
                                break;
                            }
                            case "com.google.activity.summary": {
                                // Takes the first ActivityType whose Fit id matches. An id with no
                                // match leaves actDefId at 0 and clears any activity built from an
                                // earlier summary point of this bucket, so the bucket adds
                                // nothing.
                                int googleFitActivityId = dataPoint.getValue(Field.FIELD_ACTIVITY).asInt();
                                int actDefId = 0;
                                for (ActivityType activityType : ActivityType.values()) {
                                    if (activityType.getGoogleFitId() == googleFitActivityId) {
                                        actDefId = activityType.getVirtuagymActDefId();
                                        break;
                                    }
                                }
                                if (actDefId == 0) {
                                    activity = null;
                                } else {
                                    UserProfileManager userProfileManager = scheduleComponent.userDetails;
                                    if (userProfileManager == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                                        throw null;
                                    }
                                    int activeUserId = userProfileManager.getActiveUserId();
                                    // The duration field is in milliseconds, and the integer
                                    // division drops the remainder: 90500 ms becomes 90 seconds.
                                    Duration duration = new Duration(dataPoint.getValue(Field.FIELD_DURATION).asInt() / 1000L, TimeUnit.SECONDS);
                                    SpeedUnit speedUnit = scheduleComponent.velocityUnit;
                                    if (speedUnit == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("velocityUnit");
                                        throw null;
                                    }
                                    // Speed and distance start at zero in the user's units; the
                                    // real values are set after every point of the bucket has been
                                    // read.
                                    Speed speed = new Speed(0.0f, speedUnit);
                                    DistanceUnit distanceUnit = scheduleComponent.distanceUnit;
                                    if (distanceUnit == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("distanceUnit");
                                        throw null;
                                    }
                                    Distance distance = new Distance(0.0f, distanceUnit);
                                    // The planned time is the point's normalized start time. At
                                    // the end of call, the first activity's planned time decides
                                    // whether the list is renumbered.
                                    Timestamp timeMillis = Timestamp.Companion.ofMillis(dataPoint.getStartTime(TimeUnit.MILLISECONDS)).normalized();
                                    Timestamp timeNow = Timestamp.Companion.now();
                                    String sanitizedId = String.valueOf(googleFitActivityId);
                                    ArrayList<WeightedActivity> weightedActivities = new ArrayList<>();
                                    // The new activity carries the definition id, the active user,
                                    // the duration, zero speed and distance, the planned and
                                    // current timestamps, the Fit activity id as text, the
                                    // GOOGLE_FIT source and a fresh random UUID; the other
                                    // arguments are fixed values.
                                    activity = new Activity(null, null, actDefId, Integer.valueOf(activeUserId), 0, 0, duration, true, 0, speed, distance, null, null, null, null, null, 1, timeMillis, timeNow, weightedActivities, ExerciseUnit.REPS, null, null, sanitizedId, HealthSource.GOOGLE_FIT, false, UUID.randomUUID().toString(), null, null, true, false);
                                }
                                break;
                            }
                            case "com.google.calories.expended": {
                                DataType caloriesType = dataPoint.getDataType();
                                Intrinsics.checkNotNullExpressionValue(caloriesType, "dp.dataType");
                                kcal = 0;
                                for (Field field : caloriesType.getFields()) {
                                    Intrinsics.checkNotNullExpressionValue(field, "field");
                                    if (Intrinsics.areEqual(field.getName(), "calories")) {
                                        // Calories are rounded to the nearest whole number: 152.6
                                        // becomes 153.
                                        kcal = MathKt.roundToInt(dataPoint.getValue(field).asFloat());
                                        break;
                                    }
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
            }
            // Steps and calories are applied even when they are 0, which is the case when the
            // bucket had no point of that type.
            if (activity != null) {
                activity.setSteps(steps);
                activity.kcal = kcal;
                activity.markModified();
                app.units3.DistanceUnit lengthUnitSystem = scheduleComponent.lengthUnitSystem;
                if (lengthUnitSystem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lengthUnitSystem");
                    throw null;
                }
                // Distance is stored in kilometres for metric users and converted to miles
                // otherwise, so the 120 limit below is checked in whichever unit is stored.
                if (lengthUnitSystem.isMetric()) {
                    activity.updateDistance(new Distance(distanceKm, DistanceUnit.KM));
                } else {
                    DistanceConverter distanceConverter = scheduleComponent.distanceConverter;
                    if (distanceConverter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("distanceConverter");
                        throw null;
                    }
                    activity.updateDistance(new Distance(distanceConverter.kmToMiles(distanceKm), DistanceUnit.MILES));
                }
                float value = activity.distance.value;
                int totalSeconds = activity.duration.totalSeconds();
                // Speed is distance per hour: 5 km over 1800 seconds gives 5 / 0.5 = 10, kept in
                // the activity's current speed unit. It stays 0 when distance or duration is zero,
                // which avoids dividing by zero.
                if (value > 0 && totalSeconds > 0) {
                    SpeedUnit unit = activity.speed.unit;
                    activity.updateSpeed(new Speed(value / (((float) totalSeconds) / 3600.0f), unit));
                }
                int activityKcal = activity.kcal;
                float distanceValue = activity.distance.value;
                float speedValue = activity.speed.value;
                // Drop activities with implausible values
                boolean withinLimits = activityKcal <= 5000 && distanceValue <= 120.0f && speedValue <= 80.0f;
                // An activity that exceeds a limit is logged as breadcrumbs and reported as an
                // error before it is dropped. A value exactly equal to a limit still passes.
                if (!withinLimits) {
                    String values = "Values: " + activity.duration.totalSeconds() + " seconds | " + activityKcal + " kcal | " + distanceValue + " distance | " + speedValue + " speed";
                    CursorUtils.logBreadcrumb("Activity: " + activity);
                    CursorUtils.logBreadcrumb(values);
                    CursorUtils.logError("Google Fit Activity Data Beyond Limit");
                }
                if (!withinLimits) {
                    activity = null;
                }
            }
            if (activity != null) {
                activities.add(activity);
            }
        }
        // Only the first walking activity in the list receives the extra steps.
        Activity walkingActivity = null;
        for (Activity candidate : activities) {
            if (candidate.definitionRemoteId == ActivityType.ACTIVITY_WALKING.getVirtuagymActDefId()) {
                walkingActivity = candidate;
                break;
            }
        }
        if (walkingActivity != null) {
            int extraSteps = 0;
            // Scans every bucket again, including buckets that produced no activity, for steps to
            // credit to walking.
            for (Bucket stepsBucket : buckets) {
                Iterable dataSets = stepsBucket.getDataSets();
                Intrinsics.checkNotNullExpressionValue(dataSets, "bucket.dataSets");
                boolean countsSteps = false;
                int bucketSteps = 0;
                for (DataSet dataSet : (Iterable<DataSet>) dataSets) {
                    Intrinsics.checkNotNullExpressionValue(dataSet, "it");
                    DataType summaryType = dataSet.getDataType();
                    Intrinsics.checkNotNullExpressionValue(summaryType, "it.dataType");
                    if (Intrinsics.areEqual("com.google.activity.summary", summaryType.getName())) {
                        Iterable dataPoints = dataSet.getDataPoints();
                        Intrinsics.checkNotNullExpressionValue(dataPoints, "it.dataPoints");
                        for (DataPoint dataPoint : (Iterable<DataPoint>) dataPoints) {
                            int googleFitActivityId = dataPoint.getValue(Field.FIELD_ACTIVITY).asInt();
                            // Each summary point overwrites the flag, so the bucket's last summary
                            // point decides whether its steps count.
                            countsSteps = CollectionsKt.listOf(new Integer[]{0, 3, 4}).contains(googleFitActivityId);
                        }
                    }
                    DataType stepsType = dataSet.getDataType();
                    Intrinsics.checkNotNullExpressionValue(stepsType, "it.dataType");
                    if (Intrinsics.areEqual("com.google.step_count.delta", stepsType.getName())) {
                        Iterable dataPoints = dataSet.getDataPoints();
                        Intrinsics.checkNotNullExpressionValue(dataPoints, "it.dataPoints");
                        for (DataPoint dataPoint : (Iterable<DataPoint>) dataPoints) {
                            Value stepsValue = dataPoint.getValue(Field.FIELD_STEPS);
                            // Here too the last step point's value wins, and a missing steps value
                            // counts as 0.
                            bucketSteps = stepsValue != null ? stepsValue.asInt() : 0;
                        }
                    }
                }
                // Steps from a bucket without a qualifying summary are ignored: a bucket with
                // summary id 3 and 1200 steps adds 1200, while one with another id adds nothing.
                if (!countsSteps) {
                    bucketSteps = 0;
                }
                extraSteps += bucketSteps;
            }
            Integer oldSteps = walkingActivity.steps;
            // A walking activity with null steps is treated as having 0 before the extra steps are
            // added.
            int newSteps = (oldSteps != null ? oldSteps.intValue() : 0) + extraSteps;
            Integer loggedSteps = walkingActivity.steps;
            CursorUtils.logBreadcrumb("Old steps : " + (loggedSteps != null ? loggedSteps.intValue() : 0));
            CursorUtils.logBreadcrumb("Extra steps " + extraSteps);
            CursorUtils.logBreadcrumb("New steps " + newSteps);
            walkingActivity.setSteps(newSteps);
        }
        // Writes a breadcrumb dump of every bucket, data set, point and field. This pass reads the
        // buckets only and does not touch the activities.
        for (Bucket logBucket : buckets) {
            CursorUtils.logBreadcrumb("______________New bucket_______________");
            StringBuilder label = new StringBuilder().append("\tActivity: ");
            // The name lookup gives "unknown" for negative or out-of-range indexes and null entries.
            String activityName = logBucket.getActivity();
            label.append(activityName);
            CursorUtils.logBreadcrumb(label.toString());
            for (DataSet dataSet : logBucket.getDataSets()) {
                Intrinsics.checkNotNullExpressionValue(dataSet, "dataSet");
                CursorUtils.logBreadcrumb("\t___________");
                DataType setType = dataSet.getDataType();
                Intrinsics.checkNotNullExpressionValue(setType, "dataSet.dataType");
                CursorUtils.logBreadcrumb("\tData type: " + setType.getName());
                // Start and end times are formatted in the app's default supported locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", SupportedLocales.getDefaultSupportedLocale());
                Collection dataPoints = dataSet.getDataPoints();
                Intrinsics.checkNotNullExpressionValue(dataPoints, "dataSet.dataPoints");
                if (!dataPoints.isEmpty()) {
                    for (DataPoint dataPoint : dataSet.getDataPoints()) {
                        CursorUtils.logBreadcrumb("\tData point:");
                        Intrinsics.checkNotNullExpressionValue(dataPoint, "dp");
                        DataType pointType = dataPoint.getDataType();
                        Intrinsics.checkNotNullExpressionValue(pointType, "dp.dataType");
                        CursorUtils.logBreadcrumb("\t\tType: " + pointType.getName());
                        CursorUtils.logBreadcrumb("\t\tStart: " + simpleDateFormat.format(Long.valueOf(dataPoint.getStartTime(TimeUnit.MILLISECONDS))));
                        CursorUtils.logBreadcrumb("\t\tEnd: " + simpleDateFormat.format(Long.valueOf(dataPoint.getEndTime(TimeUnit.MILLISECONDS))));
                        DataType fieldsType = dataPoint.getDataType();
                        Intrinsics.checkNotNullExpressionValue(fieldsType, "dp.dataType");
                        for (Field field : fieldsType.getFields()) {
                            // Every field value is logged as text, and activity and duration
                            // fields get an extra note appended below.
                            String valueText = String.valueOf(dataPoint.getValue(field));
                            Intrinsics.checkNotNullExpressionValue(field, "field");
                            if (Intrinsics.areEqual("activity", field.getName())) {
                                ActivityType matchingType = null;
                                for (ActivityType activityType : ActivityType.values()) {
                                    // The value is parsed as an integer; a non-numeric value
                                    // matches no type and is logged unchanged.
                                    Integer parsedId = StringsKt.toIntOrNull(valueText);
                                    if (parsedId != null && activityType.getGoogleFitId() == parsedId.intValue()) {
                                        matchingType = activityType;
                                        break;
                                    }
                                }
                                if (matchingType != null) {
                                    valueText = valueText + " (" + matchingType.name() + ')';
                                }
                            }
                            if (Intrinsics.areEqual("duration", field.getName())) {
                                // Duration values are read as milliseconds and shown as the total
                                // minutes, then m, then the Duration's seconds field, then s.
                                Duration duration = new Duration(Long.parseLong(valueText), TimeUnit.MILLISECONDS);
                                valueText = new StringBuilder().append(duration.totalMinutes()).append('m').append(duration.seconds).append('s').toString();
                            }
                            CursorUtils.logBreadcrumb("\t\tField: " + field.getName() + " Value: " + valueText);
                        }
                    }
                } else {
                    CursorUtils.logBreadcrumb("\tNo data points");
                }
            }
            CursorUtils.logBreadcrumb("_____________________________");
        }
        // Renumbering depends only on the first activity's planned time, and an empty list goes
        // straight to the plain Single below.
        Activity firstActivity = (Activity) CollectionsKt.firstOrNull(activities);
        if (firstActivity != null) {
            Timestamp plannedFor = firstActivity.plannedFor;
            if (plannedFor != null) {
                UserProfileManager userProfileManager = googleFitActivityInteractor.userDetails;
                if (userProfileManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                    throw null;
                }
                long activeUserId = userProfileManager.getActiveUserId();
                activity.db.ActivityDatabaseQuery activityRepository = googleFitActivityInteractor.activityRepository;
                if (activityRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityRepository");
                    throw null;
                }
                // Asks the repository for the next activity order for the active user at that
                // time, then numbers all activities from it in list order.
                return activityRepository.getNextActivityOrder(activeUserId, plannedFor).map(new ActivityOrdering<>(googleFitActivityInteractor, activities));
            }
        }
        // Without a planned time on the first activity, the activities are emitted without
        // renumbering.
        rx.internal.util.ScalarSynchronousSingle single = rx.internal.util.ScalarSynchronousSingle.create(activities);
        Intrinsics.checkNotNullExpressionValue(single, "Single.just(activities)");
        return single;
    }
}
