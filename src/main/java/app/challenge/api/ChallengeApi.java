/*
 * Declares Retrofit endpoints for reading a challenge ranking and joining a challenge. Each method
 * takes a Kotlin Continuation and returns Object, so it is a suspend function that coroutine code
 * calls and awaits for the Response.
 */
package app.challenge.api;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import velrato.android.common.domain.api.challenge.requestbody.ChallengeJoinRequestBody;
import velrato.android.common.domain.api.challenge.response.ChallengeRankingListGetResponse;

import kotlin.coroutines.Continuation;

public interface ChallengeApi {
    /**
     * With encoded=true Retrofit inserts ranking_type without URL-encoding it, so callers must
     * pass a value that is already safe in a URL.
     */
    @GET("v0/challenge/{challenge_id}/ranking")
    Object getChallengeRanking(@Path(encoded = true, value = "challenge_id") long challengeId, @Query(encoded = true, value = "ranking_type") String rankingType, Continuation<? super Response<ChallengeRankingListGetResponse>> continuation);

    /**
     * Join expects no response body (Void) and sends act_as_user and act_as_club as query
     * parameters alongside the JSON body.
     */
    @PUT("v0/challenge/{challenge_id}/join")
    Object joinChallenge(@Path(encoded = true, value = "challenge_id") long challengeId, @Query(encoded = true, value = "act_as_user") int actAsUser, @Query(encoded = true, value = "act_as_club") long actAsClub, @Body ChallengeJoinRequestBody challengeJoinRequestBody, Continuation<? super Response<Void>> continuation);
}
