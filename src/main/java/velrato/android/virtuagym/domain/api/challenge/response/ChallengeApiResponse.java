package velrato.android.virtuagym.domain.api.challenge.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.domain.model.challenge.ChallengeJsonModel;

import java.util.Collections;
import java.util.List;

/**
 * Response of a single challenge (challenge/{id}): the challenge arrives under "result"; as a list
 * it is that one challenge, or none when the body holds no result.
 */
@JsonObject
public class ChallengeApiResponse extends BaseApiResponse<ChallengeJsonModel> {

    @JsonField(name = "result")
    public ChallengeJsonModel result;

    @Override
    public List<ChallengeJsonModel> getResults() {
        return result == null ? Collections.<ChallengeJsonModel>emptyList() : Collections.singletonList(result);
    }
}
