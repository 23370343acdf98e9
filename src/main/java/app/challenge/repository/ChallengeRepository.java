/*
 * Fetches challenges through the HTTP client and turns each response into Challenge models in one
 * Rx chain. An ApiResponseMapper parses the response data with the matching parser, and then
 * ModelListMapper maps each JSON model with ChallengeJsonMapper. Lookups by id use the
 * single-challenge parser and keep only the first item. Searches go through mapChallenges with the
 * list parser.
 */
package app.challenge.repository;

import rx.Single;

import app.account.data.mapping.ModelListMapper;
import app.api.response.ResponseData;
import app.api.client.ApiService;
import app.api.ApiResponseMapper;
import app.challenge.parser.ChallengeApiResponseParser;
import app.challenge.parser.ChallengesApiResponseParser;
import app.challenge.request.ChallengeByIdRequest;
import app.challenge.request.SearchChallengesRequest;
import app.challenge.mapper.Challenge;
import app.challenge.mapper.ChallengeJsonMapper;

import java.util.List;

import o1.v.c.Intrinsics;

public final class ChallengeRepository extends ApiService {
    public ChallengeApiResponseParser challengeApiResponseParser;
    public ChallengesApiResponseParser challengesApiResponseParser;
    public ChallengeJsonMapper challengeMapper;

    public final Single<Challenge> getChallenge(long challengeId, int userId, long clubId) {
        // FirstChallengeSelector takes first() of the mapped list, so an empty response ends the
        // Single with an error rather than emitting null.
        Single result = httpClient.execute(new ChallengeByIdRequest(challengeId, userId, clubId)).map(new ApiResponseMapper(this.challengeApiResponseParser)).map(new ModelListMapper(this.challengeMapper)).map(FirstChallengeSelector.INSTANCE);
        Intrinsics.d(result, "executeApiRequest(Challe…      .map { it.first() }");
        return result;
    }

    public final Single<List<Challenge>> searchChallenges(String query, int page, long clubId, int userId, int maxResults) {
        Intrinsics.e(query, "query");
        Single<ResponseData> result = httpClient.execute(new SearchChallengesRequest(query, page, clubId, userId, maxResults));
        Intrinsics.d(result, "executeApiRequest(Search…bId, userId, maxResults))");
        return mapChallenges(result);
    }

    /**
     * Public, so response data from other requests can reuse the list parsing; it sends no request
     * itself.
     */
    public final Single<List<Challenge>> mapChallenges(Single<ResponseData> response) {
        Single result = response.map(new ApiResponseMapper(this.challengesApiResponseParser)).map(new ModelListMapper(this.challengeMapper));
        Intrinsics.d(result, "this\n                .ma…ntities(challengeMapper))");
        return result;
    }
}
