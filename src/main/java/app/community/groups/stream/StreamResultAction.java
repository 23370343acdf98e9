/*
 * Stores a newly chosen content filter in the presenter and then reloads the groups and the
 * stream; a null filter throws before either step.
 */
package app.community.groups.stream;

import velrato.android.common.domain.update.feed.UpdateFeedRepository;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class StreamResultAction<T> implements Action1<UpdateFeedRepository.ContentFilter> {

    public final CommunityGroupsPresenter presenter;

    @Override
    public void call(UpdateFeedRepository.ContentFilter it) {
        CommunityGroupsPresenter groupsPresenter = presenter;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Assigned first, so contentType already holds the new filter when loadGroupsAndStream
        // runs.
        groupsPresenter.contentType = it;
        groupsPresenter.loadGroupsAndStream();
    }

    public StreamResultAction(CommunityGroupsPresenter presenter) {
        this.presenter = presenter;
    }
}
