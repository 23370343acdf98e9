/*
 * Despite its name, this request extends PutJsonRequest and targets user/current/privacy, the same
 * path that UserPrivacyGetRequest reads.
 */
package app.user.privacy.request;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel;

import app.api.request.PutJsonRequest;

import o1.v.c.Intrinsics;

import org.json.JSONObject;

/**
 * This request sends the user's privacy settings to the backend.
 */
public final class UserPrivacyPostRequest extends PutJsonRequest {

    public final UserPrivacyJsonModel privacySettings;

    public UserPrivacyPostRequest(UserPrivacyJsonModel jsonModel) {
        Intrinsics.e(jsonModel, "jsonModel");
        privacySettings = jsonModel;
    }

    @Override
    public String urlPath() {
        return "user/current/privacy";
    }

    @Override
    public JSONObject createJsonBody() {
        try {
            JSONObject settingsJson = new JSONObject();
            // LoganSquare.serialize yields JSON text, which is parsed back into a JSONObject. This
            // makes the settings nest as an object under user_privacy_settings instead of as a
            // quoted string.
            settingsJson.put("user_privacy_settings", new JSONObject(LoganSquare.serialize(privacySettings)));

            return settingsJson;
        } catch (Throwable e) {
            // Serialization or JSON errors leave createJsonBody as unchecked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
