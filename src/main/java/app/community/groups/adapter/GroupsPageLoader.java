/*
 * Loads the next page of groups when the scrolling list asks for more. The page number passed to
 * onLoadMore goes to the presenter's fetchGroups, the result goes to StreamItemsAction with that
 * same number, and any error goes to StreamErrorAction.
 */
package app.community.groups.adapter;

import app.community.groups.stream.CommunityGroupsPresenter;
import app.community.groups.stream.StreamErrorAction;
import app.community.groups.stream.StreamItemsAction;
import ui.scroll.LoadMoreState.OnLoadMoreListener;

public final class GroupsPageLoader implements OnLoadMoreListener {

    public final CommunityGroupsFragment adapter;

    @Override
    public final void onLoadMore(int it) {
        CommunityGroupsPresenter presenter = this.adapter.getPresenter();

        // The subscription is added to the presenter's subscriptions set, so the presenter keeps
        // hold of every page request.
        presenter.subscriptions.add(presenter.fetchGroups(it).subscribe(new StreamItemsAction<>(presenter, it), new StreamErrorAction<>(presenter)));
    }

    public GroupsPageLoader(CommunityGroupsFragment fragment) {
        this.adapter = fragment;
    }
}
