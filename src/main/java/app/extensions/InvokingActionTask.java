/*
 * Editor action listener that runs the given function each time the IME action passed to the
 * superclass fires.
 */
package app.extensions;

import app.ui.input.EditorActionListener;
import kotlin.jvm.functions.Function0;

public final class InvokingActionTask extends EditorActionListener {
    public final Function0 $action;

    public InvokingActionTask(Function0 function0, EditorActionListener.ImeAction imeAction) {
        super(imeAction);
        this.$action = function0;
    }

    @Override
    public void onImeAction() {
        this.$action.invoke();
    }
}
