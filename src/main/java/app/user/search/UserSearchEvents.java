package app.user.search;

import app.core.util.SingleRunner;
import app.user.search.model.UserSearchItem;

public class UserSearchEvents extends SingleRunner {

    // Emits the users picked from a search result list
    public static final d3.z.a<UserSearchItem> userSelections = d3.z.a.q();

}
