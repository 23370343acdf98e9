/*
 * Runnable that focuses the cardio editor's seconds field, selects all of its text so typing
 * overwrites it, and brings up the soft keyboard for that field.
 */
package app.editor.listeners;

import androidx.appcompat.widget.AppCompatEditText;

import app.res.ViewIds;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.CardioEditorView;

/**
 * Implements {@link Runnable} to handle textual selection of the seconds field of the cardio editor
 */
public final class CardioSecondsSelectRunnable implements Runnable {

    public final CardioEditorView view;

    public CardioSecondsSelectRunnable(CardioEditorView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        (((AppCompatEditText) view.getCachedView(ViewIds.seconds_text))).requestFocus();
        (((AppCompatEditText) view.getCachedView(ViewIds.seconds_text))).selectAll();
        // The keyboard is shown last, once focus and selection are set on the seconds field.
        view.getSoftKeyboardController().showKeyboard((((AppCompatEditText) view.getCachedView(ViewIds.seconds_text))));
    }
}
