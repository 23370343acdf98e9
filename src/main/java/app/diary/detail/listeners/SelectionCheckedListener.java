/*
 * Ties the select-all checkbox to the diary day presenter and forwards each check change to it.
 * The presenter is fetched from the activity on every change, not held by this listener.
 */
package app.diary.detail.listeners;

import android.widget.CompoundButton;

import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;

import app.diary.day.modify.DiaryDayPresenter;

/**
 * Checking the box selects every row; unchecking leaves selection mode.
 */
public final class SelectionCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final TrainingDetailsActivity activity;

    public SelectionCheckedListener(TrainingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DiaryDayPresenter presenter = activity.getPresenter();
        if (isChecked) {
            presenter.selectAll();
        } else {
            presenter.exitSelectionMode(0L);
        }
    }
}
