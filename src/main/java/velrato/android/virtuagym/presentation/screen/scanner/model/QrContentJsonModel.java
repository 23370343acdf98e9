/*
 * Top-level model whose key "a" lists activity entries and key "b" lists
 * QrCodeContentSyvevioJsonModel entries. Each list stays null when its key is absent or is not an
 * array.
 */
package velrato.android.virtuagym.presentation.screen.scanner.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class QrContentJsonModel {

    @JsonField(name = "a")
    public List<QrCodeContentActivityJsonModel> activities;

    @JsonField(name = "b")
    public List<QrCodeContentSyvevioJsonModel> meltato;

}
