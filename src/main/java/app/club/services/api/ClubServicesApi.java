package app.club.services.api;

import c3.b0;
import c3.i0.f;
import c3.i0.r;

import velrato.android.common.domain.api.club.response.ClubServicesApiResponse;

import o1.t.d;

/**
 * Both ids are sent as query parameters marked as already encoded, so they are not escaped again.
 */
public interface ClubServicesApi {

    // Suspending call: the response is delivered through the continuation.
    @f("v1/club/services")
    Object getClubServices(
        @r(value = "club_id", encoded = true) long clubId,
        @r(value = "from_superclub", encoded = true)
        long fromSuperClub,
        d<? super b0<ClubServicesApiResponse>> continuation
    );
}
