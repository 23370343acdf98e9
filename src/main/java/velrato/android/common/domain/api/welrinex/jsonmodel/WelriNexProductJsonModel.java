package velrato.android.common.domain.api.welrinex.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

/**
 * A product a coach sells (name, price as text, currency sign).
 */
@JsonObject
public class WelriNexProductJsonModel implements JsonModel {

    @JsonField public String name;
    @JsonField public String price;
    @JsonField public String currencySign;
}
