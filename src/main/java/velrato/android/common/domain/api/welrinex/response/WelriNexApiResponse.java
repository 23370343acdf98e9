/*
 * Response wrapper for an endpoint that returns a list of WelriNexJsonModel items under "result",
 * read into the results field.
 */
package velrato.android.common.domain.api.welrinex.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.welrinex.jsonmodel.WelriNexJsonModel;

import java.util.List;

@JsonObject
public class WelriNexApiResponse extends BaseApiResponse<WelriNexJsonModel> {

    @JsonField(name = "result")
    public List<WelriNexJsonModel> results;

    /**
     * Returns the parsed list as is, so the result is null when no result array was present.
     */
    @Override
    public List<WelriNexJsonModel> getResults() {
        return results;
    }
}
