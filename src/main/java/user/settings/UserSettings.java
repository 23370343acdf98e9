/*
 * Holds the user's integer setting values keyed by SettingKey. The constructor keeps the given map
 * without copying it, and getSetting is a plain lookup in that map.
 */
package user.settings;

import java.util.Map;

public class UserSettings {

    public Map<SettingKey, Integer> settings;

    public UserSettings(Map<SettingKey, Integer> settings) {
        this.settings = settings;
    }

    /**
     * Returns null for a key the map does not contain.
     */
    public Integer getSetting(SettingKey setting) {
        return settings.get(setting);
    }

    /**
     * Possible setting keys and their string representation.
     */
    public enum SettingKey {

        ADD_NUTRITION_EXERCISE_CALORIES("add_nutrition_exercise_calories"),
        PUSH_SOCIAL_PROFILE_REACTION("push_social_profile_reaction"),
        PUSH_SOCIAL_NEW_FOLLOWER("push_social_new_follower"),
        PUSH_SOCIAL_PRIVATE_MESSAGE("push_social_private_message"),
        PUSH_SOCIAL_ACHIEVEMENT("push_social_achievement"),
        PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT("push_social_comment_after_group_comment"),
        PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT("push_social_comment_after_blog_comment"),
        PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG("push_social_comment_after_group_msg"),
        PUSH_SOCIAL_COMMENT_AFTER_BLOG("push_social_comment_after_blog"),
        PUSH_SOCIAL_NEW_GROUP_MSG("push_social_new_group_msg"),
        PUSH_SOCIAL_LIKES("push_social_likes"),
        PUSH_SCHEDULE_EVENT_BOOKING("push_schedule_event_booking"),
        AVATAR_TYPE("avatar_type");

        /**
         * Holds the wire name, e.g. PUSH_SOCIAL_LIKES holds "push_social_likes".
         */
        public final String mName;

        SettingKey(String name) {
            mName = name;
        }

        /**
         * Because the wire name is returned, string concatenation and String.valueOf give
         * "avatar_type" rather than the constant's name, while name() still gives "AVATAR_TYPE".
         */
        @Override
        public String toString() {
            return mName;
        }
    }
}
