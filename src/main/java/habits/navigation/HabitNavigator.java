/*
 * Starts the habit settings screens from a host Activity and applies a slide-in page transition to
 * each start. Every method reads the activity field, which must be assigned first; while it is
 * null they throw UninitializedPropertyAccessException through Intrinsics. openHabitDetail and
 * openHabitSettings both call startActivity and then applyTransition with PUSH_IN_FROM_RIGHT, so
 * the animation override follows the start it belongs to.
 */
package habits.navigation;

import android.app.Activity;
import android.content.Intent;

import app.intent.PageTransition;
import app.habit.model.HabitActivity;
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity;
import velrato.android.features.habits.presentation.screen.settings.overview.view.HabitSettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HabitNavigator {
    /**
     * Host used as the Intent context, to start screens and to override their animations; null
     * until the owner sets it.
     */
    public Activity activity;

    /**
     * A null transition does nothing; otherwise its enter and exit animation ids go to
     * overridePendingTransition, which Android applies to the activity start just made, so call
     * this right after startActivity.
     */
    public final void applyTransition(PageTransition transition) {
        if (transition != null) {
            Activity activity = this.activity;
            if (activity != null) {
                activity.overridePendingTransition(transition.getEnterAnim(), transition.getExitAnim());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
    }

    public final void openHabitDetail(HabitActivity habit) {
        Intrinsics.checkNotNullParameter(habit, "habit");
        HabitSettingsDetailActivity.Companion companion = HabitSettingsDetailActivity.Companion;
        Activity activity = this.activity;
        if (activity != null) {
            if (companion == null) throw null;
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(habit, "habit");
            Intent intent = new Intent(activity, HabitSettingsDetailActivity.class);
            // The detail screen receives the chosen habit as the "extra_habit" extra.
            intent.putExtra("extra_habit", habit);
            PageTransition transition = PageTransition.PUSH_IN_FROM_RIGHT;
            Activity currentActivity = this.activity;
            if (currentActivity != null) {
                currentActivity.startActivity(intent);
                applyTransition(transition);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    public final void openHabitSettings() {
        HabitSettingsActivity.Companion companion = HabitSettingsActivity.Companion;
        Activity activity = this.activity;
        if (activity != null) {
            if (companion == null) throw null;
            // The Intent for HabitSettingsActivity comes from the shared createIntentFromActivity
            // helper, given this activity and the target class.
            Intent intent = app.common.util.CommonUtilsKt.createIntentFromActivity(activity, "context", activity, HabitSettingsActivity.class);
            PageTransition transition = PageTransition.PUSH_IN_FROM_RIGHT;
            Activity currentActivity = this.activity;
            if (currentActivity != null) {
                currentActivity.startActivity(intent);
                applyTransition(transition);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }
}
