package app.android.coach.member.api.coach.client.request;

import app.activity.list.ActivityListRepository;
import app.userprofile.UserProfileManager;

/**
 * Pages through activities the way ActivityListRepository does (same parser and unit-aware mapper,
 * as the graph wires it), for the coach's client view; userDetails is the signed-in coach.
 */
public class ClientActivityRequester extends ActivityListRepository {

    public UserProfileManager userDetails;
}
