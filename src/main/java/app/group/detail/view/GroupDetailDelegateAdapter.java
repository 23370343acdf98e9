/*
 * List adapter for the group detail screen that takes the stream delegate set and registers the
 * group header delegate under view type 0, the type GroupMembersItem reports.
 */
package app.group.detail.view;

import android.util.SparseArray;

import app.core.list.BaseItemAdapter;
import app.core.list.ListItemDelegate;
import app.stream.adapter.StreamDelegateManager;

public final class GroupDetailDelegateAdapter extends BaseItemAdapter {

    public final StreamDelegateManager delegateManager = new StreamDelegateManager();

    @Override
    public SparseArray<ListItemDelegate> getDelegates() {
        SparseArray<ListItemDelegate> delegates = this.delegateManager.delegates;
        // put replaces any delegate already mapped to key 0.
        delegates.put(0, new GroupHeaderDelegate());
        return delegates;
    }
}
