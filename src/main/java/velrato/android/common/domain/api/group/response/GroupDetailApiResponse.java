/*
 * Response type for a single group; getResults adapts it to the list form that the parent type
 * declares.
 */
package velrato.android.common.domain.api.group.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel;

import java.util.Collections;
import java.util.List;

@JsonObject
public class GroupDetailApiResponse extends BaseApiResponse<GroupJsonModel> {

    @JsonField
    public GroupJsonModel result;

    @Override
    public List<GroupJsonModel> getResults() {
        return Collections.singletonList(result);
    }
}
