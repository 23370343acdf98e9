/*
 * Holds a food-instance response. Its mapper fills foodInstances from the "result" array, and
 * getResults returns that list itself, which is null if "result" was missing or not an array.
 */
package velrato.android.common.domain.api.foodinstance.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.foodinstance.jsonmodel.FoodInstanceJsonModel;

import java.util.List;

@JsonObject
public class FoodInstanceApiResponseJsonModel extends BaseApiResponse<FoodInstanceJsonModel> {
    @JsonField
    public List<FoodInstanceJsonModel> foodInstances;

    @Override
    public List<FoodInstanceJsonModel> getResults() {
        return foodInstances;
    }
}
