/*
 * Opens a month calendar for choosing the schedule's start date. The dialog opens on the
 * activity's current start date, and the chosen date comes back through StartDateSelectedListener,
 * which writes it into the activity. The start date must already be set before the click, or the
 * click ends with an exception.
 */
package app.schedule.workout.plan;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.view.ViewUtils;
import app.ui.monthcalendar.MonthCalendarDialogFragment;
import app.units.Timestamp;

import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity;

import o1.v.c.Intrinsics;

import app.res.ViewIds;

public final class ShowStartDatePickerClickListener implements View.OnClickListener {

    public final ScheduleWorkoutActivity activity;

    public ShowStartDatePickerClickListener(ScheduleWorkoutActivity scheduleWorkoutActivity) {
        this.activity = scheduleWorkoutActivity;
    }

    @Override
    public final void onClick(View v) {

        ScheduleWorkoutActivity activity = this.activity;
        Timestamp startDate = activity.startDate;
        if (startDate == null) {
            Intrinsics.m("startDate");
            throw null;
        }
        StartDateSelectedListener listener = new StartDateSelectedListener(activity);
        // Seeding the dialog with the current start date means reopening it shows the last choice.
        MonthCalendarDialogFragment bottomSheetDialogFragment = MonthCalendarDialogFragment.Companion.newInstance(startDate, listener);

        ConstraintLayout root_view = (ConstraintLayout) activity._$_findCachedViewById(ViewIds.root_view);
        Intrinsics.d(root_view, "root_view");
        ViewUtils.showDialog(bottomSheetDialogFragment, root_view);
    }
}
