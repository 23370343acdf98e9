/*
 * Response wrapper whose payload is the list of club app settings read from the JSON key "result".
 * Its JSON conversion is done by the matching $$JsonObjectMapper.
 */
package velrato.android.common.domain.api.clubsettings.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel;

import java.util.List;

@JsonObject
public class ClubAppSettingsApiResponse extends BaseApiResponse<ClubAppSettingsJsonModel> {

    @JsonField(name = "result")
    public List<ClubAppSettingsJsonModel> results;

    /**
     * Returns the field itself, so the result is null when the response had no result array.
     */
    @Override
    public List<ClubAppSettingsJsonModel> getResults() {
        return results;
    }
}
