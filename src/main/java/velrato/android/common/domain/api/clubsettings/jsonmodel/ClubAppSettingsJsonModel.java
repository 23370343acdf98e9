/*
 * Club settings read from JSON: a club id, an optional nested homescreen appearance object and a
 * list of navigation items.
 */
package velrato.android.common.domain.api.clubsettings.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

import java.util.List;

@JsonObject
public class ClubAppSettingsJsonModel implements JsonModel {

    @JsonField(name = "club_id")
    public long clubId;

    @JsonField(name = "custom_homescreen_settings")
    public CustomHomeScreenSettingsJsonModel customHomeScreenSettings;

    @JsonField(name = "navigation_items")
    public List<NavigationItemJsonModel> navigationItems;
}
