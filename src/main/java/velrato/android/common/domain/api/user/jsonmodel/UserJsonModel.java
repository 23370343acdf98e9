/*
 * Holds the signed-in user's profile, body measures, totals, social counts and club id lists as
 * public fields, filled and written key by key by UserJsonModel$$JsonObjectMapper.
 */
package velrato.android.common.domain.api.user.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.account.data.mapping.JsonModel;

/**
 * The signed-in user as the API sends it ("result" of user/current); the keys are the field names
 * in snake case (user_id, first_name, club_members ...).
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class UserJsonModel implements JsonModel {
    @JsonField public long userId;
    @JsonField public String email;
    @JsonField public String username;
    @JsonField public String usernameUrl;
    @JsonField public String firstName;
    @JsonField public String lastName;
    @JsonField public String gender;
    @JsonField public String avatar;
    @JsonField public String coverImage;
    @JsonField public String birthdate;
    /**
     * proUser and activated are kept as the ints the server sends, not as booleans.
     */
    @JsonField public int proUser;
    @JsonField public int activated;
    @JsonField public String language;
    @JsonField public String contentLanguage;
    @JsonField public float height;
    @JsonField public String lengthUnit;
    @JsonField public float weight;
    @JsonField public String weightUnit;
    /**
     * The club id lists start empty so a user sent without those keys still has lists to iterate;
     * a JSON null for the key replaces them with null.
     */
    @JsonField public List<Integer> clubs = new ArrayList<>();
    @JsonField public long lastModified;
    @JsonField public long totalKcal;
    @JsonField public long totalMin;
    @JsonField public long totalKm;
    @JsonField public long fitnessPoints;
    @JsonField public String country;
    @JsonField public String city;
    @JsonField public String timezone;
    @JsonField public List<Integer> coachClubs = new ArrayList<>();
    @JsonField public List<Integer> adminClubs = new ArrayList<>();
    @JsonField public List<Integer> employeeClubs = new ArrayList<>();
    /**
     * Unlike the club id lists, selectedMetrics and clubMembers have no default and stay null when
     * their keys are absent.
     */
    @JsonField public List<String> selectedMetrics;
    @JsonField public boolean hasCoach;
    @JsonField public long nrLikes;
    @JsonField public long nrFollowers;
    @JsonField public long nrFollowing;
    @JsonField public List<UserClubMemberJsonModel> clubMembers;
}
