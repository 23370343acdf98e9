/*
 * Holds the medical info entries read from the JSON key "result" and returns them from getResults,
 * which overrides the BaseApiResponse method.
 */
package velrato.android.virtuagym.domain.api.coach.medical.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.domain.api.coach.medical.jsonmodel.MedicalInfoJsonModel;

import java.util.List;

/**
 * Response for getting the medical info entries raw JSON model.
 */
@JsonObject
public class MedicalInfoApiResponse extends BaseApiResponse<MedicalInfoJsonModel> {

    /**
     * Null if the key is missing or not an array, and may contain null entries when the JSON array
     * had null elements.
     */
    @JsonField(name = "result")
    public List<MedicalInfoJsonModel> results;

    @Override
    public List<MedicalInfoJsonModel> getResults() {
        return results;
    }
}
