/*
 * Holds the response whose "result" key carries a list of ClubServiceJsonModel entries, and
 * exposes that list through BaseApiResponse.
 */
package velrato.android.common.domain.api.club.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel;

import java.util.List;

@JsonObject
public class ClubServicesApiResponse extends BaseApiResponse<ClubServiceJsonModel> {

    @JsonField
    public List<ClubServiceJsonModel> result;

    @Override
    public List<ClubServiceJsonModel> getResults() {
        return result;
    }
}
