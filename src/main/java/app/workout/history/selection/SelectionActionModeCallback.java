/*
 * Contextual action bar callback for item selection. onActionItemClicked routes each menu item to
 * a method of the SelectionActions listener inherited from ActionModeController, and
 * onPrepareActionMode sets link and unlink visibility and the toggle title from the public flags.
 * Visibility reflects canLink and canUnlink only when the mode is prepared.
 */
package app.workout.history.selection;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import app.modifymode.ActionModeController;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Callback for the Contextual Action Bar
 */
public class SelectionActionModeCallback extends ActionModeController<SelectionActionModeCallback.SelectionActions> {

    public boolean canLink;
    public boolean canUnlink;
    /** Whether the actions that take one item are offered (the workout editor clears it for a multi-selection). */
    public boolean isSingleActionEnabled = true;
    /**
     * True means the next toggle tap checks all items and the title reads check all; each tap
     * flips it.
     */
    public boolean allChecked = true;

    public SelectionActionModeCallback(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            case R.id.link:
                listener.linkItems();
                break;

            case R.id.unlink:
                listener.unlinkItems();
                break;

            case R.id.menu_delete:
                listener.deleteItems();
                break;

            case R.id.menu_copy:
                listener.copyItems();
                break;

            case R.id.menu_move:
                listener.moveItems();
                break;

            case R.id.toggle_all_none:
                // Example: starting true, a tap calls checkAll, sets the flag false and retitles
                // the item uncheck all; the next tap calls uncheckAll and restores true.
                if (allChecked) {
                    listener.checkAll();
                } else {
                    listener.uncheckAll();
                }
                allChecked = !allChecked;
                menuItem.setTitle(allChecked ? R.string.menu_check_all : R.string.menu_uncheck_all);
                break;
        }
        // Returns true for every item, including ids not handled above.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        menu.findItem(R.id.toggle_all_none).setTitle(allChecked ? R.string.menu_check_all : R.string.menu_uncheck_all);
        menu.findItem(R.id.link).setVisible(canLink);
        menu.findItem(R.id.unlink).setVisible(canUnlink);

        return false;
    }

    public interface SelectionActions extends ActionModeController.ActionModeListener {
        void linkItems();

        void unlinkItems();

        void deleteItems();

        void copyItems();

        void moveItems();

        void checkAll();

        void uncheckAll();
    }

}
