/*
 * Plain data holder for one club record whose public @JsonField fields the companion mapper reads
 * and assigns directly when converting to and from JSON. @Nullable documents intent only: the
 * mapper can leave any reference field null, including ones without the annotation such as name or
 * features.
 */
package velrato.android.common.domain.api.club.jsonmodel;

import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

import java.util.List;

@JsonObject
public class ClubV0JsonModel implements JsonModel {

    /**
     * The primitive fields id, portal_group_id and timestamp_edit default to 0 and stay 0 when
     * their key is missing or null, so 0 cannot be told apart from absence.
     */
    @JsonField public int id;
    @JsonField public String name;
    @JsonField public String url_id;
    @Nullable @JsonField public String city;
    @JsonField public String domain;
    @JsonField public String lang;
    @JsonField public int portal_group_id;
    @JsonField public String formatted_address;
    @JsonField public String country_code;
    @Nullable @JsonField public String logo;
    @Nullable @JsonField public String print_logo;
    @Nullable @JsonField public String website;
    /**
     * Boxed Long, unlike the other numeric fields, so a missing or null superclub_id stays null.
     */
    @Nullable @JsonField public Long superclub_id;
    @JsonField public ClubFeatureJsonModel features;
    @JsonField public long timestamp_edit;
    @Nullable @JsonField public String phone;
    @JsonField public String android_application_id;
    @JsonField public String ios_app_id;
    @JsonField public String street_name;
    @Nullable @JsonField public String zipcode;
    @Nullable @JsonField public String email;
    /**
     * A null list means the key was missing or its value was not an array; an empty array gives an
     * empty list.
     */
    @Nullable @JsonField public List<String> enabled_devices;
    @JsonField public ClubLocationJsonModel gps_location;
    @Nullable @JsonField public String background;
    @Nullable @JsonField public String description;
    @Nullable @JsonField public List<ClubSubscribedContentJsonModel> subscribed_content;
    @Nullable @JsonField public List<ClubServiceJsonModel> services;
    @Nullable @JsonField public List<ClubOpeningPeriodJsonModel> opening_periods;
    @Nullable @JsonField public String opening_notes;
    @Nullable @JsonField public String currency_sign;
    @Nullable @JsonField public String classes_link;
    @Nullable @JsonField public String pro_link;
    @Nullable @JsonField public String affiliate_shop_link;
    @Nullable @JsonField public String color;
    @Nullable @JsonField public String accent_color;
    @Nullable @JsonField public String gradient_light;
    @Nullable @JsonField public String gradient_dark;
    @Nullable @JsonField public Boolean is_freemium_coaching;
    @Nullable @JsonField public Boolean is_nonfitness;
    @Nullable @JsonField public String club_info_cover_image;
    @Nullable @JsonField public String club_info_link;
    @Nullable @JsonField public String fb_page;
    @Nullable @JsonField public CoachMembershipJsonModel coach_app_membership;
}
