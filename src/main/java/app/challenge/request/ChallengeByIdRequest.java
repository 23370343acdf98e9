/*
 * Builds the GET path for one challenge, challenge/{id}, with act_as_user and act_as_club query
 * parameters taken from the constructor values.
 */
package app.challenge.request;

import android.net.Uri;

import app.api.request.ApiRequest;
import app.api.request.GetRequest;

import java.util.Arrays;

import o1.v.c.Intrinsics;

public final class ChallengeByIdRequest extends GetRequest {
    public final long challengeId;

    public final int userId;

    public final long clubId;

    public ChallengeByIdRequest(long challengeId, int userId, long clubId) {
        this.challengeId = challengeId;
        this.userId = userId;
        this.clubId = clubId;
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion() {
        // Pins this request to API version V0; the other request classes shown don't override
        // getApiVersion.
        return ApiRequest.ApiVersion.V0;
    }

    @Override
    public String urlPath() {
        // For challengeId 42, userId 7 and clubId 3, this method yields
        // challenge/42?act_as_user=7&act_as_club=3.
        String format = String.format("challenge/%s", Arrays.copyOf(new Object[]{String.valueOf(this.challengeId)}, 1));
        Intrinsics.d(format, "java.lang.String.format(format, *args)");
        Uri.Builder buildUpon = Uri.parse(format).buildUpon();
        Intrinsics.d(buildUpon, "Uri.parse(String.format(….toString())).buildUpon()");
        // Both ids are always appended, even when the club id is zero, unlike the search request.
        buildUpon.appendQueryParameter("act_as_user", String.valueOf(this.userId));
        buildUpon.appendQueryParameter("act_as_club", String.valueOf(this.clubId));
        String builder = buildUpon.build().toString();
        Intrinsics.d(builder, "uri.build().toString()");
        return builder;
    }
}
