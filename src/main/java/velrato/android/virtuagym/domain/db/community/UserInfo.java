/*
 * Holds the profile and activity summary of one user. The naming policy maps each field to its
 * snake_case JSON key, such as nrLikes to "nr_likes". pro and privacyContact are stored as ints,
 * not booleans.
 */
package velrato.android.virtuagym.domain.db.community;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class UserInfo {

    @JsonField
    public int userId;
    @JsonField
    public String userDisplayname;
    @JsonField
    public String userAvatar;
    @JsonField
    public boolean isOnline;
    @JsonField
    public int pro;

    @JsonField
    public String coverPhoto;
    @JsonField
    public String gender;
    @JsonField
    public String country;
    @JsonField
    public String city;
    @JsonField
    public int privacyContact;
    /**
     * -1 stays only when the JSON has no key for this total, because the mapper never assigns the
     * field then. An explicit JSON null still parses as 0.
     */
    @JsonField
    public long totalKcal = -1L;
    @JsonField
    public long totalMin = -1L;
    @JsonField
    public long totalKm = -1L;
    @JsonField
    public int nrLikes;
    @JsonField
    public boolean userLiked;
    @JsonField
    public boolean userFollowing;
    /**
     * Same rule as the totals: -1 when "fitness_points" never appears, 0 for a JSON null.
     */
    @JsonField
    public long fitnessPoints = -1L;
}
