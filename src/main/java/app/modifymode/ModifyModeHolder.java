/*
 * A base for objects that own an action-mode controller. It exposes whether the controller's mode
 * is running and a way to end that mode. Both read the controller's actionMode field.
 */
package app.modifymode;

import androidx.appcompat.view.ActionMode;

import kotlin.jvm.internal.Intrinsics;

public abstract class ModifyModeHolder<Listener extends ActionModeController.ActionModeListener, Mode extends ActionModeController<Listener>> {
    public final Mode modifyMode;

    public ModifyModeHolder(Mode mode) {
        Intrinsics.checkNotNullParameter(mode, "modifyMode");
        this.modifyMode = mode;
    }

    public final void finishActionMode() {
        Mode mode = this.modifyMode;
        // Finishing is skipped when the controller holds no mode, so calling this without an open
        // mode does nothing.
        if (mode.isActive()) {
            ActionMode actionMode = mode.actionMode;
            Intrinsics.checkNotNull(actionMode);
            actionMode.finish();
        }
    }

    public final boolean isActive() {
        return this.modifyMode.isActive();
    }
}
