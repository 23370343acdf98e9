/*
 * Plain data holder whose public fields are filled and written by
 * ElriTecJsonModel$$JsonObjectMapper under snake_case keys such as user_id and ba_number.
 */
package velrato.android.virtuagym.domain.api.coach.client.jsonmodel;

import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

@JsonObject
public class ElriTecJsonModel implements JsonModel {
    @JsonField
    public String firstname;
    @JsonField
    public String lastname;
    /**
     * Boxed so that a missing or JSON null user_id stays null rather than 0.
     */
    @Nullable
    @JsonField
    public Long userId;
    /**
     * Primitive: an absent or null club_id reads as 0, and the field is always serialized.
     */
    @JsonField
    public long clubId;
    @Nullable
    @JsonField
    public String picture;
    @Nullable
    @JsonField
    public String email;

    @Nullable
    @JsonField
    public String gender;
    @Nullable
    @JsonField
    public String birthday;
    /**
     * Stored under the key length; the mapper narrows the parsed double to float.
     */
    @JsonField
    public float length;
    @JsonField
    public float weight;

    @Nullable
    @JsonField
    public String phoneMobile;
    @Nullable
    @JsonField
    public String phoneLandline;

    @Nullable
    @JsonField
    public String street;
    @Nullable
    @JsonField
    public String streetExtra;
    @Nullable
    @JsonField
    public String place;
    @Nullable
    @JsonField
    public String zip;
    @Nullable
    @JsonField
    public String country;
    @Nullable
    @JsonField
    public String language;
    @Nullable
    @JsonField
    public String proStart;
    @Nullable
    @JsonField
    public String proEnd;
    /**
     * A missing is_pro reads as false, while a JSON null makes the mapper's getBooleanValue throw.
     */
    @JsonField
    public boolean isPro;

    @Nullable
    @JsonField
    public String bankBicCode;
    @Nullable
    @JsonField
    public String bankAccountNumber;
    @Nullable
    @JsonField
    public String bankAccountOwner;
    @Nullable
    @JsonField
    public String bankAccountPlace;

    /**
     * Null when member_id is absent or JSON null, and then left out when serialized.
     */
    @JsonField
    public Long memberId;
    @JsonField
    public boolean userActivationPending;
    @Nullable
    @JsonField
    public Long lastInviteSent;
}
