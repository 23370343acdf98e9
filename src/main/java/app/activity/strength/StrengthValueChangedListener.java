/*
 * Forwards each changed strength value to the view's main set value setter.
 */
package app.activity.strength;

import app.activity.strength.listener.StrengthValueListener;

import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataView;

import o1.v.c.Intrinsics;

public final class StrengthValueChangedListener implements StrengthValueListener {
    public final ActivityStrengthDataView strengthDataView;

    public StrengthValueChangedListener(ActivityStrengthDataView activityStrengthDataView) {
        this.strengthDataView = activityStrengthDataView;
    }

    @Override
    public final void onValueChanged(int i) {
        // The value is applied only while the view has a presenter; with none, throw null raises a
        // NullPointerException.
        if (this.strengthDataView.getPresenter() != null) {
            this.strengthDataView.setMainSetValue$activity_ui_release(i);
            return;
        }
        throw null;
    }
}
