package velrato.android.common.domain.api.club.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel;

import java.util.Collections;
import java.util.List;

/**
 * Response holding one V1 club under "result" (its mapper, ClubSearchApiResponse$$JsonObjectMapper,
 * reads it as a single object); getResults lists it, or nothing when it is absent.
 */
@JsonObject
public class ClubSearchApiResponse extends BaseApiResponse<ClubV1JsonModel> {

    @JsonField
    public ClubV1JsonModel result;

    @Override
    public List<ClubV1JsonModel> getResults() {
        return result != null ? Collections.singletonList(result) : Collections.emptyList();
    }
}
