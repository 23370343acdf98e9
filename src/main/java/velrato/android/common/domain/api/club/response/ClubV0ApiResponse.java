/*
 * Holds a response whose "result" key carries a list of ClubV0JsonModel entries, and exposes it to
 * BaseApiResponse.
 */
package velrato.android.common.domain.api.club.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel;

import java.util.List;

@JsonObject
public class ClubV0ApiResponse extends BaseApiResponse<ClubV0JsonModel> {

    @JsonField
    public List<ClubV0JsonModel> result;

    @Override
    public List<ClubV0JsonModel> getResults() {
        return result;
    }
}
