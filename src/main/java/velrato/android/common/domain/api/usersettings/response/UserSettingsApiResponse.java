/*
 * Adapts the settings endpoint's response to BaseApiResponse's list form. The object parsed from
 * the "result" key is returned as a one-element list, or as an empty list when "result" is missing
 * or null.
 */
package velrato.android.common.domain.api.usersettings.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.usersettings.jsonmodel.UserSettingsJsonModel;

/**
 * The user settings answer: the settings come under "result".
 */
@JsonObject
public class UserSettingsApiResponse extends BaseApiResponse<UserSettingsJsonModel> {

    @JsonField
    public UserSettingsJsonModel result;

    @Override
    public List<UserSettingsJsonModel> getResults() {
        // A new list is built on each call, independent of the field.
        List<UserSettingsJsonModel> results = new ArrayList<>();
        if (result != null) {
            results.add(result);
        }
        return results;
    }
}
