/*
 * Response body for a banner request, keeping the parsed banner list and returning it through the
 * base class's results accessor.
 */
package velrato.android.common.domain.api.banner.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.banner.jsonmodel.BannerJsonModel;

import java.util.List;

@JsonObject
public class BannerApiResponse extends BaseApiResponse<BannerJsonModel> {

    /**
     * The JSON key is the singular result. The field is null when that key is absent or its value
     * is not an array.
     */
    @JsonField(name = "result")
    public List<BannerJsonModel> results;

    @Override
    public List<BannerJsonModel> getResults() {
        return results;
    }
}
