/*
 * Editor action listener that runs the given retry function each time the IME action passed to the
 * superclass fires.
 */
package app.extensions;

import app.ui.input.EditorActionListener;
import kotlin.jvm.functions.Function0;

public final class InvokingActionTaskRetry extends EditorActionListener {
    public final Function0 $retry;

    public InvokingActionTaskRetry(Function0 function0, EditorActionListener.ImeAction imeAction) {
        super(imeAction);
        this.$retry = function0;
    }

    @Override
    public void onImeAction() {
        this.$retry.invoke();
    }
}
