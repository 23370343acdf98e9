/*
 * Holds a food-definition response. Its mapper fills foodDefinitions from the "result" key, and
 * getResults returns that list itself, which is null when the key is missing or not an array.
 */
package velrato.android.common.domain.api.fooddefinition.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.fooddefinition.jsonmodel.FoodDefinitionJsonModel;

import java.util.List;

@JsonObject
public class FoodDefinitionApiResponse extends BaseApiResponse<FoodDefinitionJsonModel> {
    @JsonField
    public List<FoodDefinitionJsonModel> foodDefinitions;

    @Override
    public List<FoodDefinitionJsonModel> getResults() {
        return foodDefinitions;
    }
}
