package app.modifymode;

import androidx.appcompat.view.ActionMode;

import o1.v.c.i;

/**
 * Gives callers a way to end or query the modify mode without holding the ActionMode themselves.
 */
public abstract class ModifyModeHolder<Listener extends ActionModeController.ActionModeListener, Mode extends ActionModeController<Listener>> {
    public final Mode modifyMode;

    public ModifyModeHolder(Mode mode) {
        i.e(mode, "modifyMode");
        this.modifyMode = mode;
    }

    /**
     * Finishing the ActionMode later triggers onDestroyActionMode, which clears the mode and
     * notifies the listener. Inactive modes are skipped.
     */
    public final void finishActionMode() {
        Mode mode = this.modifyMode;
        if (mode.isActive()) {
            ActionMode actionMode = mode.actionMode;
            i.c(actionMode);
            actionMode.finish();
        }
    }

    public final boolean isActive() {
        return this.modifyMode.isActive();
    }
}
