/*
 * Drag callback for reordering that turns off long-press dragging, so a drag must be started some
 * other way.
 */
package app.activity.list.holder;

import ui.reorder.DragCallback;
import o1.v.c.Intrinsics;

public final class ReorderCallback extends DragCallback {

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    public ReorderCallback(DragCallback.DragListener listener) {
        super(listener);
        Intrinsics.e(listener, "listener");
    }
}
