/*
 * Fetches groups from the API as Rx Singles and turns them into GroupModel objects. Each call
 * sends a request through httpClient, parses the answer with an ApiResponseMapper wrapping one of
 * the two group parsers, then maps the items with a ModelListMapper over groupMapper. The four
 * public fields are set from outside. searchGroups and requestGroupDetails read the club id from
 * userDetails at call time.
 */
package g.a.d.d.c.group.search;

import androidx.annotation.IntRange;

import app.api.client.ApiService;
import app.account.data.mapping.ModelListMapper;
import app.api.request.GetRequest;
import app.api.ApiResponseMapper;
import app.userprofile.UserProfileManager;
import g.a.d.d.c.group.api.GroupApiParser;
import g.a.d.d.c.group.api.GroupDetailApiParser;
import g.a.d.d.c.group.request.GroupByIdRequest;
import g.a.d.d.c.group.request.GroupSearchRequest;
import app.group.cache.GroupMapper;
import app.group.cache.GroupModel;

import rx.Single;

import java.util.List;

public final class GroupSearchInteractor extends ApiService {

    public UserProfileManager userDetails;

    public GroupMapper groupMapper;

    public GroupApiParser apiResponseParser;

    public GroupDetailApiParser groupDetailApiParser;

    /**
     * searchGroups goes through here, and any GetRequest whose answer fits GroupApiParser can be
     * passed in.
     */
    public final Single<List<GroupModel>> fetchGroups(GetRequest request) {
        Single<List<GroupModel>> observable = httpClient.executeApiRequest(request)
                .map(new ApiResponseMapper<>(apiResponseParser))
                .map(new ModelListMapper<>(groupMapper));
        return observable;
    }

    public final Single<List<GroupModel>> searchGroups(String query, @IntRange(from = 1) int page,
                                           @IntRange(from = 1) int maxResults) {

        // A null query is sent as an empty string.
        if (query == null) {
            query = "";
        }

        long clubId = userDetails.getClubId();
        Single<List<GroupModel>> groups = fetchGroups(new GroupSearchRequest(query, clubId, page, maxResults));
        return groups;
    }

    /** Loads one group (group/<id> as the user's club); the detail answer holds the one group. */
    public final Single<GroupModel> requestGroupDetails(int groupId) {
        // The int id widens to long for GroupByIdRequest. This path uses groupDetailApiParser
        // rather than the list parser.
        Single<List<GroupModel>> groups = httpClient.executeApiRequest(new GroupByIdRequest(groupId, userDetails.getClubId()))
                .map(new ApiResponseMapper<>(groupDetailApiParser))
                .map(new ModelListMapper<>(groupMapper));
        // If the mapped list is empty, get(0) throws IndexOutOfBoundsException inside map, and Rx
        // delivers that as the Single's error.
        return groups.map(list -> list.get(0));
    }
}
