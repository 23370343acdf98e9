/*
 * Bookkeeping object for a RecyclerView item animator that carries one ChangeAction naming the row
 * change, such as a selection change, an action-mode switch or a delete reveal step.
 */
package app.activity.list.holder;

import androidx.recyclerview.widget.RecyclerView;

import o1.v.c.Intrinsics;

public final class DiaryChangeInfo extends RecyclerView.ItemAnimator.ItemHolderInfo {
    public final ChangeAction action;

    public enum ChangeAction {
        SELECTION_CHANGED,
        ENTER_ACTION_MODE_REORDER,
        ENTER_ACTION_MODE_SELECT,
        EXIT_ACTION_MODE,
        // Row payloads the diary list animator reacts to (DiaryItemAnimator).
        REFRESH_COMPLETED,
        REVEAL_DELETE,
        REVEAL_FINISHED,
        REVEAL_DELETE_UNDO,
    }

    public DiaryChangeInfo(ChangeAction action) {
        super();
        Intrinsics.e(action, "action");
        this.action = action;
    }
}
