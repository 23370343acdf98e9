/*
 * Response envelope whose payload is a single user profile under result, exposed to shared code as
 * a list through getResults.
 */
package velrato.android.common.domain.api.userprofile.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.userprofile.jsonmodel.UserProfileJsonModel;

import java.util.Collections;
import java.util.List;

@JsonObject
public class UserProfileApiResponse extends BaseApiResponse<UserProfileJsonModel> {

    @JsonField
    public UserProfileJsonModel result;

    @Override
    public List<UserProfileJsonModel> getResults() {
        // If no result was parsed, this returns a one-element list holding null, not an empty
        // list.
        return Collections.singletonList(result);
    }
}
