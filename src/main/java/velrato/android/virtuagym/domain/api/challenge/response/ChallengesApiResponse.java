package velrato.android.virtuagym.domain.api.challenge.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.domain.model.challenge.ChallengeJsonModel;

import java.util.List;

/**
 * Response of a challenge search: the challenges arrive under the JSON key "result".
 */
@JsonObject
public class ChallengesApiResponse extends BaseApiResponse<ChallengeJsonModel> {

    @JsonField(name = "result")
    public List<ChallengeJsonModel> results;

    @Override
    public List<ChallengeJsonModel> getResults() {
        return results;
    }
}
