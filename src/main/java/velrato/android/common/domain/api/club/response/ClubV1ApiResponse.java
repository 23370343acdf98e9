/*
 * Holds a response whose "result" key carries a list of ClubV1JsonModel entries, and exposes it to
 * BaseApiResponse.
 */
package velrato.android.common.domain.api.club.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel;

import java.util.List;

@JsonObject
public class ClubV1ApiResponse extends BaseApiResponse<ClubV1JsonModel> {

    @JsonField
    public List<ClubV1JsonModel> result;

    @Override
    public List<ClubV1JsonModel> getResults() {
        return result;
    }
}
