/*
 * Adapts the privacy endpoint's response to the list form that BaseApiResponse expects. The object
 * parsed from "user_privacy_settings" becomes a one-element list, or an empty list when the key is
 * missing or null.
 */
package velrato.android.common.domain.api.userprivacy.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel;

/**
 * The privacy answer: the settings come under "user_privacy_settings".
 */
@JsonObject
public class UserPrivacyApiResponse extends BaseApiResponse<UserPrivacyJsonModel> {

    @JsonField(name = "user_privacy_settings")
    public UserPrivacyJsonModel privacySettings;

    @Override
    public List<UserPrivacyJsonModel> getResults() {
        // A fresh list is built on each call, so adding to it or clearing it leaves
        // privacySettings untouched.
        List<UserPrivacyJsonModel> results = new ArrayList<>();
        if (privacySettings != null) {
            results.add(privacySettings);
        }
        return results;
    }
}
