/*
 * List entry for the create workout card, with view type 1 and a fixed id.
 */
package app.workout.list.item;

import app.core.list.ListItem;

public final class CreateWorkoutListItem implements ListItem {
    @Override
    public long getItemId() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
