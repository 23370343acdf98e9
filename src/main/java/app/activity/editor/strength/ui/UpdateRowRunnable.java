/*
 * Opens the keyboard on the set value input of the row at a given child index of the strength
 * editor view.
 */
package app.activity.editor.strength.ui;

import android.view.View;

import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActivityEditorStrengthView;

public final class UpdateRowRunnable implements Runnable {
    @Override
    public final void run() {
        View childAt = strengthView.getChildAt(index);
        // The run does nothing when there is no child at the index, since getChildAt returns null
        // for an index out of range, or when the child is some other kind of view.
        StrengthSetRowView row = (StrengthSetRowView) (!(childAt instanceof StrengthSetRowView) ? null : childAt);
        if (row != null) {
            row.showKeyboardForSetValueInput();
        }
    }
    public UpdateRowRunnable(ActivityEditorStrengthView strengthView, int index) {
        this.strengthView = strengthView;
        this.index = index;
    }
    public final ActivityEditorStrengthView strengthView;
    public final int index;
}
