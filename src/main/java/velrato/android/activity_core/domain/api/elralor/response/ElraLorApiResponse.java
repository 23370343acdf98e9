/*
 * Answer that holds a list of plans. Its mapper fills the result field, and the status fields come
 * from the base envelope.
 */
package velrato.android.activity_core.domain.api.elralor.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.activity_core.domain.api.elralor.jsonmodel.ElraLorJsonModel;
import velrato.android.common.data.api.response.BaseApiResponse;

import java.util.List;

@JsonObject
public class ElraLorApiResponse extends BaseApiResponse<ElraLorJsonModel> {

    @JsonField(name = "result")
    public List<ElraLorJsonModel> result;

    /**
     * Returns the parsed list as it is, or null if the key was absent.
     */
    @Override
    public List<ElraLorJsonModel> getResults() {
        return result;
    }
}
