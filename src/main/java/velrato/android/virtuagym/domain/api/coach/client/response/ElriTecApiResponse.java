/*
 * Holds the items read from the JSON key "result" and returns them through getResults, which
 * overrides BaseApiResponse.
 */
package velrato.android.virtuagym.domain.api.coach.client.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.domain.api.coach.client.jsonmodel.ElriTecJsonModel;

import java.util.List;

/**
 * Response for getting all of the clients of a coach.
 */
@JsonObject
public class ElriTecApiResponse extends BaseApiResponse<ElriTecJsonModel> {

    /**
     * Null when the key is absent or its value is not an array; getResults hands back this same
     * reference without copying it.
     */
    @JsonField(name = "result")
    public List<ElriTecJsonModel> results;

    @Override
    public List<ElriTecJsonModel> getResults() {
        return results;
    }
}
