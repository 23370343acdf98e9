package app.club.goal.fetch;

import app.api.client.ApiService;
import app.android.core.domain.DomainRepository;
import app.club.goal.api.ClubGoalApi;
import app.userprofile.UserProfileManager;

/**
 * Holds the session, goal parser and repository used for fetching club goals.
 */
public final class ClubGoalFetcher extends ApiService {

    public UserProfileManager session;

    public ClubGoalApi goalApi;

    public DomainRepository repository;
}
