package app.core.base.common.selection;

/**
 * This is used when a {@link SelectionList} wants to handle user selections. If you use this,
 * you can provide actions to make a multi-select list (i.e. "Delete all selected").
 */
public interface Selectable {
    /**
     * Called by SelectionList only on items that implement this interface.
     */
    void select();

    void deselect();

    boolean isSelected();
}
