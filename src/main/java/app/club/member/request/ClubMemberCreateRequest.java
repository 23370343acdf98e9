/*
 * POSTs a user update body as JSON to a club's member collection under API version V1, with a
 * create_inactive_user flag fixed in the query string.
 */
package app.club.member.request;

import android.net.Uri;

import app.api.request.ApiRequest;
import app.api.request.PostJsonRequest;
import account.request.UserUpdateRequest;

import o1.v.c.Intrinsics;

import org.json.JSONObject;

public final class ClubMemberCreateRequest extends PostJsonRequest {
    public final long clubId;
    public final UserUpdateRequest requestBody;

    public ClubMemberCreateRequest(long clubId, UserUpdateRequest requestBody) {
        Intrinsics.e(requestBody, "requestBody");
        this.clubId = clubId;
        this.requestBody = requestBody;
    }

    @Override
    public String urlPath() {
        // The %s placeholder formats the boxed long as plain decimal digits, so clubId 7 gives
        // "club/7/member".
        String format = String.format("club/%s/member", new Object[]{Long.valueOf(this.clubId)});
        Intrinsics.d(format, "java.lang.String.format(format, *args)");
        Uri.Builder uriBuilder = Uri.parse(format).buildUpon();
        // The flag is always "1"; with clubId 7 the final path is
        // "club/7/member?create_inactive_user=1".
        uriBuilder.appendQueryParameter("create_inactive_user", "1");
        String builtUrl = uriBuilder.toString();
        Intrinsics.d(builtUrl, "uri.toString()");
        return builtUrl;
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion() {
        return ApiRequest.ApiVersion.V1;
    }

    @Override
    public JSONObject createJsonBody() {
        // The UserUpdateRequest is itself the JSON body, as it is a JSONObject subtype; the same
        // object passed to the constructor is sent.
        return this.requestBody;
    }
}
