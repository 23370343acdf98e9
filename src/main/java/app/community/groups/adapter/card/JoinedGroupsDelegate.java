/*
 * Renders the single joined-groups row. createViewHolder inflates the home groups layout into a
 * GroupsViewHolder. bindViewHolder finds the JoinedGroupsCard in that view and hands the
 * GroupsListItem's list of groups to the card's inner adapter, which then redraws in full. The
 * holder and item must be a GroupsViewHolder and a GroupsListItem, or the casts throw
 * ClassCastException.
 */
package app.community.groups.adapter.card;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.community.groups.adapter.joined.GroupsListItem;
import app.core.di.support.ComponentFactory;
import app.core.list.BaseItemAdapter;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.res.ViewIds;
import kotlin.collections.CollectionsKt;
import velrato.android.virtuagym.presentation.widget.card.group.JoinedGroupsCard;
import velrato.android.virtuagym.pro.pft.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class JoinedGroupsDelegate implements ListItemDelegate {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = ViewUtils.inflate(parent, R.layout.view_holder_home_community_groups, false, 2);
        return new GroupsViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        RecyclerView.ViewHolder groupsHolder = (GroupsViewHolder) holder;
        GroupsListItem groupsItem = (GroupsListItem) item;
        Intrinsics.checkNotNullParameter(groupsItem, "groupsItem");

        View itemView = groupsHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // findViewById returns null when the layout has no view with this id. The check below then
        // throws NullPointerException before any data is set.
        JoinedGroupsCard card = (JoinedGroupsCard) itemView.findViewById(ViewIds.card);

        List<ListItem> groups = groupsItem.groups;
        if (card == null) {
            throw null;
        }
        // Throws if the item carries a null list, before the card's adapter is touched.
        Intrinsics.checkNotNullParameter(groups, "items");
        // The card's adapter is read and checked twice, once for setItems and once for the
        // refresh. Either read throws UninitializedPropertyAccessException if the card never set
        // it.
        BaseItemAdapter adapter = card.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Items are copied by toMutableList before setItems, then the full data set is refreshed since
        // no per-item diff is done.
        adapter.setItems(CollectionsKt.toMutableList(groups));
        RecyclerView.Adapter cardAdapter = card.adapter;
        if (cardAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        cardAdapter.notifyDataSetChanged();
    }

    public final class GroupsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the same view the superclass keeps as itemView.
         */
        public View view;

        public GroupsViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
            ComponentFactory.createViewComponent(view);
        }
    }
}
