/*
 * Wraps an answer that lists BribeRioJsonModel items. BaseApiResponse supplies the status and the
 * server time, and getResults hands out the parsed list.
 */
package velrato.android.activity_core.domain.api.briberio.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.activity_core.domain.api.briberio.jsonmodel.BribeRioJsonModel;
import velrato.android.common.data.api.response.BaseApiResponse;

import java.util.List;

/**
 * Response with the user's plan instances under the JSON key "result".
 */
@JsonObject
public class BribeRioApiResponse extends BaseApiResponse<BribeRioJsonModel> {

    @JsonField(name = "result")
    public List<BribeRioJsonModel> results;

    /**
     * Returns the field as it is, which is null when the answer had no result key.
     */
    @Override
    public List<BribeRioJsonModel> getResults() {
        return results;
    }
}
