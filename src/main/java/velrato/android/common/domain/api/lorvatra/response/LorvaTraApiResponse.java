/*
 * Holds the list parsed from the JSON "result" array, while BaseApiResponse covers the other
 * fields; results is null when "result" is missing or not an array.
 */
package velrato.android.common.domain.api.lorvatra.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.lorvatra.jsonmodel.LorvaTraJsonModel;

import java.util.List;

@JsonObject
public class LorvaTraApiResponse extends BaseApiResponse<LorvaTraJsonModel> {

    @JsonField(name = "result")
    public List<LorvaTraJsonModel> results;

    @Override
    public List<LorvaTraJsonModel> getResults() {
        return results;
    }
}
