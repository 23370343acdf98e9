/*
 * Sends a join request for one challenge through the challenge API, together with the current
 * user's id and club id. The apiClient and userDetails fields must be set before joinChallenge is
 * called, or the call stops at the matching check. The result is whatever the suspending API call
 * returns for the given continuation, typed as a Response with no body.
 */
package app.challenge.join;

import app.account.data.ServiceLocator;
import app.challenge.api.ChallengeApi;
import app.challenge.repository.ChallengeRepository;
import app.userprofile.UserProfileManager;

import retrofit2.Response;

import velrato.android.common.domain.api.challenge.requestbody.ChallengeJoinRequestBody;

import kotlin.coroutines.Continuation;
import o1.v.c.Intrinsics;

public final class ChallengeJoinRequester {

    public ChallengeRepository repository;
    public UserProfileManager userDetails;
    public ServiceLocator apiClient;

    public final Object joinChallenge(final long challengeId, final boolean join, Continuation<? super Response<Void>> continuation) {
        ServiceLocator apiClient = this.apiClient;
        if (apiClient == null) {
            Intrinsics.m("apiClient");
            throw null;
        }
        ChallengeApi challengeApi = (ChallengeApi) apiClient.challengeApi.getValue();
        UserProfileManager userDetails = this.userDetails;
        if (userDetails == null) {
            Intrinsics.m("userDetails");
            throw null;
        }
        int userId = userDetails.getUserId();
        // The field is read and checked again for the club id instead of reusing the local from
        // the user id step.
        userDetails = this.userDetails;
        if (userDetails == null) {
            Intrinsics.m("userDetails");
            throw null;
        }
        // The boolean flag is sent in the request body as 1 when join is true and 0 otherwise.
        return challengeApi
                .joinChallenge(challengeId, userId, userDetails.getClubId(), new ChallengeJoinRequestBody(join ? 1 : 0), continuation);
    }
}
