/*
 * Success callback for a groups fetch. It passes the received items, together with the page number
 * it was created with, to the presenter's handleStreamItems. GroupsPageLoader creates one for each
 * requested page.
 */
package app.community.groups.stream;

import rx.functions.Action1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StreamItemsAction<T> implements Action1<List> {

    public final CommunityGroupsPresenter presenter;
    public final int position;

    @Override
    public void call(List streamItems) {
        CommunityGroupsPresenter groupsPresenter = this.presenter;
        int page = this.position;
        // A null list throws here before it reaches the presenter.
        Intrinsics.checkNotNullExpressionValue(streamItems, "streamItems");
        groupsPresenter.handleStreamItems(page, streamItems);
    }

    public StreamItemsAction(CommunityGroupsPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }
}
