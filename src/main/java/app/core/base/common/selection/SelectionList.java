package app.core.base.common.selection;

import java.util.ArrayList;
import java.util.List;

/**
 * Items not implementing Selectable are kept in the list but ignored by every selection method.
 */
public class SelectionList<SelectableItem> {

    public List<SelectableItem> items = new ArrayList<SelectableItem>();

    /**
     * Returns a list of all the selected items.
     *
     * @return List of type SelectableItem
     */
    public final List<SelectableItem> getSelectedItems() {

        // A new list on each call, in the order of items, so changes to it leave items untouched.
        ArrayList<SelectableItem> list = new ArrayList<SelectableItem>();

        for (SelectableItem item : items) {

            if (item instanceof Selectable) {
                if (((Selectable) item).isSelected()) {
                    list.add(item);
                }
            }
        }

        return list;
    }


    /**
     * Adds the selected attribute to a specified item.
     *
     * @param item the item to be selected.
     */
    public final void selectItem(SelectableItem item) {
        // Non-selectable items are silently skipped.
        if (item instanceof Selectable) ((Selectable) item).select();
    }

    /**
     * Adds the selected attribute for every item in the {@link #items} list.
     */
    public final void selectAll() {
        for (SelectableItem item : items) {
            selectItem(item);
        }
    }

    /**
     * Removes the selected attribute from every item in the {@link #items} list.
     */
    public final void deselectAll() {
        for (SelectableItem item : items) {
            deselectItem(item);
        }
    }

    /**
     * Removes the selected attribute from a specified item.
     *
     * @param item the item to be deselected.
     */
    public final void deselectItem(SelectableItem item) {
        if (item instanceof Selectable)
            ((Selectable) item).deselect();
    }

    /**
     * Loops through the {@link #items} list and returns a boolean representing if they are all selected.
     *
     * @return if all of the selectable elements in the {@link #items} list are selected.
     */
    public final boolean areAllSelected() {
        // Counts only selectable items, so non-selectable ones never block a true result. An empty
        // list, or one with no selectable items, gives 0 == 0 and returns true.
        int selectedCount = getSelectedItems().size();
        int selectableCount = 0;
        for (SelectableItem item : items) {
            if (item instanceof Selectable) {
                selectableCount++;
            }
        }
        return selectedCount == selectableCount;
    }
}
