/*
 * A base callback for a contextual action mode. It inflates the modify-mode menu when the mode is
 * created, and on destroy it clears the stored mode and notifies the listener. isActive means only
 * that actionMode is non-null, and invalidateActionMode uses it to skip work when no mode runs.
 * This class never assigns actionMode itself. Subclasses supply the remaining callback methods,
 * onPrepareActionMode and onActionItemClicked.
 */
package app.modifymode;

import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import velrato.android.virtuagym.pro.pft.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActionModeController<ListenerType extends ActionModeController.ActionModeListener> implements ActionMode.Callback {

    public final AppCompatActivity activity;
    /**
     * Must be set before the mode is destroyed, because onDestroyActionMode calls it through a
     * not-null check that throws if it is null.
     */
    public ListenerType listener;
    public ActionMode actionMode;

    public ActionModeController(AppCompatActivity appCompatActivity) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "activity");
        this.activity = appCompatActivity;
    }

    public final void invalidateActionMode() {
        if (isActive()) {
            ActionMode actionMode = this.actionMode;
            Intrinsics.checkNotNull(actionMode);
            actionMode.invalidate();
        }
    }

    public final boolean isActive() {
        return this.actionMode != null;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        Intrinsics.checkNotNullParameter(actionMode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        MenuInflater menuInflater = actionMode.getMenuInflater();
        menuInflater.inflate(R.menu.menu_workout_editor_modify_mode, menu);
        // Returning true lets the action mode be created.
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        Intrinsics.checkNotNullParameter(actionMode, "mode");
        // The field is cleared before the listener runs, so isActive already reports false inside
        // onActionModeDestroyed.
        this.actionMode = null;
        ListenerType actionModeListener = this.listener;
        Intrinsics.checkNotNull(actionModeListener);
        actionModeListener.onActionModeDestroyed();
    }

    public interface ActionModeListener {
        void onActionModeDestroyed();
    }
}
