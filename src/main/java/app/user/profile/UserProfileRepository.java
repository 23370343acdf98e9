/*
 * Loads user data over the API as Rx Singles. Each method runs a request through the inherited
 * executeApiRequest, parses the raw response with a parser, then maps the parsed items to models
 * with a list mapper. The single-user path adds the current club id to the request and keeps only
 * the first mapped item.
 */
package app.user.profile;

import rx.Single;

import app.account.data.mapping.ModelListMapper;
import app.api.client.ApiService;
import app.api.request.GetRequest;
import app.api.ApiResponseMapper;
import app.profile.member.MemberProfile;
import app.profile.member.UserSummaryMapper;
import app.rx.FirstItemFunc;
import user.compact.CompactUser;
import user.compact.CompactUserMapper;
import app.user.compact.response.UserCompactResponseParser;
import app.user.profile.response.UserProfileApiResponseParser;
import app.user.social.UserClubRequest;
import app.userprofile.UserProfileManager;

import java.util.List;

public final class UserProfileRepository extends ApiService {

    public UserProfileManager userDetails;

    public UserProfileApiResponseParser apiResponseParser;

    public UserSummaryMapper mapper;

    public UserCompactResponseParser userCompactApiResponseParser;

    public CompactUserMapper userCompactMapper;

    public final Single<MemberProfile> fetchUser(int userId) {
        // The club id is read when fetchUser is called, not when the Single is subscribed, so a
        // club change in between is not seen.
        long clubId = userDetails.getClubId();

        return executeApiRequest(new UserClubRequest(userId, clubId))
                .map(new ApiResponseMapper<>(apiResponseParser))
                .map(new ModelListMapper<>(mapper))
                .map(new FirstItemFunc<MemberProfile>());
    }

    /**
     * Accepts any GET request, so one parse-and-map chain serves every endpoint that returns
     * compact users.
     */
    public final Single<List<CompactUser>> fetchUserList(GetRequest userListRequest) {
        return executeApiRequest(userListRequest)
                .map(new ApiResponseMapper<>(userCompactApiResponseParser))
                .map(new ModelListMapper<>(userCompactMapper));
    }
}
