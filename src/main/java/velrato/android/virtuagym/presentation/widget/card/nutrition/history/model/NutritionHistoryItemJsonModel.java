package velrato.android.virtuagym.presentation.widget.card.nutrition.history.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

/**
 * One day of the nutrition history: the date and the energy and macros eaten that day.
 */
@JsonObject
public class NutritionHistoryItemJsonModel implements JsonModel {

    @JsonField(name = "date")
    public String date;

    @JsonField(name = "kcal")
    public float kcal;

    @JsonField(name = "protein")
    public float protein;

    @JsonField(name = "carbs")
    public float carbs;

    @JsonField(name = "fat")
    public float fat;
}
