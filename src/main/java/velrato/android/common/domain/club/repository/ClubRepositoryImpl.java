/*
 * Loads clubs from the server through the inherited HTTP client. Each call sends a ClubRequest,
 * parses the answer with one of the two parsers and maps every JSON model to a Club with
 * clubMapper. The parser and mapper fields must be set before any call. getClubs sends a default
 * request, while request keeps only the first club.
 */
package velrato.android.common.domain.club.repository;

import app.account.data.mapping.ModelListMapper;
import app.api.client.ApiService;
import app.api.ApiResponseMapper;
import app.club.mapper.Club;
import app.club.mapper.ClubMapper;
import app.userprofile.UserProfileManager;

import club.rentarex.ClubRequest;

import velrato.android.common.domain.club.parser.ClubSingleV0Parser;
import velrato.android.common.domain.club.parser.ClubV0Parser;

import rx.Single;

import java.util.List;

public class ClubRepositoryImpl extends ApiService implements ClubRepository {

    public ClubV0Parser apiResponseParser;

    public ClubSingleV0Parser clubSingleParser;

    public UserProfileManager clubCache;

    public ClubMapper clubMapper;

    @Override
    public Single<List<Club>> getClubs() {
        ClubRequest clubRequest = new ClubRequest();
        return fetchClubs(clubRequest);
    }

    public final Single<List<Club>> fetchClubs(ClubRequest clubRequest) {
        Single<List<Club>> clubs = httpClient.executeApiRequest(clubRequest)
                .map(new ApiResponseMapper<>(apiResponseParser))
                .map(new ModelListMapper<>(clubMapper));

        return clubs;
    }

    /** The club of the request's id from the server; null when the answer holds none. */
    public final Single<Club> request(ClubRequest clubRequest) {
        Single<List<Club>> clubs = httpClient.executeApiRequest(clubRequest)
                .map(new ApiResponseMapper<>(clubSingleParser))
                .map(new ModelListMapper<>(clubMapper));
        // Any items after the first are dropped.
        return clubs.map(list -> list.isEmpty() ? null : list.get(0));
    }
}
