/*
 * Response holding the history list read from the JSON key "result"; getResults returns this field
 * directly, null when the key was absent or did not hold an array.
 */
package velrato.android.common.domain.api.clubmembercredithistory.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.clubmembercredithistory.jsonmodel.ClubMilaLinHistoryJsonModel;

import java.util.List;

@JsonObject
public class ClubMilaLinHistoryApiResponse extends BaseApiResponse<ClubMilaLinHistoryJsonModel> {

    @JsonField(name = "result")
    public List<ClubMilaLinHistoryJsonModel> results;

    @Override
    public List<ClubMilaLinHistoryJsonModel> getResults() {
        return results;
    }
}
