/*
 * GET request for user/current/privacy with no parameters or body.
 */
package app.user.privacy.request;

import app.api.request.GetRequest;

public final class UserPrivacyGetRequest extends GetRequest {

    @Override
    public String urlPath() {
        return "user/current/privacy";
    }
}
