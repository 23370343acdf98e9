package app.main.common.presentation.widget.actionmode;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.MenuRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import velrato.android.common.presentation.widget.menu.BottomMenu;
import velrato.android.virtuagym.pro.pft.R;

/**
 * A selection mode: the contextual action bar over the screen's toolbar and the same actions in
 * the screen's bottom menu. Both show the items of one menu ({@link #menuResId}); a tap on either
 * goes to {@link #menuItemListener}. Leaving the mode (back, the bar's close) hides the bottom menu.
 */
public class BaseActionMode implements ActionMode.Callback {

    @MenuRes
    public int menuResId = R.menu.menu_diary_selection;

    public AppCompatActivity activity;
    public BottomMenu bottomMenu;
    public ActionMode actionMode;
    public boolean isShown;

    /** Told which action was chosen, in the bar or in the bottom menu. */
    public BottomMenu.OnMenuItemSelectedListener menuItemListener;

    public ActionMode getActionMode() {
        return actionMode;
    }

    public boolean isShown() {
        return isShown;
    }

    /** Starts the mode over the activity's toolbar and shows its actions in the bottom menu. */
    public void show(BottomMenu bottomMenu, AppCompatActivity activity) {
        this.bottomMenu = bottomMenu;
        this.activity = activity;
        actionMode = activity.startSupportActionMode(this);
        isShown = actionMode != null;
        if (isShown) {
            bottomMenu.setMenu(actionMode.getMenu());
            bottomMenu.setOnMenuItemSelectedListener(menuItemListener);
            bottomMenu.setVisibility(View.VISIBLE);
        }
    }

    /** Leaves the mode; the bottom menu hides with it. */
    public void hide() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(menuResId, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        if (bottomMenu != null) {
            bottomMenu.refresh();
        }
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (menuItemListener != null) {
            menuItemListener.onMenuItemSelected(item);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        isShown = false;
        if (bottomMenu != null) {
            bottomMenu.setVisibility(View.GONE);
            bottomMenu.setMenu(null);
        }
    }
}
