/*
 * Builds one planned Activity from a scanned activity model once its activity definition has been
 * loaded, and returns null when no definition was found. Scanned duration, calories, distance and
 * sets become unit-aware values, with distance converted to the user's unit and speed derived from
 * distance over time. The interactor supplies the units, converter, user profile and the planner
 * whose calculators fill in calories and duration when the scan leaves them at zero.
 */
package app.scanner.activity;

import kotlin.collections.CollectionsKt;
import velrato.android.virtuagym.presentation.screen.scanner.model.QrCodeContentActivityJsonModel;

import activity.calories.ActivityCalorieCalculator;
import activity.calories.ActivityInfo2;
import activity.definition.ActivityDefinition;
import activity.plan.Activity;
import activity.plan.ActivityDurationCalculator;
import activity.plan.ActivityPlanner;
import activity.weight.ExerciseUnit;
import activity.weight.WeightedActivity;

import app.units.Distance;
import app.units.DistanceUnit;
import app.units.Speed;
import app.units.SpeedUnit;
import app.units.Timestamp;
import app.units.Weight;
import app.units.WeightUnit;
import app.units2.Duration;
import app.units2.DistanceConverter;
import app.userprofile.UserProfileManager;

import rx.functions.Func1;

import kotlin.jvm.internal.Ref.IntRef;
import o1.v.c.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class QrActivityBuilder<T, R> implements Func1 {
    public final QrCodeContentActivityJsonModel model;
    public final QrActivitiesLoader parent;
    /**
     * Position handed over by the loader and passed into the Activity constructor.
     */
    public final int order;

    public QrActivityBuilder(QrCodeContentActivityJsonModel qrCodeContentActivityJsonModel, QrActivitiesLoader qrActivitiesLoader, IntRef intRef) {
        this.model = qrCodeContentActivityJsonModel;
        this.parent = qrActivitiesLoader;
        // The order is read when the builder is made, as the loader counts on before the map runs.
        this.order = intRef.element;
    }

    @Override
    public final Object call(Object obj) {
        ActivityDefinition activityDefinition = (ActivityDefinition) obj;
        // No definition means this call returns null for the model instead of an Activity.
        if (activityDefinition != null) {
            JsonQrContentInteractor jsonQrContentInteractor = this.parent.owner;
            QrCodeContentActivityJsonModel qrCodeContentActivityJsonModel = this.model;
            int i2 = this.order;
            // Defaults used when the scan omits a value: zero duration, zero speed in
            // timeProvider's unit, zero distance in the user's unit, no sets and REPS.
            Duration duration = new Duration(0, TimeUnit.SECONDS);
            // timeProvider supplies the speed unit and must be set, as must userDetails; otherwise
            // the call ends in throw null.
            SpeedUnit speedUnit = jsonQrContentInteractor.timeProvider;
            if (speedUnit != null) {
                Speed speed = new Speed(0.0f, speedUnit);
                UserProfileManager userProfileManager = jsonQrContentInteractor.userDetails;
                if (userProfileManager != null) {
                    Distance distance = new Distance(0.0f, userProfileManager.getDistanceUnit());
                    ArrayList arrayList = new ArrayList();
                    ExerciseUnit exerciseUnit = ExerciseUnit.REPS;
                    // A scanned duration, in seconds, replaces the zero default.
                    Long l = qrCodeContentActivityJsonModel.durationInSeconds;
                    if (l != null) {
                        Long l2 = qrCodeContentActivityJsonModel.durationInSeconds;
                        Intrinsics.c(l2);
                        duration = new Duration(l2.longValue(), TimeUnit.SECONDS);
                    }
                    Integer num = qrCodeContentActivityJsonModel.calories;
                    // Missing calories become 0, which later triggers the calorie calculation; an
                    // explicit 0 in the scan does the same.
                    int intValue = num != null ? num.intValue() : 0;
                    // Distance is processed only when present, and then distanceConverter must be
                    // set; the scanned unit is taken as KM unless the distanceUnit check below
                    // selects MILES.
                    if (qrCodeContentActivityJsonModel.distance != null) {
                        DistanceUnit distanceUnit = DistanceUnit.KM;
                        String str = qrCodeContentActivityJsonModel.distanceUnit;
                        if (str != null && Intrinsics.a(str, "")) {
                            distanceUnit = DistanceUnit.MILES;
                        }
                        Float f = qrCodeContentActivityJsonModel.distance;
                        Intrinsics.c(f);
                        float floatValue = f.floatValue();
                        DistanceConverter distanceConverter = jsonQrContentInteractor.distanceConverter;
                        if (distanceConverter != null) {
                            // Bring the scanned distance into the user's distance unit
                            if (!distanceUnit.equals(distanceConverter.context.getDistanceUnit())) {
                                // Only KM and MILES are converted; the direction follows the
                                // scanned unit, and a value already in the user's unit is kept as
                                // is.
                                if (distanceUnit.equals(DistanceUnit.KM)) {
                                    floatValue = distanceConverter.kmToMiles(floatValue);
                                } else if (distanceUnit.equals(DistanceUnit.MILES)) {
                                    floatValue = distanceConverter.milesToKm(floatValue);
                                }
                            }
                            distance = new Distance(floatValue, distanceConverter.context.getDistanceUnit());
                            SpeedUnit speedUnit2 = jsonQrContentInteractor.timeProvider;
                            if (speedUnit2 == null) {
                                Intrinsics.m("velocityUnit");
                                throw null;
                            }
                            // Without a duration no speed follows from the distance: it stays 0
                            if (duration.totalSeconds() > 0) {
                                // Speed is distance per hour, since seconds / 3600 gives hours.
                                // Example: 10 in the user's unit over 1800 seconds is 10 / 0.5 =
                                // 20, tagged with speedUnit2.
                                speed = new Speed(distance.value / (((float) duration.totalSeconds()) / ((float) 3600)), speedUnit2);
                            }
                        } else {
                            Intrinsics.m("distanceConverter");
                            throw null;
                        }
                    }
                    // Sets are built only when reps are given; each reps entry becomes one
                    // WeightedActivity.
                    List<Integer> list = qrCodeContentActivityJsonModel.reps;
                    if (list != null) {
                        // Weights default to KG; the weightUnit check below may select LBS
                        // instead.
                        WeightUnit weightUnit = WeightUnit.KG;
                        arrayList = new ArrayList();
                        Integer num2 = qrCodeContentActivityJsonModel.durationBased;
                        if (num2 != null) {
                            Intrinsics.c(num2);
                            // A durationBased value of 1 or more switches the sets and the
                            // activity from REPS to SECONDS; null or below 1 keeps REPS.
                            if (num2.intValue() >= 1) {
                                exerciseUnit = ExerciseUnit.SECONDS;
                            }
                        }
                        String str2 = qrCodeContentActivityJsonModel.weightUnit;
                        if (str2 != null && Intrinsics.a(str2, "")) {
                            weightUnit = WeightUnit.LBS;
                        }
                        int i3 = 0;
                        for (Number intValue2 : list) {
                            // Guards the index counter against int overflow.
                            if (i3 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            int intValue3 = intValue2.intValue();
                            Weight weight = new Weight(0.0f, weightUnit);
                            List<Integer> list2 = qrCodeContentActivityJsonModel.weights;
                            if (list2 != null) {
                                Intrinsics.c(list2);
                                // Weights pair with reps by index; reps past the end of weights
                                // keep a zero weight and extra weights are ignored. Example: reps
                                // [10, 8, 6] with weights [20, 25] give 20, 25 and 0.
                                if (i3 < list2.size()) {
                                    List<Integer> list3 = qrCodeContentActivityJsonModel.weights;
                                    Intrinsics.c(list3);
                                    weight = new Weight((float) list3.get(i3).intValue(), weightUnit);
                                }
                            }
                            UserProfileManager userDetails = jsonQrContentInteractor.userDetails;
                            if (userDetails != null) {
                                // Each weight is converted to the user's preferred unit before it
                                // is stored in the set.
                                Weight convertWeightToPreferredUnit = userDetails.convertWeightToPreferredUnit(weight);
                                arrayList.add(new WeightedActivity(intValue3, convertWeightToPreferredUnit, exerciseUnit, 30));
                                i3++;
                            } else {
                                Intrinsics.m("userDetails");
                                throw null;
                            }
                        }
                    }
                    ActivityPlanner activityPlanner = jsonQrContentInteractor.scannedContentMapper;
                    if (activityPlanner != null) {
                        // The loader builds this mapper only for models with a definition id, so
                        // the id is present here.
                        Long l3 = qrCodeContentActivityJsonModel.activityDefinitionId;
                        Intrinsics.c(l3);
                        long longValue = l3.longValue();
                        UserProfileManager plannerUserDetails = activityPlanner.userDetails;
                        if (plannerUserDetails == null) {
                            Intrinsics.m("userDetails");
                            throw null;
                        }
                        // Besides the derived values, the Activity takes the order number, two
                        // current timestamps, a list made from the sets, the exercise unit and a
                        // fresh random UUID string.
                        Activity activity = new Activity(null, null, longValue, plannerUserDetails.getUserId(), 30, 0,
                                duration, true, intValue, speed, distance, null, null, null, null, null, i2,
                                Timestamp.Companion.now(), Timestamp.Companion.now(), CollectionsKt.toList(arrayList),
                                exerciseUnit, null, null, null, null, false, UUID.randomUUID().toString(), null, null,
                                true, false);
                        // Pairs the activity with its definition as input for the calorie
                        // calculator.
                        ActivityInfo2 activityInfo = new ActivityInfo2(activity, activityDefinition);
                        // No calories given: calculate them
                        if (intValue == 0) {
                            ActivityCalorieCalculator activityCalorieCalculator = activityPlanner.activityCalorieCalculator;
                            if (activityCalorieCalculator == null) {
                                Intrinsics.m("activityCalorieCalculator");
                                throw null;
                            }
                            activity.kcal = activityCalorieCalculator.calculateForInfo(activityInfo);
                            activity.markModified();
                        }
                        // No duration given: calculate it
                        if (duration.totalSeconds() == 0) {
                            ActivityDurationCalculator activityDurationCalculator = activityPlanner.listCollector;
                            if (activityDurationCalculator == null) {
                                Intrinsics.m("activityDurationCalculator");
                                throw null;
                            }
                            // The computed duration is applied through updateDuration; speed was
                            // set earlier and is not recomputed from it.
                            activity.updateDuration(activityDurationCalculator.calculateDuration(activity, activityDefinition.getType(), false));
                        }
                        return activity;
                    }
                    // Reached when scannedContentMapper, the planner, is unset.
                    Intrinsics.m("activityFactory");
                    throw null;
                }
                Intrinsics.m("userDetails");
                throw null;
            }
            Intrinsics.m("velocityUnit");
            throw null;
        }
        return null;
    }
}
