/*
 * PUTs a profile edit body as JSON to the fixed path "user/current/email"; getApiVersion is not
 * overridden here, so the version comes from the base request class.
 */
package app.user.request;

import app.api.request.PutJsonRequest;
import g.a.d.d.c.user.profile.ProfileEditRequest;

import o1.v.c.Intrinsics;

import org.json.JSONObject;

public final class CurrentUserEmailRequest extends PutJsonRequest {
    public final ProfileEditRequest body;

    @Override
    public String urlPath() {
        return "user/current/email";
    }

    @Override
    public JSONObject createJsonBody() {
        // The ProfileEditRequest is sent as the body itself, which compiles because it is a
        // JSONObject subtype.
        return this.body;
    }

    public CurrentUserEmailRequest(ProfileEditRequest mRequestBody) {
        Intrinsics.e(mRequestBody, "mRequestBody");
        this.body = mRequestBody;
    }
}
