package velrato.android.common.domain.api.clubgoal.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.clubgoal.ClubGoalJsonModel;

import java.util.List;

/**
 * Response body whose list of club goals arrives under the JSON key "result".
 */
@JsonObject
public class ClubGoalApiResponse extends BaseApiResponse<ClubGoalJsonModel> {

    @JsonField(name = "result")
    public List<ClubGoalJsonModel> results;

    @Override
    public List<ClubGoalJsonModel> getResults() {
        return results;
    }
}
