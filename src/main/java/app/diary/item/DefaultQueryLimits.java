/*
 * Supplies a list row whose item id is fixed at 0 and whose view type is 10.
 */
package app.diary.item;

import app.core.list.ListItem;

public final class DefaultQueryLimits implements ListItem {
    @Override
    public long getItemId() {
        return 0L;
    }

    @Override
    public int getViewType() {
        return 10;
    }
}
