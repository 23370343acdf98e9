/*
 * Plain record of one food instance as exchanged with the API.
 * FoodInstanceJsonModel$$JsonObjectMapper reads and writes its public fields under snake_case
 * keys. Ints and doubles stay 0 and strings stay null when their key is absent.
 */
package velrato.android.common.domain.api.foodinstance.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

@JsonObject
public class FoodInstanceJsonModel implements JsonModel {
    @JsonField
    public String foodId;
    @JsonField
    public int instId;
    @JsonField
    public int portionId;
    @JsonField
    public int date;
    @JsonField
    public int eattime;
    @JsonField
    public double weight;
    @JsonField
    public double amount;
    @JsonField
    public int eaten;
    @JsonField
    public int timestampEdit;
    @JsonField
    public int deleted;
    @JsonField
    public String clientId;
}
