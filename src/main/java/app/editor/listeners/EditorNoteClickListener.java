/*
 * Click function that makes the note the editor's current field and moves focus into the note text
 * field. If the note field state says the field is already shown, it refreshes the field with the
 * stored note value. Otherwise it opens the soft keyboard on the field. The keyboard controller is
 * a late-set property and must be set before the note field is clicked while hidden.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.EditText;

import app.activity.editor.presenter.StrengthEditorPresenter;
import app.res.ViewIds;
import app.ui.input.KeyboardHelper;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that focuses the editor's note field
 */
public final class EditorNoteClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    public final ActivityEditorActivity activity;

    public EditorNoteClickListener(ActivityEditorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        StrengthEditorPresenter.EditorField currentField = StrengthEditorPresenter.EditorField.NOTE;
        // The current field is set before any focus request, so it is already NOTE when focus
        // moves.
        activity.currentField = currentField;
        // For a shown note, the field is focused and refreshed from noteFieldValue, with no
        // keyboard call here.
        if (activity.getNoteFieldState().isNoteFieldShown) {
            (((EditText) activity._$_findCachedViewById(ViewIds.note_text))).requestFocus();
            activity.updateNoteField(activity.getNoteFieldState().noteFieldValue);
        } else {
            EditText note = ((EditText) activity._$_findCachedViewById(ViewIds.note_text));
            note.requestFocus();
            // For a hidden note, the field is focused and the keyboard opened; a missing
            // controller throws UninitializedPropertyAccessException naming
            // softKeyboardController.
            KeyboardHelper softKeyboardController = activity.softKeyboardController;
            if (softKeyboardController != null) {
                softKeyboardController.showKeyboard((EditText) activity._$_findCachedViewById(ViewIds.note_text));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("softKeyboardController");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
