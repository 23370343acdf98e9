/*
 * Holds a float value with unit and type strings, bound by LoganSquare annotations to the JSON
 * keys "val", "val_u" and "typ".
 */
package velrato.android.virtuagym.presentation.screen.scanner.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

@JsonObject
public class QrCodeContentSyvevioJsonModel implements JsonModel {

    @JsonField(name = "val")
    public float value;

    @JsonField(name = "val_u")
    public String valueUnit;

    @JsonField(name = "typ")
    public String type;

}
