/*
 * Runs as the delayed action scheduled by HabitCompletedDialog.onViewCreated. It builds the
 * confetti view with the application context and stores it on the dialog. It then inserts the view
 * into habit_dialog and calls scheduleConfetti. When the fragment is no longer attached to an
 * activity, getActivity is null and nothing happens.
 */
package app.habit.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.habit.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.confetti.ConfettiView;

/**
 * Adds a confetti view with the height of the dialog behind its content and starts the confetti.
 */
public final class ShowConfettiAction extends Lambda<Unit> implements Function0<Unit> {

    public final HabitCompletedDialog fragment;

    @Override public final Unit invoke() {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            HabitCompletedDialog dialog = this.fragment;
            Intrinsics.d(activity, "it");
            Context applicationContext = activity.getApplicationContext();
            Intrinsics.d(applicationContext, "it.applicationContext");

            // The field must be set first, because the lines below read it back through
            // getConfettiView, which throws while it is null.
            dialog.confettiView = new ConfettiView(applicationContext, null);
            RelativeLayout confettiView = HabitCompletedDialog.getConfettiView(this.fragment);
            ConstraintLayout habit_dialog = (ConstraintLayout) this.fragment._$_findCachedViewById(R.id.habit_dialog);
            Intrinsics.d(habit_dialog, "habit_dialog");
            // Read when the action runs; if habit_dialog has not been laid out yet this is 0, and
            // the confetti view gets zero height.
            int height = habit_dialog.getHeight();

            // The confetti spans the full width.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            confettiView.setLayoutParams(layoutParams);

            ((ConstraintLayout) this.fragment._$_findCachedViewById(R.id.habit_dialog)).addView(HabitCompletedDialog.getConfettiView(this.fragment), 0);
            HabitCompletedDialog.getConfettiView(this.fragment).scheduleConfetti(null);
        }

        return Unit.INSTANCE;
    }

    public ShowConfettiAction(HabitCompletedDialog fragment) {
        super(0);
        this.fragment = fragment;
    }
}
