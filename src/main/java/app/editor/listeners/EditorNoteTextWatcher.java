/*
 * Text watcher for the editor's note field that runs after each edit. It refreshes the field when
 * the number of lines changes, updates the character count, and stores the text as a note on the
 * presenter's editable data. The previous line count is kept in the note field's view tag, which
 * this watcher both reads and writes. Which note receives the text depends on the data's flow
 * config.
 */
package app.editor.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import activity.editable.ActivityEditableData;
import app.activity.editor.presenter.StrengthEditorPresenter;
import app.res.ViewIds;
import kotlin.text.StringsKt;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements {@link TextWatcher} to handle typing values into the editor's note field
 */
public final class EditorNoteTextWatcher implements TextWatcher {

    public final ActivityEditorActivity activity;

    public EditorNoteTextWatcher(ActivityEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A null editable is skipped entirely, with no refresh, count or store.
        if (editable != null) {
            int previousSize;
            Object tag = ((EditText) activity._$_findCachedViewById(ViewIds.note_text)).getTag();
            // A missing tag, or one that is not an Integer, counts as 0 lines, so the first edit
            // always triggers a refresh.
            if (!(tag instanceof Integer)) {
                tag = null;
            }

            Integer integer = (Integer) tag;
            if (integer != null) {
                previousSize = integer.intValue();
            } else {
                previousSize = 0;
            }

            // Kotlin lines splits on line breaks: "a" gives 1, "a" then a newline then "b" gives
            // 2, and empty text still gives 1.
            int size = StringsKt.lines(editable).size();
            if (previousSize != size) {
                activity.updateNoteField(activity.getNoteFieldState().noteFieldValue);
            }
            ((EditText) activity._$_findCachedViewById(ViewIds.note_text)).setTag(size);
            // The tag was just updated, so the next edit compares against this count. The
            // character count is the raw length, with line breaks included.
            activity.updateCharacterCount(editable.length());

            StrengthEditorPresenter presenter = activity.getPresenter();
            String note = editable.toString();
            Intrinsics.checkNotNullParameter(note, "note");
            ActivityEditableData activityEditableData = presenter.activityEditableData;
            if (activityEditableData != null) {
                // Reorderable flows store the text as the personal note; otherwise, flows that can
                // remove sets store it as the workout note. If neither flag is set, the text is
                // not stored.
                if (activityEditableData.getFlowConfig().getCanReorder()) {
                    activityEditableData.setPersonalNote(note);
                } else if (activityEditableData.getFlowConfig().getCanRemoveSets()) {
                    activityEditableData.setWorkoutNote(note);
                }
            } else {
                // Missing editable data throws UninitializedPropertyAccessException, after the
                // field and the character count have already been updated.
                Intrinsics.throwUninitializedPropertyAccessException("activityEditableData");
                throw null;
            }
        }
    }

    /**
     * Unused; all the work happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }
}
