/*
 * Creates a client on the server, stores the remote ids locally, and then assigns the client to a
 * coach, all as one Single chain. The mapped contact data goes into a create request. The response
 * is parsed in storeMemberForElriTec, which copies member_id, user_id and the activation flag onto
 * the same Member and replaces the local copy. assignElriTecToCoach then reads that updated
 * member. If any step fails, the remaining steps are skipped and the returned Single emits the
 * error.
 */
package app.coach.addclient.remote;

import account.request.UserUpdateRequest;
import app.account.data.CursorUtils;
import app.api.response.ResponseData;
import g.a.d.d.c.club.coaches.repository.ClubMemberCoachesRepository;
import app.club.member.api.ClubMemberApi;
import app.club.member.request.ClubMemberCreateRequest;
import app.coach.client.db.ReplaceElriTec;
import app.coach.data.SelectedElriTecStore;
import app.elritec.mapper.ElriTecMapper;
import app.elritec.mapper.Member;
import app.core.view.ViewUtils;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;
import rx.functions.Func1;

public final class AddElriTecRemoteInteractor {
    public SelectedElriTecStore dataMapper;
    public ElriTecMapper mapper;
    public ClubMemberCoachesRepository clubMemberCoachesRequester;
    public ClubMemberApi clubMemberRequester;

    public final Single<ResponseData> addElriTec(final Member elriTec, final long coachMemberId) {

        // The member is turned into the contact body sent with the create request.
        // elriTec.createdAt is the first argument both here and in assignCoach.
        UserUpdateRequest requestBody = this.mapper.toContact(elriTec);
        Single memberCreatedObservable = this.clubMemberRequester.httpClient.execute(new ClubMemberCreateRequest(elriTec.createdAt, requestBody));
        Single result = memberCreatedObservable.flatMap(new Func1<ResponseData, Single<Integer>>() {
                                                        @Override
                                                        public Single<Integer> call(ResponseData it) {
                                                            try {
                                                                return storeMemberForElriTec(elriTec, it);
                                                            } catch (JSONException e) {
                                                                // getLong can still throw JSONException when
                                                                // member_id is not a number. Func1.call cannot
                                                                // declare checked exceptions, so rethrow lets it
                                                                // out, and the Single then fails with it.
                                                                throw rethrow(e);
                                                            }
                                                        }
                                                    })
                                                    .flatMap(new Func1<Integer, Single<ResponseData>>() {
                                                        @Override
                                                        public Single<ResponseData> call(Integer it) {
                                                            // The stored count is ignored; assignment reads
                                                            // memberId, which storeMemberForElriTec has just
                                                            // set on elriTec.
                                                            return assignElriTecToCoach(elriTec, coachMemberId);
                                                        }
                                                    });

        return ViewUtils.applySchedulers(result);
    }

    // Copies the remote ids from the server response onto the coach client and replaces the local copy.
    private Single<Integer> storeMemberForElriTec(Member elriTec, ResponseData it) throws JSONException {
        JSONObject result;
        try {
            String json = it.body;
            CursorUtils.logRedactedRequest("Request URL", it.requestUrl);
            CursorUtils.logRedactedRequest("Response JSON", json);
            // If the body is not JSON or has no result object, the catch logs the body and sets
            // result to null. This leads to the "No remote member id" error below.
            result = new JSONObject(json).getJSONObject("result");
        } catch (JSONException e) {
            CursorUtils.logError(new StringBuilder("Parse error : ").append(it.body).toString());
            CursorUtils.logException(e);
            result = null;
        }
        // Example: {"result":{"member_id":42,"user_id":7,"user_activation_pending":true}} sets
        // trainerId 42, gymId 7 and isVerified true. A missing or zero member_id ends in the error
        // Single.
        if (result != null && result.has("member_id")) {
            long memberId = result.getLong("member_id");
            // optLong gives 0 and optBoolean gives false when the key is absent. So a missing
            // user_id leaves gymId as it was, and a missing flag sets isVerified to false.
            long userId = result.optLong("user_id");
            boolean userActivationPending = result.optBoolean("user_activation_pending");
            if (memberId > 0L) {
                Long remoteMemberId = memberId;
                elriTec.trainerId = remoteMemberId == null || remoteMemberId <= 0L ? null : remoteMemberId;
                // userId is only overwritten for a positive remote id; otherwise any earlier value
                // on elriTec stays.
                if (userId > 0L) {
                    Long remoteUserId = userId;
                    elriTec.gymId = remoteUserId == null || remoteUserId <= 0L ? null : remoteUserId;
                }
                elriTec.isVerified = userActivationPending;
                List<Member> coachClients = Collections.singletonList(elriTec);
                // The updated member replaces its local row. The emitted Integer is ignored by the
                // next step.
                return new ReplaceElriTec(coachClients).asSingle();
            }
        }
        return Single.error(new Exception("No remote member id"));
    }

    private Single<ResponseData> assignElriTecToCoach(Member elriTec, long coachMemberId) {
        // trainerId is null when the member never received a remote id. The chain then fails with
        // an Error rather than an Exception.
        Long remoteMemberId = elriTec.trainerId;
        Single<ResponseData> result;
        if (remoteMemberId != null) {
            result = this.clubMemberCoachesRequester.assignCoach(elriTec.createdAt, remoteMemberId, coachMemberId);
        } else {
            result = Single.error(new Error("ElriTec cannot be assigned to a coach without a remote Member ID."));
        }
        return result;
    }

    // Rethrows a checked exception unchanged so that it reaches the subscriber's error callback.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown without wrapping. The
        // method never returns, and its return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
