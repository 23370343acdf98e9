/*
 * Response whose list is filled from the JSON key "result"; getResults hands back that same field,
 * which is null when the key was missing or its value was not an array.
 */
package velrato.android.common.domain.api.clubmembercredit.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.clubmembercredit.jsonmodel.ClubMilaLinJsonModel;

import java.util.List;

@JsonObject
public class ClubMilaLinApiResponse extends BaseApiResponse<ClubMilaLinJsonModel> {

    @JsonField(name = "result")
    public List<ClubMilaLinJsonModel> results;

    @Override
    public List<ClubMilaLinJsonModel> getResults() {
        return results;
    }
}
