/*
 * On click, calls onConfirm on the HabitIntroductionDialog's listener and passes it the fragment's
 * current Dialog.
 */
package app.habit.ui.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final HabitIntroductionDialog fragment;

    @Override
    public final void onClick(View it) {
        HabitIntroductionDialog fragment = this.fragment;
        fragment.listener.onConfirm(fragment.getDialog());
    }

    public DismissClickListener(HabitIntroductionDialog fragment) {
        this.fragment = fragment;
    }
}
