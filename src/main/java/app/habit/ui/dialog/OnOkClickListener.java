/*
 * OK button handler of HabitCompletedDialog; on click it passes the fragment's current Dialog to
 * the OkListener's onConfirm.
 */
package app.habit.ui.dialog;

import android.view.View;

public final class OnOkClickListener implements View.OnClickListener {
    public final HabitCompletedDialog dialog;

    @Override
    public final void onClick(View it) {
        HabitCompletedDialog dialog1 = this.dialog;
        dialog1.listener.onConfirm(dialog1.getDialog());
    }

    public OnOkClickListener(HabitCompletedDialog dialog) {
        this.dialog = dialog;
    }
}
