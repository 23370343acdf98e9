/*
 * Response type for a list of groups, stored in results under the JSON key result.
 */
package velrato.android.common.domain.api.group.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel;

import java.util.List;

@JsonObject
public class GroupApiResponse extends BaseApiResponse<GroupJsonModel> {

    @JsonField(name = "result")
    public List<GroupJsonModel> results;

    @Override
    public List<GroupJsonModel> getResults() {
        return results;
    }
}
