/*
 * Holds one notification as its JSON mapper reads and writes it, with each field bound to the JSON
 * name in its annotation.
 */
package velrato.android.virtuagym.domain.api.notification.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

@JsonObject
public class NotificationJsonModel implements JsonModel {

    @JsonField(name = "guid")
    public String guid;

    @JsonField(name = "text")
    public String text;

    @JsonField(name = "image")
    public String image;

    @JsonField(name = "deeplink")
    public String deeplink;

    /**
     * Primitives default to false or 0 when their key is absent, which cannot be told apart from
     * an explicit false or 0.
     */
    @JsonField(name = "viewed")
    public boolean viewed;

    @JsonField(name = "clicked")
    public boolean clicked;

    @JsonField(name = "deleted")
    public boolean deleted;

    @JsonField(name = "timestamp")
    public long timestamp;
}
