package app.user.search;

import app.core.util.SingleRunner;
import app.user.search.model.UserSearchItem;

public class UserSearchEvents extends SingleRunner {

    // Emits the users picked from a search result list
    public static final rx.subjects.PublishSubject<UserSearchItem> userSelections = rx.subjects.PublishSubject.create();

}
