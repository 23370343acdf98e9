package velrato.android.common.domain.api.userprivacy.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

/**
 * Who may see what of the user ("user_privacy_settings"): each value is the technical value of a
 * visibility level; visibleName is how the name is shown.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class UserPrivacyJsonModel implements JsonModel {
    @JsonField public String activityVisibility;
    @JsonField public String awardsVisibility;
    @JsonField public String fitProfileVisibility;
    @JsonField public String followersVisibility;
    @JsonField public String leaderboardVisibility;
    @JsonField public String nutritionVisibility;
    @JsonField public String postFollowVisibility;
    @JsonField public String progressPicturesVisibility;
    @JsonField public String visibleName;
}
