/*
 * Opens the detail screen of a clicked group by passing its id to the presenter's navigator.
 */
package app.group.overview.presenter;

import app.deeplink.Navigator;
import app.group.overview.model.GroupListItem;

import rx.functions.Action1;

public final class GroupClickAction<T> implements Action1 {

    public final GroupsPresenter presenter;

    @Override
    public void call(Object o) {
        // The emitted object must be a GroupListItem; anything else throws ClassCastException.
        GroupListItem item = (GroupListItem) o;
        Navigator navigator = presenter.navigator;
        navigator.openGroupDetail(item.groupId);
    }

    public GroupClickAction(GroupsPresenter presenter) {
        this.presenter = presenter;
    }
}
