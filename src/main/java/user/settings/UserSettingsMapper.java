/*
 * Turns a settings JSON model into UserSettings by storing one value per SettingKey in a new
 * HashMap. mapJson casts the generic model and hands it to toUserSettings.
 */
package user.settings;

import velrato.android.common.domain.api.usersettings.jsonmodel.UserSettingsJsonModel;

import app.core.util.MapperBase;
import app.account.data.mapping.JsonModel;
import user.settings.UserSettings.SettingKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserSettingsMapper implements MapperBase.ListMapper {

    public UserSettings toUserSettings(UserSettingsJsonModel json) {
        // Each of the 13 SettingKey constants gets exactly one put, so every key is present in the
        // map; a constant added to the enum without a matching put here would make getSetting
        // return null for it.
        Map<SettingKey, Integer> settings = new HashMap<>();
        settings.put(SettingKey.ADD_NUTRITION_EXERCISE_CALORIES, json.addNutritionExerciseCalories);
        settings.put(SettingKey.PUSH_SOCIAL_PROFILE_REACTION, json.pushSocialProfileReaction);
        settings.put(SettingKey.PUSH_SOCIAL_NEW_FOLLOWER, json.pushSocialNewFollower);
        settings.put(SettingKey.PUSH_SOCIAL_PRIVATE_MESSAGE, json.pushSocialPrivateMessage);
        settings.put(SettingKey.PUSH_SOCIAL_ACHIEVEMENT, json.pushSocialAchievement);
        settings.put(SettingKey.PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT, json.pushSocialCommentAfterGroupComment);
        settings.put(SettingKey.PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT, json.pushSocialCommentAfterBlogComment);
        settings.put(SettingKey.PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG, json.pushSocialCommentAfterGroupMsg);
        settings.put(SettingKey.PUSH_SOCIAL_COMMENT_AFTER_BLOG, json.pushSocialCommentAfterBlog);
        settings.put(SettingKey.PUSH_SOCIAL_NEW_GROUP_MSG, json.pushSocialNewGroupMsg);
        settings.put(SettingKey.PUSH_SOCIAL_LIKES, json.pushSocialLikes);
        settings.put(SettingKey.PUSH_SCHEDULE_EVENT_BOOKING, json.pushScheduleEventBooking);
        settings.put(SettingKey.AVATAR_TYPE, json.avatarType);
        return new UserSettings(settings);
    }

    @Override
    public Object mapJson(JsonModel json) {
        // A model that is not a UserSettingsJsonModel throws ClassCastException here.
        return toUserSettings((UserSettingsJsonModel) json);
    }

    @Override
    public List mapList(List list) {
        return null;
    }
}
