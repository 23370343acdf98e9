/*
 * Focus handler for the editor's note field. When the field gains focus, it marks the note as the
 * current field and, if the note field is shown, refreshes it with the stored note value. Losing
 * focus changes nothing.
 */
package app.editor.listeners;

import android.view.View;

import app.activity.editor.presenter.StrengthEditorPresenter;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity;

/**
 * Implements {@link View.OnFocusChangeListener} to handle giving the note field focus in the editor
 */
public final class EditorNoteFocusListener implements View.OnFocusChangeListener {

    public final ActivityEditorActivity activity;

    public EditorNoteFocusListener(ActivityEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.currentField = StrengthEditorPresenter.EditorField.NOTE;
            // A hidden note field is left alone, so only the current field changes.
            if (activity.getNoteFieldState().isNoteFieldShown) {
                activity.updateNoteField(activity.getNoteFieldState().noteFieldValue);
            }
        }
    }
}
