/*
 * Appearance settings for a custom home screen, filled from JSON: colours, an optional background
 * image, overlay opacity, header and tile styling, text alignment, items per row and two flags.
 */
package velrato.android.common.domain.api.clubsettings.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

@JsonObject
public class CustomHomeScreenSettingsJsonModel implements JsonModel {

    @JsonField(name = "background_color")
    public String backgroundColor;
    @JsonField(name = "background_image")
    public String backgroundImage;
    @JsonField(name = "background_overlay_color")
    public String backgroundOverlayColor;
    /**
     * Boxed so that a missing or null opacity stays null and is left out on output instead of
     * becoming 0.
     */
    @JsonField(name = "background_overlay_opacity")
    public Float backgroundOverlayOpacity;
    @JsonField(name = "header_background_type")
    public String headerBackgroundType;
    @JsonField(name = "homescreen_items_shape")
    public String homescreenItemsShape;
    @JsonField(name = "homescreen_tile_border_color")
    public String homescreenTileBorderColor;
    @JsonField(name = "horizontal_text_alignment")
    public String horizontalTextAlignment;
    /**
     * Primitive, so an absent key reads as 0 and is still written back as 0.
     */
    @JsonField(name = "items_per_row")
    public int itemsPerRow;
    /**
     * The two flags default to false when absent and are always written out.
     */
    @JsonField(name = "text_shadow_enabled")
    public boolean textShadowEnabled;
    @JsonField(name = "use_background_image")
    public boolean useBackgroundImage;
}
