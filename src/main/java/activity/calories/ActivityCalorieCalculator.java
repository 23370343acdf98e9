/*
 * Estimates the kilocalories an activity burns from body weight in kilograms, duration in seconds
 * and a MET value, scaled by the user's PAL factor and capped at 5000. Each public entry point
 * gathers these inputs from a different source (the profile's active weight or a caller-supplied
 * weight, and a plan activity, editable data or an ActivityInfo2) and ends in computeCalories. The
 * three public dependency fields must be assigned before any method is called; an unset field ends
 * the call in a throw instead of a result.
 */
package activity.calories;

import activity.editable.ActivityEditableData;
import activity.plan.Activity;
import activity.plan.ActivityDurationCalculator;

import app.measure.quantity.ClampedMeasure;
import app.units.Weight;
import app.units2.WeightUnitConverter;
import app.userprofile.UserProfileManager;

import velrato.android.activity_core.domain.model.activitydefinition.Type;

import o1.v.c.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ActivityCalorieCalculator {

    /**
     * Read on every calculation path, because computeCalories takes the PAL factor from it even
     * when the caller supplies the weight.
     */
    public UserProfileManager userDetails;
    public WeightUnitConverter weightConverter;
    public ActivityDurationCalculator durationCalculator;

    /**
     * Returns hours × weightKg × MET × PAL, truncated toward zero and capped at 5000; e.g. 1800 s,
     * 70 kg, MET 8, PAL 1.5 gives 0.5 × 70 × 8 × 1.5 = 420.
     */
    public final int computeCalories(float weightKg, int durationSeconds, float met) {
        UserProfileManager userDetailsManager = userDetails;
        if (userDetailsManager != null) {
            float palFactor = (float) userDetailsManager.getActivityLevel().getPalFactor();
            // The cap applies after truncation: 10800 s, 100 kg, MET 10, PAL 2 gives 6000, so 5000
            // is returned.
            return Math.min((int) ((((((float) durationSeconds) / 3600.0f) * weightKg) * met) * palFactor), 5000);
        }
        Intrinsics.m("userDetails");
        throw null;
    }

    /**
     * Uses the profile's active weight converted to kilograms, the given MET, and the duration
     * computed for this activity and type.
     */
    public final int calculateForActivityType(@NotNull Activity activity, @NotNull Type type, float met) {
        Intrinsics.e(activity, "activity");
        Intrinsics.e(type, "type");
        UserProfileManager userDetailsManager = userDetails;
        if (userDetailsManager != null) {
            ClampedMeasure weight = userDetailsManager.getActiveWeight();
            WeightUnitConverter weightConverterConverter = weightConverter;
            if (weightConverterConverter != null) {
                Weight weightKg = weightConverterConverter.toKg(weight);
                ActivityDurationCalculator durationCalculatorCalculator = durationCalculator;
                if (durationCalculatorCalculator != null) {
                    // The dependencies are checked in a fixed order (userDetails, weightConverter,
                    // durationCalculator), so the first unset one decides which name goes into the
                    // throw.
                    return computeCalories(weightKg.getValue(), durationCalculatorCalculator.calculateDuration(activity, type, false).totalSeconds(), met);
                }
                Intrinsics.m("durationCalculator");
                throw null;
            }
            Intrinsics.m("weightConverter");
            throw null;
        }
        Intrinsics.m("userDetails");
        throw null;
    }

    /**
     * Same steps as calculateForActivityType, except that the duration comes from the editable
     * data and the MET from its definition rather than from an argument.
     */
    public final int calculateForEditable(@NotNull ActivityEditableData activityEditableData) {
        Intrinsics.e(activityEditableData, "activityEditableData");
        UserProfileManager userDetailsManager = userDetails;
        if (userDetailsManager != null) {
            ClampedMeasure weight = userDetailsManager.getActiveWeight();
            WeightUnitConverter weightConverterConverter = weightConverter;
            if (weightConverterConverter != null) {
                Weight weightKg = weightConverterConverter.toKg(weight);
                ActivityDurationCalculator durationCalculatorCalculator = durationCalculator;
                if (durationCalculatorCalculator != null) {
                    return computeCalories(weightKg.getValue(), durationCalculatorCalculator.calculateEditableDuration(activityEditableData, false).totalSeconds(), activityEditableData.getDefinition().getMet());
                }
                Intrinsics.m("durationCalculator");
                throw null;
            }
            Intrinsics.m("weightConverter");
            throw null;
        }
        Intrinsics.m("userDetails");
        throw null;
    }

    /**
     * Needs no profile weight because the caller passes it in, but computeCalories still reads the
     * PAL factor from userDetails.
     */
    public final int calculateForInfoAndWeight(@NotNull ActivityInfo2 activityInfo, @NotNull Weight weight) {
        Intrinsics.e(activityInfo, "activityInfo");
        Intrinsics.e(weight, "weight");
        WeightUnitConverter weightConverterConverter = weightConverter;
        if (weightConverterConverter != null) {
            Weight weightKg = weightConverterConverter.toKg(weight);
            ActivityDurationCalculator durationCalculatorCalculator = durationCalculator;
            if (durationCalculatorCalculator != null) {
                Activity activity = activityInfo.activity;
                Intrinsics.c(activity);
                // Both the activity type passed to the duration calculator and the MET come from
                // the info's definition.
                return computeCalories(weightKg.getValue(), durationCalculatorCalculator.calculateDuration(activity, activityInfo.definition.getType(), false).totalSeconds(), activityInfo.definition.getMet());
            }
            Intrinsics.m("durationCalculator");
            throw null;
        }
        Intrinsics.m("weightConverter");
        throw null;
    }

    /**
     * Mask 2 makes calculateForActivity replace the null weight with the profile's active weight.
     */
    public final int calculateForInfo(ActivityInfo2 activityInfo) {
        return calculateForActivity(this, activityInfo, null, 2);
    }

    /**
     * Only bit 2 of the mask matters: a mask of 2 or 3 swaps in the active weight, while a mask of
     * 0 or 1 passes the given weight through unchanged, even when it is null.
     */
    public static int calculateForActivity(ActivityCalorieCalculator activityCalorieCalculator, ActivityInfo2 activityInfo, Weight weight, int i) {
        // bit 2 set: use the user's active weight
        if ((i & 2) != 0) {
            UserProfileManager userDetailsManager = activityCalorieCalculator.userDetails;
            if (userDetailsManager != null) {
                weight = userDetailsManager.getActiveWeight();
            } else {
                Intrinsics.m("userDetails");
                throw null;
            }
        }
        return activityCalorieCalculator.calculateForInfoAndWeight(activityInfo, weight);
    }
}
