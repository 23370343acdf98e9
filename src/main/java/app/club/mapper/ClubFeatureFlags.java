/*
 * Answers which app features are switched on, reading boolean keys from the app-wide preferences
 * in BaseApplication.appPrefs. Most checks pass a default to getOrPutBoolean drawn from a boolean
 * resource, the user profile or a fixed value, and many return true straight away for users with
 * coaching features before the preference is looked up. The context and userDetails fields are
 * public and must be assigned before those checks run, since the methods dereference them without
 * a null check. A few checks read the underlying SharedPreferences directly instead.
 */
package app.club.mapper;

import android.content.Context;
import android.text.TextUtils;

import app.base2.BaseApplication;
import app.userprofile.UserProfileManager;
import club.velverex.feature.ClubFeature;
import app.prefs.UserPreferences;
import res.BoolRes;
import kotlin.collections.EmptySet;

import org.jetbrains.annotations.NotNull;

public final class ClubFeatureFlags {

    /**
     * Used only to look up boolean resources for defaults.
     */
    public Context context;

    /**
     * Consulted for coaching features, the metric weight preference and test account status.
     */
    public UserProfileManager userDetails;

    /**
     * Throws Resources.NotFoundException if resId is not a boolean resource.
     */
    public final boolean getBooleanResource(int resId) {
        Context context = this.context;
        return context.getResources().getBoolean(resId);
    }

    /**
     * The || short-circuits: for a coaching user the preference and resource are never read, so a
     * stored false cannot turn the feature off for them. The same pattern repeats in the checks
     * for challenges, club plans, community, nutrition, plan creation, platform plans and progress
     * tracker.
     */
    public final boolean isActivityCalendarEnabled() {
        UserProfileManager userProfileManager = this.userDetails;
        return userProfileManager.hasCoachingFeatures() || BaseApplication.appPrefs.getOrPutBoolean("feature.enable_activity_calendar", getBooleanResource(BoolRes.feature_enable_activity_calendar_default));
    }

    public final boolean isChallengesEnabled() {
        UserProfileManager userProfileManager = this.userDetails;
        return userProfileManager.hasCoachingFeatures() || BaseApplication.appPrefs.getOrPutBoolean("feature.enable_challenges", getBooleanResource(BoolRes.feature_enable_challenges_default));
    }

    public final boolean isClubPickerEnabled() {
        return BaseApplication.appPrefs.getOrPutBoolean("feature.enable_club_picker", getBooleanResource(BoolRes.feature_enable_club_calvoria_default));
    }

    public final boolean isClubPlansEnabled() {
        UserProfileManager userProfileManager = this.userDetails;
        return userProfileManager.hasCoachingFeatures() || BaseApplication.appPrefs.getOrPutBoolean("feature.enable_club_plans", getBooleanResource(BoolRes.feature_enable_club_plans_default));
    }

    public final boolean isCommunityEnabled() {
        UserProfileManager userProfileManager = this.userDetails;
        return userProfileManager.hasCoachingFeatures() || BaseApplication.appPrefs.getOrPutBoolean("feature.enable_community", getBooleanResource(BoolRes.feature_enable_community_default));
    }

    /**
     * Unlike most checks, the default here is a fixed false rather than a resource value.
     */
    public final boolean isCustomHomescreenEnabled() {
        return BaseApplication.appPrefs.getOrPutBoolean("feature.enable_custom_homescreen", false);
    }

    /**
     * Whether the primary club has the feature on: its "feature.<name>" preference, false when not
     * set (the club sync stores these, like the named checks above).
     */
    public final boolean isEnabled(@NotNull ClubFeature feature) {
        return BaseApplication.appPrefs.getOrPutBoolean("feature." + feature.getName(), false);
    }

    /**
     * Reads the raw SharedPreferences string set; when the key is absent the empty default makes
     * this false. Matching is by the feature's exact name.
     */
    public final boolean isFeatureEnabledByAnyClub(@NotNull ClubFeature featureOption) {
        UserPreferences prefs = BaseApplication.appPrefs;
        EmptySet emptySet = EmptySet.INSTANCE;
        return prefs.prefs.getStringSet("club_features_enabled_by_any_club", emptySet).contains(featureOption.getName());
    }

    /**
     * The default is the opposite of hasMetricWeightPref: true for a profile without that
     * preference, false with it; a stored value takes precedence either way.
     */
    public final boolean isFitnessOnDemandEnabled() {
        UserPreferences prefs = BaseApplication.appPrefs;
        UserProfileManager userDetails = this.userDetails;
        return prefs.getOrPutBoolean("feature.enable_fitness_on_demand", !userDetails.hasMetricWeightPref());
    }

    public final boolean isFitnessOnDemandForNonProEnabled() {
        return BaseApplication.appPrefs.getOrPutBoolean("feature.enable_fitness_on_demand_for_non_pro_users", false);
    }

    /**
     * Read with plain SharedPreferences.getBoolean, not getOrPutBoolean; a missing key gives
     * false.
     */
    public final boolean isFreemiumCoaching() {
        UserPreferences prefs = BaseApplication.appPrefs;
        return prefs.prefs.getBoolean("primary_club.is_freemium_coaching", false);
    }

    public final boolean isAllGenderOptionsHidden() {
        return BaseApplication.appPrefs.getOrPutBoolean("feature.hide_all_gender_options", false);
    }

    /** The club info tile shows unless the club turned its account info feature off. */
    public final boolean isClubInfoHidden() {
        return !BaseApplication.appPrefs.getOrPutBoolean("feature.enable_club_account_info", true);
    }

    /**
     * The default is true only when the profile has no metric weight preference and the resource
     * is true. The Apple test account check is applied after the preference, so it forces false
     * whatever is stored: stored true plus a test account gives false.
     */
    public final boolean isHabitsEnabled() {
        UserProfileManager userProfileManager = this.userDetails;
        boolean habitsByDefault = !userProfileManager.hasMetricWeightPref() && getBooleanResource(BoolRes.feature_enable_habits_default);
        return BaseApplication.appPrefs.getOrPutBoolean("feature.enable_habits", habitsByDefault) && !userProfileManager.isAppleTestAccount();
    }

    /**
     * Same default rule as isFitnessOnDemandEnabled, under its own key.
     */
    public final boolean isMindvibeEnabled() {
        UserPreferences prefs = BaseApplication.appPrefs;
        UserProfileManager userDetails = this.userDetails;
        return prefs.getOrPutBoolean("feature.enable_mindvibe", !userDetails.hasMetricWeightPref());
    }

    /**
     * Unlike isFreemiumCoaching, this primary_club key goes through getOrPutBoolean.
     */
    public final boolean isNonFitnessClub() {
        return BaseApplication.appPrefs.getOrPutBoolean("primary_club.is_nonfitness", false);
    }

    public final boolean isNutritionEnabled() {
        UserProfileManager userProfileManager = this.userDetails;
        return userProfileManager.hasCoachingFeatures() || BaseApplication.appPrefs.getOrPutBoolean("feature.enable_nutrition", getBooleanResource(BoolRes.feature_enable_nutrition_default));
    }

    /**
     * Whether the club offers the ZallaFen (Neo Health) devices, Go or Pulse.
     */
    public final boolean isZallaFenEnabled() {
        return isEnabled(ClubFeature.NEO_HEALTH_GO) || isEnabled(ClubFeature.NEO_HEALTH_PULSE);
    }

    /**
     * A missing key (null) or an empty link both give false.
     */
    public final boolean hasZallaFenShopLink() {
        UserPreferences prefs = BaseApplication.appPrefs;
        return !TextUtils.isEmpty(prefs.prefs.getString("primary_club.neo_health_affiliate_club_shop_link", null));
    }

    public final boolean isPlanCreationEnabled() {
        UserProfileManager userProfileManager = this.userDetails;
        return userProfileManager.hasCoachingFeatures() || BaseApplication.appPrefs.getOrPutBoolean("feature.enable_plan_creation", getBooleanResource(BoolRes.feature_enable_plan_creation_default));
    }

    /**
     * Evaluated left to right and stops at the first true, so a coaching user returns at the club
     * plans check.
     */
    public final boolean isPlansAccessible() {
        return isClubPlansEnabled() || isPlatformPlansEnabled() || isPlanCreationEnabled();
    }

    public final boolean isPlatformPlansEnabled() {
        UserProfileManager userProfileManager = this.userDetails;
        return userProfileManager.hasCoachingFeatures() || BaseApplication.appPrefs.getOrPutBoolean("feature.enable_platform_plans", getBooleanResource(BoolRes.feature_enable_platform_plans_default));
    }

    public final boolean isProgressTrackerEnabled() {
        UserProfileManager userProfileManager = this.userDetails;
        return userProfileManager.hasCoachingFeatures() || BaseApplication.appPrefs.getOrPutBoolean("feature.enable_progress_tracker", getBooleanResource(BoolRes.feature_enable_progress_tracker_default));
    }

    public final boolean isQrCodesEnabled() {
        return BaseApplication.appPrefs.getOrPutBoolean("feature.enable_qrcodes", getBooleanResource(BoolRes.feature_enable_qrcodes_default));
    }

    public final boolean isScheduleEnabled() {
        return BaseApplication.appPrefs.getOrPutBoolean("feature.enable_schedule", getBooleanResource(BoolRes.feature_enable_schedule_default));
    }

    public final boolean isScheduleDayViewEnabled() {
        return BaseApplication.appPrefs.getOrPutBoolean("feature.enable_schedule_day_view", false);
    }
}
