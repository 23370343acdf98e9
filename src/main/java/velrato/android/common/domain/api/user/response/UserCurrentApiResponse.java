/*
 * Response that holds one user and presents it through BaseApiResponse's list-based getResults.
 */
package velrato.android.common.domain.api.user.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.user.jsonmodel.UserJsonModel;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class UserCurrentApiResponse extends BaseApiResponse<UserJsonModel> {

    @JsonField
    public UserJsonModel user;

    /**
     * Builds a new list on each call: empty when user is null, otherwise holding only that user,
     * so callers never get null.
     */
    @Override
    public List<UserJsonModel> getResults() {
        List<UserJsonModel> users = new ArrayList<UserJsonModel>();

        if (user != null) {
            users.add(user);
        }

        return users;
    }
}
