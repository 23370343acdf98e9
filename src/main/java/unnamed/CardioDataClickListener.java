/*
 * Handles clicks on ActivityCardioDataView by delegating to its CardioDataPresenter, with a case
 * index choosing the field to edit. Cases 0 to 3 build a picker for duration, calories, distance
 * or speed, seed it from the activity held in presenter.activityInfo, attach a listener built from
 * the presenter, then pass the dialog to presenter.showDialog. Case 4 checks heart rate monitor
 * pairing and connection, completion and the planned date, and may show an info warning. Fields
 * read from the presenter and its DialogFactory are null-checked first, and an unset one raises an
 * uninitialized-property exception naming it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import activity.definition.ActivityDefinition;
import activity.calories.ActivityInfo2;
import app.units2.Duration;
import app.units.DistanceUnit;
import app.units.SpeedUnit;
import app.units.Timestamp;
import app.common.di.ResourceResolver;
import ui.dialog.DialogFactory;
import duration.picker.dialog.DurationPickerDialog;
import app.unit.picker.ValuePickerDialog;
import app.core.common.presentation.widget.picker.Increment;
import app.core.features.devices.heartrate.monitor.HeartRateMonitor;
import app.zallafen.go.device.ZallaFenGoDevice;
import app.devices.neohealthpulse.ZallaFenPulseDevice;
import app.core.features.resources.values.Strings;
import app.activity.player.presentation.CardioDataPresenter;
import app.activity.player.presentation.DistancePickerCallback;
import app.activity.player.presentation.DurationPickerCallback;
import app.activity.player.presentation.RepsPickerCallback;
import app.activity.player.presentation.VelocityPickerCallback;

import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataView;

import kotlin.jvm.internal.Intrinsics;

public final class CardioDataClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public CardioDataClickListener(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        // Case 0 edits the activity's duration.
        if (i == 0) {
            CardioDataPresenter presenter = ((ActivityCardioDataView) this.target).getPresenter();
            ActivityInfo2 activityInfo = presenter.activityInfo;
            if (activityInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityInfo");
                throw null;
            }
            activity.plan.Activity activity = activityInfo.activity;
            // Throws if the activity info holds no activity, so the duration read below never runs
            // against null.
            Intrinsics.checkNotNull(activity);
            Duration duration = activity.duration;
            DialogFactory dialogFactory = presenter.dialogFactory;
            if (dialogFactory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
                throw null;
            }
            Activity hostActivity = dialogFactory.activity;
            if (hostActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // This dialog is constructed on the factory's host activity directly rather than
            // through a factory method, which is why that activity must be set.
            DurationPickerDialog dialog = new DurationPickerDialog(hostActivity);
            dialog.setTitle(Strings.edit_cardio_activity_duration_title);
            // Hundredths are hidden, so the picker works in whole seconds; the starting position
            // is the duration's total seconds, e.g. a 1 min 30 s duration starts at 90.
            dialog.showHundredths = false;
            dialog.setProgress(duration.totalSeconds());
            // The listener is attached before showDialog so it is in place once the dialog is
            // visible.
            dialog.listener = new DurationPickerCallback(presenter);
            presenter.showDialog(dialog);
        } else if (i == 1) {
            CardioDataPresenter presenter = ((ActivityCardioDataView) this.target).getPresenter();
            // The listener is created first but attached only after the starting value is set.
            RepsPickerCallback callback = new RepsPickerCallback(presenter);
            DialogFactory dialogFactory = presenter.dialogFactory;
            if (dialogFactory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
                throw null;
            }
            ValuePickerDialog dialog = dialogFactory.createValuePickerDialog();
            dialog.setTitle(Strings.edit_cardio_activity_calories_title);
            // Entries are capped at 9999; the starting value is the activity's kcal.
            dialog.maxValue = 9999;
            ActivityInfo2 activityInfo = presenter.activityInfo;
            if (activityInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityInfo");
                throw null;
            }
            activity.plan.Activity activity = activityInfo.activity;
            Intrinsics.checkNotNull(activity);
            dialog.value = activity.kcal;
            dialog.listener = callback;
            presenter.showDialog(dialog);
        } else if (i == 2) {
            CardioDataPresenter presenter = ((ActivityCardioDataView) this.target).getPresenter();
            DialogFactory dialogFactory = presenter.dialogFactory;
            if (dialogFactory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
                throw null;
            }
            ValuePickerDialog dialog = dialogFactory.createValuePickerDialog();
            ResourceResolver resourceResolver = dialogFactory.resourceResolver;
            if (resourceResolver == null) {
                Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                throw null;
            }
            // The distance unit comes from the factory field speedUnitResolver; its name resource
            // becomes the unit label shown beside the value.
            DistanceUnit distanceUnit = dialogFactory.speedUnitResolver;
            if (distanceUnit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("distanceUnit");
                throw null;
            }
            dialog.unit = resourceResolver.getString(distanceUnit.getNameResId());
            // A per-tenth increment means the picker counts in tenths of a unit, hence the maximum
            // below is MAX_DISTANCE times ten: a limit of 42.5 would give 425.
            Increment increment = Increment.perTenth();
            Intrinsics.checkNotNullExpressionValue(increment, "Increment.perTenth()");
            dialog.setIncrement(increment);
            dialog.setTitle(Strings.edit_cardio_activity_distance_title);
            // The cast to int drops any fraction left after scaling.
            dialog.maxValue = (int) (ActivityDefinition.MAX_DISTANCE * 10);
            ActivityInfo2 activityInfo = presenter.activityInfo;
            if (activityInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityInfo");
                throw null;
            }
            activity.plan.Activity activity = activityInfo.activity;
            Intrinsics.checkNotNull(activity);
            dialog.value = activity.distance.value;
            dialog.listener = new DistancePickerCallback(presenter);
            presenter.showDialog(dialog);
        } else if (i == 3) {
            CardioDataPresenter presenter = ((ActivityCardioDataView) this.target).getPresenter();
            DialogFactory dialogFactory = presenter.dialogFactory;
            if (dialogFactory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
                throw null;
            }
            ValuePickerDialog dialog = dialogFactory.createValuePickerDialog();
            ResourceResolver resourceResolver = dialogFactory.resourceResolver;
            if (resourceResolver == null) {
                Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                throw null;
            }
            // The speed unit is read from the factory field speedUnitSetting and labels the picker
            // value.
            SpeedUnit velocityUnit = dialogFactory.speedUnitSetting;
            if (velocityUnit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("velocityUnit");
                throw null;
            }
            dialog.unit = resourceResolver.getString(velocityUnit.getNameResId());
            Increment increment = Increment.perTenth();
            Intrinsics.checkNotNullExpressionValue(increment, "Increment.perTenth()");
            dialog.setIncrement(increment);
            dialog.setTitle(Strings.edit_cardio_activity_speed_title);
            // Same tenths scaling as distance: a MAX_SPEED of 30 would give a maximum of 300.
            dialog.maxValue = (int) (ActivityDefinition.MAX_SPEED * 10);
            ActivityInfo2 activityInfo = presenter.activityInfo;
            if (activityInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityInfo");
                throw null;
            }
            activity.plan.Activity activity = activityInfo.activity;
            Intrinsics.checkNotNull(activity);
            dialog.value = activity.speed.value;
            dialog.listener = new VelocityPickerCallback(presenter);
            presenter.showDialog(dialog);
        } else if (i == 4) {
            CardioDataPresenter presenter = ((ActivityCardioDataView) this.target).getPresenter();
            // true when one of the paired heart rate monitors is connected
            boolean monitorConnected = true;
            ZallaFenGoDevice zallaFenGo = presenter.zallaFenGo;
            if (zallaFenGo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("zallaFenGo");
                throw null;
            }
            // goConnected is true only when the ZallaFenGo device is both paired and connected;
            // pairing is checked first so isConnected is asked only of a paired device.
            boolean goConnected = false;
            if (zallaFenGo.isPaired()) {
                // The same presenter field is read again as a HeartRateMonitor, so its null check
                // repeats.
                HeartRateMonitor goMonitor = presenter.zallaFenGo;
                if (goMonitor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("zallaFenGo");
                    throw null;
                }
                goConnected = goMonitor.isConnected();
            }
            // The ZallaFenPulse device is consulted only if the Go device gave no connection; a
            // connected Go device leaves monitorConnected at its initial true.
            if (!goConnected) {
                ZallaFenPulseDevice zallaFenPulse = presenter.zallaFenPulse;
                if (zallaFenPulse == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("zallaFenPulse");
                    throw null;
                }
                if (zallaFenPulse.isPaired()) {
                    HeartRateMonitor pulseMonitor = presenter.zallaFenPulse;
                    if (pulseMonitor == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("zallaFenPulse");
                        throw null;
                    }
                    monitorConnected = pulseMonitor.isConnected();
                } else {
                    // Neither device paired and connected means no monitor is available.
                    monitorConnected = false;
                }
            }
            ActivityInfo2 activityInfo = presenter.activityInfo;
            if (activityInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityInfo");
                throw null;
            }
            activity.plan.Activity activity = activityInfo.activity;
            Intrinsics.checkNotNull(activity);
            Timestamp timestamp = activity.plannedFor;
            // isInPast means planned before the start of today and isInFuture after the end of
            // today; a time within today, or no planned time, leaves both false, e.g. a plan for
            // yesterday sets only isInPast.
            boolean isInPast = timestamp != null ? timestamp.isBefore(Timestamp.Companion.now().getStartOfDay()) : false;
            boolean isInFuture = false;
            if (timestamp != null) {
                isInFuture = timestamp.isAfter(Timestamp.Companion.now().getEndOfDay());
            }
            ActivityInfo2 activityInfo2 = presenter.activityInfo;
            if (activityInfo2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityInfo");
                throw null;
            }
            // A completed activity takes this branch whatever the monitor or date state; view must
            // be set and checkNotNull throws if the activity has no local id.
            if (activityInfo2.isCompleted()) {
                if (presenter.view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                Long localId = activity.localId;
                Intrinsics.checkNotNull(localId);
                localId.longValue();
            } else if (!monitorConnected) {
                if (presenter.view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            } else {
                // With a connected monitor, a past date shows the past warning and returns early
                // so the future check below is skipped.
                if (isInPast) {
                    ActivityInfo2 activityInfo3 = presenter.activityInfo;
                    if (activityInfo3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityInfo");
                        throw null;
                    }
                    if (!activityInfo3.isCompleted()) {
                        DialogFactory dialogFactory = presenter.dialogFactory;
                        if (dialogFactory == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
                            throw null;
                        }
                        // The dialog is shown directly with show() rather than through
                        // presenter.showDialog.
                        dialogFactory.createTitledResourceDialog(Strings.info, Strings.dialog_heart_rate_warning_past).show();
                        return;
                    }
                }
                // A date after today gets the future warning; a date within today or no date
                // reaches the else branch.
                if (isInFuture) {
                    DialogFactory dialogFactory = presenter.dialogFactory;
                    if (dialogFactory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
                        throw null;
                    }
                    dialogFactory.createTitledResourceDialog(Strings.info, Strings.dialog_heart_rate_warning_future).show();
                } else {
                    if (presenter.view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    // As in the completed branch, the activity must have a local id or
                    // checkNotNull throws.
                    Long localId = activity.localId;
                    Intrinsics.checkNotNull(localId);
                    localId.longValue();
                }
            }
        } else {
            // Indices outside 0 to 4 throw NullPointerException.
            throw null;
        }
    }
}
