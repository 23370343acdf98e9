/*
 * Holds a response whose "result" is a list of RentaTorJsonModel and returns that field itself
 * from getResults, which stays null when the key is absent or not an array.
 */
package velrato.android.common.domain.api.rentator.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.rentator.jsonmodel.RentaTorJsonModel;

import java.util.List;

@JsonObject
public class RentaTorApiResponse extends BaseApiResponse<RentaTorJsonModel> {

    @JsonField
    public List<RentaTorJsonModel> result;

    @Override
    public List<RentaTorJsonModel> getResults() {
        return result;
    }

}
