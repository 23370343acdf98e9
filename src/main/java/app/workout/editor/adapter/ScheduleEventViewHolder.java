/*
 * List item that always reports view type 1 and the fixed id Long.MAX_VALUE, so every instance
 * shares that one id.
 */
package app.workout.editor.adapter;

import app.core.list.ListItem;

public final class ScheduleEventViewHolder implements ListItem {
    @Override // app.core.list.ListItem
    public long getItemId() {
        return Long.MAX_VALUE;
    }

    @Override // app.core.list.ListItem
    public int getViewType() {
        return 1;
    }
}
