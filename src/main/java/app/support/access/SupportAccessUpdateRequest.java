/*
 * PUTs a grant or revoke of support access for the current user, scoped to one club by the club_id
 * query parameter, using the same path as SupportAccessRequest.
 */
package app.support.access;

import android.net.Uri;

import app.api.request.PutJsonRequest;

import lombok.SneakyThrows;

import o1.v.c.Intrinsics;

import org.json.JSONObject;

public final class SupportAccessUpdateRequest extends PutJsonRequest {
    public final long clubId;
    public final boolean grantAccess;

    public SupportAccessUpdateRequest(long clubId, boolean grantAccess) {
        this.clubId = clubId;
        this.grantAccess = grantAccess;
    }

    @Override
    public String urlPath() {
        // With clubId 5 this produces "user/current/support_access?club_id=5".
        String format = String.format("user/current/support_access", new Object[0]);
        Intrinsics.d(format, "java.lang.String.format(format, *args)");
        String uri = Uri.parse(format)
                .buildUpon()
                .appendQueryParameter("club_id", String.valueOf(this.clubId))
                .build()
                .toString();

        Intrinsics.d(uri, "uri.toString()");
        return uri;
    }

    @Override
    @SneakyThrows
    public JSONObject createJsonBody() {
        JSONObject jsonRequest = new JSONObject();
        // Stored as a JSON boolean, so the body is {"grant_access":true} or
        // {"grant_access":false}, not a 0 or 1 number; SneakyThrows lets put's checked
        // JSONException propagate undeclared.
        jsonRequest.put("grant_access", this.grantAccess);
        return jsonRequest;
    }
}
