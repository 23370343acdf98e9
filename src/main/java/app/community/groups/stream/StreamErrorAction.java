/*
 * Error callback for a groups fetch. Every error, whatever its type, makes the presenter's view
 * show the no-network error. It throws if the presenter's view was never set.
 */
package app.community.groups.stream;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class StreamErrorAction<T> implements Action1<Throwable> {

    public final CommunityGroupsPresenter presenter;

    @Override
    public void call(Throwable error) {
        CommunityGroupsPresenter.CommunityGroupsView view = presenter.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }

        view.showNoNetworkError();
    }

    public StreamErrorAction(CommunityGroupsPresenter presenter) {
        this.presenter = presenter;
    }
}
