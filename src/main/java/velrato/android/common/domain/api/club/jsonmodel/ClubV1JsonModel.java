/*
 * Holds one club record as public fields that the paired mapper fills from JSON and writes back,
 * each field named exactly as its JSON key. Fields marked @Nullable may be absent. Unmarked
 * reference fields also stay null when their key is missing, because nothing here sets a default.
 */
package velrato.android.common.domain.api.club.jsonmodel;

import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

import java.util.List;

@JsonObject
public class ClubV1JsonModel implements JsonModel {
    @JsonField
    public String android_application_id;

    @JsonField
    public String ios_app_id;

    @Nullable
    @JsonField
    public String accent_color;

    @Nullable
    @JsonField
    public String background;

    @Nullable
    @JsonField
    public String city;

    /**
     * Primitive, so a missing or unconvertible value reads as 0 rather than null, and the mapper
     * always writes it out.
     */
    @JsonField
    public int club_id;

    @Nullable
    @JsonField
    public String club_info_cover_image;

    @Nullable
    @JsonField
    public String club_info_link;

    @Nullable
    @JsonField
    public String color;

    @JsonField
    public String country_code;

    @Nullable
    @JsonField
    public String description;

    @JsonField
    public String domain;

    @Nullable
    @JsonField
    public String email;

    @Nullable
    @JsonField
    public String fb_page;

    @JsonField
    public String formatted_address;

    @JsonField
    public ClubLocationJsonModel gps_location;

    @Nullable
    @JsonField
    public String gradient_dark;

    @Nullable
    @JsonField
    public String gradient_light;

    @JsonField
    public String lang;

    @Nullable
    @JsonField
    public String logo;

    @JsonField
    public String name;

    @Nullable
    @JsonField
    public String opening_notes;

    /**
     * Null when the key is absent or its value is not an array; an empty JSON array gives an empty
     * list instead.
     */
    @Nullable
    @JsonField
    public List<ClubOpeningPeriodJsonModel> opening_periods;

    @Nullable
    @JsonField
    public String phone;

    @JsonField
    public int portal_group_id;

    @Nullable
    @JsonField
    public String print_logo;

    @Nullable
    @JsonField
    public String pro_link;

    @Nullable
    @JsonField
    public List<ClubServiceJsonModel> services;

    @JsonField
    public String street_name;

    @JsonField
    public long timestamp_edit;

    @JsonField
    public String url_id;

    @Nullable
    @JsonField
    public String website;

    @Nullable
    @JsonField
    public String zipcode;

}
