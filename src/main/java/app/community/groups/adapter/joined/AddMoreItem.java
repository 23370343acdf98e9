/*
 * Trailing list entry with the fixed id Integer.MAX_VALUE, 2147483647, and view type 1.
 */
package app.community.groups.adapter.joined;

import app.core.list.ListItem;

public final class AddMoreItem implements ListItem {

    @Override
    public long getItemId() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
