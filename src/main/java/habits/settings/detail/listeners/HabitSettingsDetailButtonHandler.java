/*
 * Click handler that opens the daily goal picker on the habit settings detail screen. When invoked
 * with the clicked View it reads the activity's presenter, picks the starting goal value and
 * passes it, together with the presenter's settingsDetailItem, to the view's
 * showDailyGoalPickerDialog. If the presenter, its settingsDetailItem or its view is still null,
 * it throws UninitializedPropertyAccessException instead. super(1) gives the lambda an arity of
 * one.
 */
package habits.settings.detail.listeners;

import android.view.View;

import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailItem;
import habits.settings.detail.presenter.HabitSettingsDetailPresenter;
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HabitSettingsDetailButtonHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final HabitSettingsDetailActivity activity;

    @Override
    public Unit invoke(View obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        HabitSettingsDetailPresenter habitSettingsDetailPresenter = this.activity.presenter;
        if (habitSettingsDetailPresenter != null) {
            Float f = habitSettingsDetailPresenter.customValue;
            // Start value: customValue when set, otherwise the habit amount from
            // settingsDetailItem. For example, customValue 2.5 opens the picker at 2.5, while
            // customValue null with a habit amount of 8 opens it at 8.0.
            float floatValue = 0.0f;
            if (f != null) {
                floatValue = f.floatValue();
            } else if (habitSettingsDetailPresenter.settingsDetailItem != null) {
                floatValue = habitSettingsDetailPresenter.settingsDetailItem.habit.amount;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("settingsDetailItem");
                throw null;
            }
            // The picker is shown through the presenter's view, not the activity directly, so that
            // view must be attached first.
            HabitSettingsDetailPresenter.HabitSettingsDetailView habitSettingsDetailView = habitSettingsDetailPresenter.view;
            if (habitSettingsDetailView != null) {
                HabitSettingsDetailItem habitWeekItem = habitSettingsDetailPresenter.settingsDetailItem;
                if (habitWeekItem != null) {
                    habitSettingsDetailView.showDailyGoalPickerDialog(habitWeekItem, floatValue);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("settingsDetailItem");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public HabitSettingsDetailButtonHandler(HabitSettingsDetailActivity habitSettingsDetailActivity) {
        super(1);
        this.activity = habitSettingsDetailActivity;
    }
}
