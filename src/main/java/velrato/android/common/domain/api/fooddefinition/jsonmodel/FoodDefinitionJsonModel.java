/*
 * Plain data holder for one food, filled and written field by field by
 * FoodDefinitionJsonModel$$JsonObjectMapper under snake_case keys such as is_verified and
 * user_id_owner. Fields whose key is absent from the JSON keep Java defaults: null for references,
 * 0 for ints and false for booleans.
 */
package velrato.android.common.domain.api.fooddefinition.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.domain.api.foodmeal.jsonmodel.FoodMealJsonModel;
import velrato.android.common.domain.api.foodportion.jsonmodel.FoodPortionJsonModel;

import app.account.data.mapping.JsonModel;

import java.util.HashMap;
import java.util.List;

/**
 * Corresponds to the JSON structure of a food as it is returned by an API.
 * The JsonFields have to match the JSON structure exactly.
 */
@JsonObject
public class FoodDefinitionJsonModel implements JsonModel {

    @JsonField
    public String id;

    @JsonField
    public String urlId;

    @JsonField
    public String name;

    @JsonField
    public String brand;

    @JsonField
    public String description;

    @JsonField
    public boolean isVerified;

    @JsonField
    public String image;

    /**
     * Keyed by the names used in the JSON object; an entry holds null when its JSON value was
     * null.
     */
    @JsonField
    public HashMap<String, FoodPortionJsonModel> portions;

    @JsonField
    public List<String> barcodes;

    /**
     * Each value is narrowed from a double to a float when read.
     */
    @JsonField
    public HashMap<String, Float> nutritionValues;

    /**
     * Filled from the lower-case key searchfield.
     */
    @JsonField
    public String searchField;

    @JsonField
    public int timestampEdit;

    @JsonField
    public int deleted;

    @JsonField
    public int userIdOwner;

    @JsonField
    public int clubId;

    @JsonField
    public int type;

    @JsonField
    public HashMap<String, FoodMealJsonModel> mealProducts;

    @JsonField
    public int groupCode;

    @JsonField
    public int dbId;

    @JsonField
    public boolean allowedToAddOrEdit;

}
