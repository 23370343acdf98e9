/*
 * An API service with no methods of its own, carrying a user profile manager, a club goal parser
 * and a mapper as public fields.
 */
package app.club.goal.fetch;

import app.api.client.ApiService;
import app.club.goal.api.ClubGoalApi;
import app.userprofile.UserProfileManager;
import club.tallevik.ClubGoalMapper;

public final class ClubGoalFetcher extends ApiService {

    public UserProfileManager userDetails;

    public ClubGoalApi apiResponseParser;

    public ClubGoalMapper mapper;
}
