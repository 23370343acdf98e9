package velrato.android.common.domain.api.usersettings.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

/**
 * The user's settings as the API sends them: one number per setting (0/1 for the push switches),
 * null when the server leaves it out. The keys are the setting names of UserSettings.SettingKey.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class UserSettingsJsonModel implements JsonModel {
    @JsonField public Integer addNutritionExerciseCalories;
    @JsonField public Integer pushSocialProfileReaction;
    @JsonField public Integer pushSocialNewFollower;
    @JsonField public Integer pushSocialPrivateMessage;
    @JsonField public Integer pushSocialAchievement;
    @JsonField public Integer pushSocialCommentAfterGroupComment;
    @JsonField public Integer pushSocialCommentAfterBlogComment;
    @JsonField public Integer pushSocialCommentAfterGroupMsg;
    @JsonField public Integer pushSocialCommentAfterBlog;
    @JsonField public Integer pushSocialNewGroupMsg;
    @JsonField public Integer pushSocialLikes;
    @JsonField public Integer pushScheduleEventBooking;
    @JsonField public Integer avatarType;
}
