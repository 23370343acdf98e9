/*
 * Opens the profile of a selected search result through the presenter's navigator, using the
 * item's user id.
 */
package app.user.search.presenter;

import app.user.search.model.UserSearchItem;

public class UserSearchItemClickAction implements rx.functions.Action1 {

    public final UserSearchBasePresenter presenter;

    @Override
    public void call(Object object) {
        UserSearchItem searchItem = (UserSearchItem) object;
        int userId = searchItem.userId;
        // The presenter's dataSource must be set before the first selection arrives.
        this.presenter.dataSource.openUserProfile(userId);
    }

    public UserSearchItemClickAction(UserSearchBasePresenter presenter) {
        this.presenter = presenter;
    }
}
