/*
 * Forwards the soft keyboard's "done" action to the listener of the wrapped InputTypedEditText. It
 * ignores every other action id and does nothing while no listener is set.
 */
package app.input.filter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import velrato.android.common.presentation.widget.edittext.InputTypedEditText;

import kotlin.jvm.internal.Intrinsics;

/**
 * Notifies the edit text's listener when the "done" editor action is triggered.
 */
public final class DoneActionListener implements TextView.OnEditorActionListener {
    public final InputTypedEditText editText;

    public DoneActionListener(InputTypedEditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (editText.listener != null) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputTypedEditText.Listener listener = editText.listener;
                if (listener != null) {
                    listener.onDone();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            }
        }
        // Returning false leaves the action unconsumed, so the platform's own handling of the
        // editor action still runs after onDone.
        return false;
    }
}
