/*
 * Response that carries a list of compact users and exposes it as BaseApiResponse results.
 */
package velrato.android.common.domain.api.usercompact.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.usercompact.jsonmodel.UserCompactJsonModel;

import java.util.List;

@JsonObject
public class UserCompactApiResponse extends BaseApiResponse<UserCompactJsonModel> {

    @JsonField
    public List<UserCompactJsonModel> users;

    /**
     * Returns the field itself, so the result can be null and changes to it reach users.
     */
    @Override
    public List<UserCompactJsonModel> getResults() {
        return users;
    }
}
