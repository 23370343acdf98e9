/*
 * One navigation entry read from JSON: platform links, home screen label, order, pictures and
 * visibility, a background colour, an id, deleted and pro-only markers and a web link
 * authentication method.
 */
package velrato.android.common.domain.api.clubsettings.jsonmodel;

import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

@JsonObject
public class NavigationItemJsonModel implements JsonModel {

    @JsonField(name = "android_link")
    public String androidLink;
    /**
     * An int rather than a boolean; absent input leaves 0, which is also written back.
     */
    @JsonField(name = "deleted")
    public int deleted;
    @Nullable
    @JsonField(name = "home_screen_label")
    public String homeScreenLabel;
    @JsonField(name = "home_screen_order")
    public int homeScreenOrder;
    @Nullable
    @JsonField(name = "home_screen_picture_android")
    public String homeScreenPictureAndroid;
    @Nullable
    @JsonField(name = "home_screen_picture_ios")
    public String homeScreenPictureIos;
    /**
     * Defaults to false when absent; a numeric 1 in the input also reads as true.
     */
    @JsonField(name = "home_screen_visible")
    public boolean homeScreenVisible;
    @JsonField(name = "ios_link")
    public String iosLink;
    @JsonField(name = "item_background_color")
    public String itemBackgroundColor;
    @JsonField(name = "navigation_item_id")
    public long navigationItemId;
    /**
     * Stored as an int like deleted; 0 when absent.
     */
    @JsonField(name = "pro_only")
    public int proOnly;
    @JsonField(name = "web_link_authentication_method")
    public String webLinkAuthenticationMethod;
}
