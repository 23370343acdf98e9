/*
 * Handles a tapped user search result. In select mode the UserSearchItem is turned into JSON with
 * Gson and returned through the host with result code 601. Otherwise the user's profile opens by
 * userId.
 */
package app.ixretix.results;

import app.user.search.model.UserSearchItem;
import com.google.gson.Gson;
import rx.functions.Action1;

public class UserItemSelectedAction implements Action1 {

    public final IxreTixPresenter host;

    public UserItemSelectedAction(IxreTixPresenter host) {
        this.host = host;
    }

    @Override
    public void call(Object o) {
        UserSearchItem userSearchItem = (UserSearchItem) o;

        if (host.host.isSelectMode()) {
            Gson gson = new Gson();
            String userJsonString = gson.toJson(userSearchItem);
            host.host.sendResult(userJsonString, 601);
        } else {
            host.navigator.openUserProfile(userSearchItem.userId);
        }
    }
}
