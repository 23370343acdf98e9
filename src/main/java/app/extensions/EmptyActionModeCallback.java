/*
 * Action mode callback that does nothing: it refuses to create or prepare the mode and handles no
 * item clicks.
 */
package app.extensions;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyActionModeCallback implements ActionMode.Callback {
    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Returning false from onCreateActionMode makes the framework abort the action mode, so no
        // contextual bar appears.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        return false;
    }
}
