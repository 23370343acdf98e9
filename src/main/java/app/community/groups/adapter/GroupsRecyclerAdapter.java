/*
 * Supplies the list adapter's map from view type to delegate by taking the stream registry's
 * delegates and adding two row delegates of its own.
 */
package app.community.groups.adapter;

import android.util.SparseArray;

import app.community.groups.adapter.card.JoinedGroupsDelegate;
import app.community.groups.adapter.spinner.CommunityItemDelegate;
import app.core.list.BaseItemAdapter;
import app.core.list.ListItemDelegate;
import app.stream.adapter.StreamDelegateManager;

public final class GroupsRecyclerAdapter extends BaseItemAdapter {
    public final StreamDelegateManager viewTypeRegistry = new StreamDelegateManager();

    @Override
    public SparseArray<ListItemDelegate> getDelegates() {
        // The stream's delegates plus the joined groups row and the content type row
        SparseArray<ListItemDelegate> delegates = this.viewTypeRegistry.delegates;
        // put writes into the registry's own SparseArray, so keys 0 and 1 replace any stream
        // delegate under those keys. The keys match the view types that GroupsListItem and
        // ContentTypeItem report.
        delegates.put(0, new JoinedGroupsDelegate());
        delegates.put(1, new CommunityItemDelegate());
        return delegates;
    }
}
