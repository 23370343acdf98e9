/*
 * Keeps the selection action mode callback both in the base holder and in a public field, so
 * callers can set its flags directly.
 */
package app.workout.history.selection;

import app.modifymode.ModifyModeHolder;

/**
 * Holds the callback of the selection action mode.
 */
public class SelectionActionPresenter extends ModifyModeHolder<SelectionActionModeCallback.SelectionActions, SelectionActionModeCallback> {
    public SelectionActionModeCallback callback;

    public SelectionActionPresenter(SelectionActionModeCallback callback) {
        super(callback);
        this.callback = callback;
    }
}
