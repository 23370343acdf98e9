/*
 * Runnable that moves focus into the cardio editor's calories field and selects all of its text,
 * so typing replaces the old value. It then opens the soft keyboard for that field.
 */
package app.editor.listeners;

import androidx.appcompat.widget.AppCompatEditText;

import app.res.ViewIds;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.CardioEditorView;

/**
 * Implements {@link Runnable} to handle textual selection of the calories field of the cardio editor
 */
public final class CardioCaloriesSelectRunnable implements Runnable {

    public final CardioEditorView view;

    public CardioCaloriesSelectRunnable(CardioEditorView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ((AppCompatEditText) view.getCachedView(ViewIds.calories_input_text)).requestFocus();
        ((AppCompatEditText) view.getCachedView(ViewIds.calories_input_text)).selectAll();
        // The field is focused and its text selected first, so the keyboard opens onto the already
        // selected value.
        view.getSoftKeyboardController().showKeyboard(((AppCompatEditText) view.getCachedView(ViewIds.calories_input_text)));
    }
}
