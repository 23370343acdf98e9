/*
 * Enumerates the nine privacy settings the screen can show, and pairs each with a string resource
 * for its title and one for its explanation. The presenter uses the title ID as the heading of the
 * option picker, and the view can receive a whole constant to show its details.
 */
package app.profile.privacy;

import velrato.android.virtuagym.pro.pft.R;

public enum PrivacySetting {
    VISIBLE_NAME(R.string.privacy_visible_name_title, R.string.privacy_visible_name_explanation),
    FIT_PROFILE(R.string.privacy_fit_profile_title, R.string.privacy_fit_profile_explanation),
    PROFILE_POST_AND_FOLLOW(R.string.privacy_profile_post_and_follow_title, R.string.privacy_profile_post_and_follow_explanation),
    PROGRESS_PICTURES(R.string.privacy_progress_pictures_title, R.string.privacy_progress_pictures_explanation),
    NUTRITION_UPDATES_AWARDS(R.string.privacy_nutrition_updates_title, R.string.privacy_nutrition_updates_explanation),
    PROGRESS_CHALLENGES(R.string.privacy_progress_and_challenges_title, R.string.privacy_progress_and_challenges_explanation),
    FOLLOWERS_AND_FOLLOWING(R.string.privacy_followers_title, R.string.privacy_followers_explanation),
    ACTIVITY_UPDATES(R.string.privacy_activity_updates_title, R.string.privacy_activity_updates_explanation),
    LEADERBOARD(R.string.privacy_leaderboard_title, R.string.privacy_leaderboard_explanation);
    
    public final int explanationResId;
    public final int nameResId;

    /**
     * Takes the title ID first and the explanation ID second, the reverse of the field order
     * above, so new constants must follow this parameter order.
     */
    private PrivacySetting(int nameResId, int explanationResId) {
        this.nameResId = nameResId;
        this.explanationResId = explanationResId;
    }

    public final int getExplanationResId() {
        return this.explanationResId;
    }

    public final int getNameResId() {
        return this.nameResId;
    }
}
