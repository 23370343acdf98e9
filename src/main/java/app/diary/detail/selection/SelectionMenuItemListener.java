/*
 * Routes taps on the selection bottom menu to the menu listener stored in the SelectionActionMode,
 * calling the one callback that matches the tapped item id; ids not listed are ignored. The
 * listener is read at tap time, so show must have stored one before any tap arrives.
 */
package app.diary.detail.selection;

import android.view.MenuItem;

import velrato.android.common.presentation.widget.menu.BottomMenu;
import velrato.android.virtuagym.pro.pft.R;

public final class SelectionMenuItemListener implements BottomMenu.OnMenuItemSelectedListener {

    public final SelectionActionMode selectionMenu;

    public SelectionMenuItemListener(SelectionActionMode selectionMenu) {
        this.selectionMenu = selectionMenu;
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        // Each of the seven listener callbacks is reached from exactly one menu id.
        switch (menuItem.getItemId()) {
            case R.id.mark_done:
                selectionMenu.getMenuListener().onMarkDone();
                break;
            case R.id.mark_undone:
                selectionMenu.getMenuListener().onMarkUndone();
                break;
            case R.id.menu_delete:
                selectionMenu.getMenuListener().onDelete();
                break;
            case R.id.menu_duplicate:
                selectionMenu.getMenuListener().onDuplicate();
                break;
            case R.id.menu_move:
                selectionMenu.getMenuListener().onMove();
                break;
            case R.id.link:
                selectionMenu.getMenuListener().onLink();
                break;
            case R.id.unlink:
                selectionMenu.getMenuListener().onUnlink();
                break;
        }
    }
}
