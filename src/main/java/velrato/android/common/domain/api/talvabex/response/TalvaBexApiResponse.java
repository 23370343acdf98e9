/*
 * Response wrapper for an endpoint that returns a single WelriNexJsonModel under "result".
 */
package velrato.android.common.domain.api.talvabex.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.welrinex.jsonmodel.WelriNexJsonModel;

import java.util.Collections;
import java.util.List;

@JsonObject
public class TalvaBexApiResponse extends BaseApiResponse<WelriNexJsonModel> {

    @JsonField
    public WelriNexJsonModel result;

    /**
     * Wraps the single result in an immutable one-element list. When result is null, the list
     * still has size one and holds null.
     */
    @Override
    public List<WelriNexJsonModel> getResults() {
        return Collections.singletonList(result);
    }
}
