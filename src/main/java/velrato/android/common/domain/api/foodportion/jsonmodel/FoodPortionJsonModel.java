/*
 * Carries one food portion bound by LoganSquare; its primitive fields read as 0 or false when
 * absent.
 */
package velrato.android.common.domain.api.foodportion.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

@JsonObject
public class FoodPortionJsonModel implements JsonModel {

    @JsonField
    public int id;

    @JsonField
    public double amount;

    @JsonField
    public String unit;

    @JsonField
    public int weight;

    /**
     * Needs an explicit JSON name because default is a Java keyword and cannot be a field name.
     */
    @JsonField(name = "default")
    public boolean isDefault;

    @JsonField
    public String name;
}
