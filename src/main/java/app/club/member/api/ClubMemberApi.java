/*
 * Sends a member update for a given club and member through the inherited HTTP client and hands
 * the response back as an RxJava Single of ResponseData.
 */
package app.club.member.api;

import app.api.response.ResponseData;
import app.api.client.ApiService;
import account.request.UserUpdateRequest;
import app.club.member.request.ClubMemberUpdateRequest;

import rx.Single;

import o1.v.c.Intrinsics;

public final class ClubMemberApi extends ApiService {
    public final Single<ResponseData> createMember(long clubId, long memberId, UserUpdateRequest requestBody) {
        Intrinsics.e(requestBody, "requestBody");
        // Despite the method name, the request built here is ClubMemberUpdateRequest, which posts
        // requestBody to club/{clubId}/member/{memberId}.
        Single<ResponseData> result = this.httpClient.executeApiRequest(new ClubMemberUpdateRequest(clubId, memberId, requestBody));
        Intrinsics.d(result, "executeApiRequest(ClubMe\u2026, memberId, requestBody))");
        return result;
    }
}
