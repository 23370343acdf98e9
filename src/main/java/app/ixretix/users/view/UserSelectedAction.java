/*
 * Receives a selected search item, casts it to UserSearchItem, passes it to Intrinsics.d and then
 * hands it with the activity to SearchUsersActivity.handleMemberSelected.
 */
package app.ixretix.users.view;

import app.user.search.model.UserSearchItem;
import rx.functions.Action1;
import velrato.android.virtuagym.presentation.screen.ixretix._page.user.view.SearchUsersActivity;
import o1.v.c.Intrinsics;

public final class UserSelectedAction<T> implements Action1 {

    public final SearchUsersActivity activity;

    public UserSelectedAction(SearchUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        UserSearchItem userListItem = (UserSearchItem) o;
        SearchUsersActivity activity = this.activity;
        Intrinsics.d(userListItem, "userListItem");
        SearchUsersActivity.handleMemberSelected(activity, userListItem);
    }
}
