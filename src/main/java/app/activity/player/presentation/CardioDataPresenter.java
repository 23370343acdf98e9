/*
 * Holds the player's cardio collaborators, all assigned from outside: the units, the devices, a
 * calorie calculator, the repository and the view. activityInfo must be set before
 * getActivityInfo, calculateCalories or bindActivity runs. Calories are the calculator's result
 * for the current info, and bindActivity hands the info's activity to the view first and then to
 * the repository.
 */
package app.activity.player.presentation;

import android.app.Dialog;

import activity.calories.ActivityCalorieCalculator;
import activity.calories.ActivityInfo2;
import activity.db.ActivityRepository;
import activity.plan.Activity;
import app.core.view.ViewUtils;
import app.devices.neohealthpulse.ZallaFenPulseDevice;
import app.units.DistanceUnit;
import app.units.SpeedUnit;
import app.zallafen.go.device.ZallaFenGoDevice;
import kotlin.jvm.internal.Intrinsics;
import ui.dialog.DialogFactory;

/**
 * The cardio values of an activity in the player (duration, calories, distance, speed): each one
 * picked in a dialog (CardioDataClickListener), shown again and stored.
 */
public final class CardioDataPresenter {
    public ActivityInfo2 activityInfo;
    public DialogFactory dialogFactory;
    public DistanceUnit distanceUnit;
    public SpeedUnit velocityUnit;
    public ZallaFenGoDevice zallaFenGo;
    public ZallaFenPulseDevice zallaFenPulse;
    public ActivityCalorieCalculator calorieCalculator;
    public ActivityRepository activityRepository;
    public View view;

    public interface View {
        void showActivity(Activity activity);
    }

    public final ActivityInfo2 getActivityInfo() {
        if (activityInfo == null) {
            // This call always throws, so a null activityInfo never reaches the return.
            Intrinsics.throwUninitializedPropertyAccessException("activityInfo");
            throw null;
        }
        return activityInfo;
    }

    public final int calculateCalories() {
        return calorieCalculator.calculateForInfo(getActivityInfo());
    }

    /** Shows the activity's values again and stores them. */
    public final void bindActivity() {
        Activity activity = getActivityInfo().activity;
        view.showActivity(activity);
        // The write is subscribed with no handlers, so neither its result nor an error comes back
        // to this method.
        ViewUtils.applySchedulers(activityRepository.updateActivity(activity)).subscribe();
    }

    public final void showDialog(Dialog dialog) {
        dialog.show();
    }
}
