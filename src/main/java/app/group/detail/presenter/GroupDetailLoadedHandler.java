/*
 * Callback for a possibly null GroupModel. It always asks the presenter for a remote reload, and
 * it binds the group and tracks the screen view only when a group is present.
 */
package app.group.detail.presenter;

import app.group.cache.GroupModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GroupDetailLoadedHandler extends Lambda<Unit> implements Function1<GroupModel, Unit> {

    public final GroupDetailPresenter presenter;

    public GroupDetailLoadedHandler(GroupDetailPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(GroupModel group) {
        // The reload runs before the null check, so a missing group still triggers a remote fetch.
        this.presenter.reloadDataFromRemote();
        if (group != null) {
            this.presenter.bindGroup(group);
            this.presenter.trackScreenView();
        }

        return Unit.INSTANCE;
    }
}
