/*
 * Contextual action mode for selecting diary activities, paired with a bottom menu. show stores
 * the menu listener and starts the mode. updateMenuState works on the started action mode: it
 * shows, hides or disables link, unlink, mark done and mark undone to suit the current selection,
 * then sets the title and refreshes the bottom menu. The stored listener receives the item taps
 * that SelectionMenuItemListener routes from the bottom menu.
 */
package app.diary.detail.selection;

import velrato.android.virtuagym.pro.pft.R;

import app.main.activity.feature.domain.selection.validation.SelectionLinkableValidator;
import app.player.model.PlayerItem;
import app.core.list.ListItem;
import app.common.di.ResourceResolver;
import app.core.base.common.selection.Selectable;
import app.main.common.presentation.widget.actionmode.BaseActionMode;
import app.activity.selector.ActivitySelection;
import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import velrato.android.common.presentation.widget.menu.BottomMenu;

public final class SelectionActionMode extends BaseActionMode {

    /**
     * Decides whether link or unlink is offered for the selected items.
     */
    public SelectionLinkableValidator selectionLinkableValidator = new SelectionLinkableValidator();
    /**
     * The owner must assign this before updateMenuState runs, which uses it to build the title.
     */
    public ResourceResolver resourceRetriever;
    public SelectionMenuListener menuListener;

    /**
     * One callback per bottom menu action, each matched to a menu id in SelectionMenuItemListener.
     */
    public interface SelectionMenuListener {
        void onMove();

        void onDelete();

        void onMarkDone();

        void onMarkUndone();

        void onLink();

        void onUnlink();

        void onDuplicate();
    }

    /**
     * Shows the menu on the given activity (an AppCompatActivity) and sends its item taps to the
     * listener.
     */
    public final void show(BottomMenu bottomMenu, Activity activity, SelectionMenuListener listener) {
        this.menuListener = listener;
        show(bottomMenu, (AppCompatActivity) activity);
    }

    public final SelectionMenuListener getMenuListener() {
        return this.menuListener;
    }

    public final void updateMenuState(ActivitySelection selector) {

        // Links/Unlinks
        SelectionLinkableValidator selectionLinkableValidator2 = this.selectionLinkableValidator;
        boolean isLinkableCandidate = selectionLinkableValidator2.isLinkableCandidate(selector.getSelectedItems());
        SelectionLinkableValidator selectionLinkableValidator3 = this.selectionLinkableValidator;
        // When hasNoLinkedItems returns true, link is hidden and unlink is shown and enabled.
        // Otherwise link is shown, enabled only for a linkable candidate, and unlink is hidden.
        if (selectionLinkableValidator3.hasNoLinkedItems(selector.getSelectedItems())) {
            getActionMode().getMenu().findItem(R.id.link).setVisible(false);
            getActionMode().getMenu().findItem(R.id.unlink).setEnabled(true);
            getActionMode().getMenu().findItem(R.id.unlink).setVisible(true);
        } else {
            if (isLinkableCandidate) {
                getActionMode().getMenu().findItem(R.id.link).setVisible(true);
                getActionMode().getMenu().findItem(R.id.link).setEnabled(true);
                getActionMode().getMenu().findItem(R.id.unlink).setVisible(false);
            } else {
                getActionMode().getMenu().findItem(R.id.link).setVisible(true);
                getActionMode().getMenu().findItem(R.id.link).setEnabled(false);
                getActionMode().getMenu().findItem(R.id.unlink).setVisible(false);
            }
        }

        // Mark done/undone
        boolean hasEditing = false;
        boolean hasDone = false;
        // hasDone turns true when any item is not completed, so mark done is offered in that case
        // and mark undone only when all items are completed. Both stay hidden unless some item is
        // editing.
        for (PlayerItem playerItem : selector.getItems()) {
            if (playerItem.isEditing()) {
                hasEditing = true;
            }
            if (!playerItem.getCompleted()) {
                hasDone = true;
            }
        }
        if (hasEditing) {
            if (hasDone) {
                getActionMode().getMenu().findItem(R.id.mark_done).setVisible(true);
                getActionMode().getMenu().findItem(R.id.mark_undone).setVisible(false);
            } else {
                getActionMode().getMenu().findItem(R.id.mark_undone).setVisible(true);
                getActionMode().getMenu().findItem(R.id.mark_done).setVisible(false);
            }
        } else {
            getActionMode().getMenu().findItem(R.id.mark_undone).setVisible(false);
            getActionMode().getMenu().findItem(R.id.mark_done).setVisible(false);
        }

        // Counts rows in selector.items that implement Selectable; this is the total the title
        // reports against.
        int selectable = 0;
        for (ListItem item : selector.items) {
            if (item instanceof Selectable) {
                selectable++;
            }
        }
        int selectedItemCount = selector.getSelectedItems().size();

        // The plural form is chosen by the selectable total, with the selected count and the total
        // passed as arguments. For example, 2 selected of 5 selectable passes quantity 5 and
        // arguments 2 and 5.
        String title = resourceRetriever.getPluralWithArgs(R.plurals.activities_selected, selectable, selectedItemCount, selectable);
        getActionMode().setTitle(title);
        // Invalidating the action mode and refreshing the bottom menu apply the visibility changes
        // made above.
        getActionMode().invalidate();
        bottomMenu.refresh();
    }
}
