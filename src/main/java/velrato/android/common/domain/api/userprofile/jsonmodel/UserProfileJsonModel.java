/*
 * Holds one user profile as public fields that the mapper reads and writes under snake_case keys,
 * for example userDisplayname as user_displayname.
 */
package velrato.android.common.domain.api.userprofile.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class UserProfileJsonModel implements JsonModel {

    @JsonField
    public int userId;

    @JsonField
    public boolean isOnline;

    @JsonField
    public String userDisplayname;

    @JsonField
    public String userAvatar;

    @JsonField
    public String coverPhoto;

    @JsonField
    public int pro;

    @JsonField
    public String gender;

    @JsonField
    public int nrLikes;

    @JsonField
    public boolean privacyContact;

    @JsonField
    public long totalKcal;

    @JsonField
    public long totalMin;

    @JsonField
    public long totalKm;

    @JsonField
    public long fitnessPoints;

    /**
     * Starts as an empty string, so JSON without a country key yields "" rather than null, but an
     * explicit JSON null still sets null.
     */
    @JsonField
    public String country = "";

    @JsonField
    public String city = "";

    @JsonField
    public boolean userLiked;

    @JsonField
    public boolean userFollowing;
}
