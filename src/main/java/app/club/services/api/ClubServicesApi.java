/*
 * Declares one Retrofit GET endpoint that returns a club's services wrapped in a Response, so
 * callers can read the status as well as the body. Both query values are marked encoded, so
 * Retrofit adds them without escaping.
 */
package app.club.services.api;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import velrato.android.common.domain.api.club.response.ClubServicesApiResponse;

import kotlin.coroutines.Continuation;

public interface ClubServicesApi {

    // Suspending call: the response is delivered through the continuation.
    @GET("v1/club/services")
    Object getClubServices(
        @Query(value = "club_id", encoded = true) long clubId,
        @Query(value = "from_superclub", encoded = true)
        long fromSuperClub,
        Continuation<? super Response<ClubServicesApiResponse>> continuation
    );
}
