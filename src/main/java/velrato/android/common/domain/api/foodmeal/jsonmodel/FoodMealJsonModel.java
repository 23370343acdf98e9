/*
 * Carries a meal entry bound by LoganSquare: amount and weight as strings, and portion_id as an
 * int that reads as 0 when absent or null.
 */
package velrato.android.common.domain.api.foodmeal.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

@JsonObject
public class FoodMealJsonModel implements JsonModel {

    @JsonField
    public String amount;

    @JsonField(name = "portion_id")
    public int portionId;

    @JsonField
    public String weight;
}
