/*
 * Passes an action clicked in the dialog's list, together with the dialog's current item, to the
 * dialog's selection listener; both are read from the dialog at click time.
 */
package app.calendar.widget.actions;

import app.core.list.ListItem;

public final class ActionSelectionForwarder implements ActionsAdapter.ActionViewHolder.ActionClickListener {
    public final ActionDialog owner;

    public ActionSelectionForwarder(ActionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onActionClicked(DayAction action) {
        ActionDialog.ActionSelectionListener listener = owner.listener;
        ListItem item = owner.item;
        listener.onActionSelected(action, item);
    }
}
