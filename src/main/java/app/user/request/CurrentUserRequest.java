/*
 * PUTs a profile edit body as JSON to "user/current"; the body field is public and non-final, and
 * no null check runs on it.
 */
package app.user.request;

import android.net.Uri;

import app.api.request.PutJsonRequest;
import g.a.d.d.c.user.profile.ProfileEditRequest;

import org.json.JSONObject;

public class CurrentUserRequest extends PutJsonRequest {

    public ProfileEditRequest body;

    public CurrentUserRequest(ProfileEditRequest body) {
        this.body = body;
    }

    @Override
    public String urlPath() {
        // appendPath joins with a slash, so "user" plus "current" gives "user/current".
        return Uri.parse("user")
                .buildUpon()
                .appendPath("current")
                .build()
                .toString();
    }

    @Override
    public JSONObject createJsonBody() {
        return body;
    }
}
