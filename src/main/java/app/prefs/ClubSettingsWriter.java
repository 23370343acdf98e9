/*
 * Stores a loaded club as the primary club in the app-wide preferences. writeClub first calls
 * BaseApplication.clearPrimaryClubPrefs. It then writes the club id, the optional local id,
 * string, int and boolean fields, and one boolean flag per recognised feature. Last come the
 * subscription plan and the home screen settings, each only when present. Strings go through
 * writeString, which skips empty values, while numbers and booleans are always written.
 */
package app.prefs;

import app.base2.BaseApplication;
import app.club.mapper.Club;
import app.club.mapper.SubscriptionPlan;
import app.common.util.CommonUtilsKt;
import club.velverex.feature.ClubFeature;
import club.velverex.feature.ClubFeatureSetting;
import club.velverex.home.CustomHomeScreenSettings;

public class ClubSettingsWriter implements ClubWriter {

    @Override
    public void writeClub(Club club) {
        // Runs before every write below, so whatever it removes cannot erase values stored for the
        // new club.
        BaseApplication.clearPrimaryClubPrefs();

        CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs, "profile.primary_club", club.clubId);
        // localId is a nullable Long, so the superclub id key is written only when it is set,
        // since unboxing null would throw a NullPointerException.
        boolean localIdPresent = true;

        if (club.localId == null) {
            localIdPresent = false;
        }

        if (localIdPresent) {
            UserPreferences userPreferences = BaseApplication.appPrefs;
            Long l = club.localId;
            CommonUtilsKt.putLongPreference(userPreferences.prefs, "primary_club.superclub_id", l.longValue());
        }
        // writeString skips null or empty fields, so their keys are not written for this club.
        writeString("primary_club.name",club.clubName);
        writeString("primary_club.domain",club.domain);
        writeString("primary_club.facebook_url",club.email);
        writeString("primary_club.pro_link",club.phone);
        writeString("primary_club.logo",club.facebookUrl);
        writeString("primary_club.logo_bg",club.timezone);
        writeString("primary_club.android_application_id",club.androidAppId);
        writeString("primary_club.neo_health_affiliate_club_shop_link",club.referralCode);
        writeString("primary_club.language",club.language);
        writeString("primary_club.country_code",club.countryCode);
        writeString("primary_club.currency_sign",club.city);

        // Int and boolean fields are written unconditionally, whatever their value.
        CommonUtilsKt.putIntPreference(BaseApplication.appPrefs.prefs, "primary_club.gradient_start", club.clubType);
        CommonUtilsKt.putIntPreference(BaseApplication.appPrefs.prefs, "primary_club.gradient_end", club.status);
        CommonUtilsKt.putIntPreference(BaseApplication.appPrefs.prefs, "primary_club.accent_color", club.sortOrder);
        CommonUtilsKt.putIntPreference(BaseApplication.appPrefs.prefs, "primary_club.colour", club.memberCount);
        CommonUtilsKt.putIntPreference(BaseApplication.appPrefs.prefs, "primary_club.portal_group_id", club.capacity);

        CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "primary_club.is_nonfitness", club.isPublic);
        CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "primary_club.is_freemium_coaching", club.isFreemium);
        // club.features must not be null, since the for-each loop would throw on it. Entries with
        // a null feature are skipped.
        for (ClubFeatureSetting feature : club.features) {
            ClubFeature featureName = feature.feature;
            if (featureName == null) {
                continue;
            }
            // Keys are chosen by ordinal, so the mapping depends on the declaration order of
            // ClubFeature: inserting or reordering constants changes which key each feature
            // writes. Ordinal 5, for example, writes feature.enable_training. Ordinal 13 and any
            // ordinal above 32 match no case and write nothing.
            switch (featureName.ordinal()) {
                case 0:
                    writeFeatureFlag("feature.enable_qrcodes", feature.enabled);
                    break;
                case 1:
                    writeFeatureFlag("feature.enable_community", feature.enabled);
                    break;
                case 2:
                    writeFeatureFlag("feature.enable_challenges", feature.enabled);
                    break;
                case 3:
                    writeFeatureFlag("feature.enable_progress_tracker", feature.enabled);
                    break;
                case 4:
                    writeFeatureFlag("feature.enable_activity_calendar", feature.enabled);
                    break;
                case 5:
                    writeFeatureFlag("feature.enable_training", feature.enabled);
                    break;
                case 6:
                    writeFeatureFlag("feature.enable_club_plans", feature.enabled);
                    break;
                case 7:
                    writeFeatureFlag("feature.enable_platform_plans", feature.enabled);
                    break;
                case 8:
                    writeFeatureFlag("feature.enable_plan_creation", feature.enabled);
                    break;
                case 9:
                    writeFeatureFlag("feature.enable_custom_homescreen", feature.enabled);
                    break;
                case 10:
                    writeFeatureFlag("feature.enable_coaches_coach_all_clients", feature.enabled);
                    break;
                case 11:
                    writeFeatureFlag("feature.enable_touch_app", feature.enabled);
                    break;
                case 12:
                    writeFeatureFlag("feature.enable_nutrition", feature.enabled);
                    break;
                case 14:
                    writeFeatureFlag("feature.enable_neo_health_onyx", feature.enabled);
                    break;
                case 15:
                    writeFeatureFlag("feature.enable_neo_health_one", feature.enabled);
                    break;
                case 16:
                    writeFeatureFlag("feature.enable_neo_health_go", feature.enabled);
                    break;
                case 17:
                    writeFeatureFlag("feature.enable_neo_health_pulse", feature.enabled);
                    break;
                case 18:
                    writeFeatureFlag("feature.enable_club_picker", feature.enabled);
                    break;
                case 19:
                    writeFeatureFlag("feature.enable_coach_finder", feature.enabled);
                    break;
                case 20:
                    writeFeatureFlag("feature.enable_questionnaires", feature.enabled);
                    break;
                case 21:
                    writeFeatureFlag("feature.clients_can_view_credits", feature.enabled);
                    break;
                case 22:
                    writeFeatureFlag("feature.enable_administration_module", feature.enabled);
                    break;
                case 23:
                    writeFeatureFlag("feature.enable_schedule", feature.enabled);
                    break;
                case 24:
                    writeFeatureFlag("feature.enable_custom_goals", feature.enabled);
                    break;
                case 25:
                    writeFeatureFlag("feature.enable_club_account_info", feature.enabled);
                    break;
                case 26:
                    writeFeatureFlag("feature.enable_habits", feature.enabled);
                    break;
                case 27:
                    writeFeatureFlag("feature.enable_app_intake_personal_info", feature.enabled);
                    break;
                case 28:
                    writeFeatureFlag("feature.hide_all_gender_options", feature.enabled);
                    break;
                case 29:
                    writeFeatureFlag("feature.enable_fitness_on_demand", feature.enabled);
                    break;
                case 30:
                    writeFeatureFlag("feature.enable_fitness_on_demand_for_non_pro_users", feature.enabled);
                    break;
                case 31:
                    writeFeatureFlag("feature.enable_mindvibe", feature.enabled);
                    break;
                case 32:
                    writeFeatureFlag("feature.enable_schedule_day_view", feature.enabled);
                    break;
            }
        }

        // Plan keys are written only when a plan is attached. getTier() must then return non-null,
        // since getSimpleName is called on its result.
        SubscriptionPlan subscriptionPlan = club.subscriptionPlan;
        if (subscriptionPlan != null) {
            CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "primary_club.coach_app_membership_type", subscriptionPlan.typeName);
            CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "primary_club.coach_app_membership_tier", subscriptionPlan.getTier().getSimpleName());
            CommonUtilsKt.putIntPreference(BaseApplication.appPrefs.prefs, "primary_club.coach_app_membership_max_clients", subscriptionPlan.clientLimit);

        }

        // Without home screen settings, the homescreen keys are not written.
        if (club.featureSettings != null) {
            writeHomescreenSettings(club.featureSettings);
        }
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both are skipped. A
     * string of spaces is still stored.
     */
    public final void writeString(String preferenceName, String value){
        if(!android.text.TextUtils.isEmpty(value)) {
            CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, preferenceName, value);
        }
    }

    /**
     * Writes the flag as given, with no skipping, so a disabled feature stores false rather than
     * leaving the key absent.
     */
    public void writeFeatureFlag(String featureFlag, boolean enabled) {
        CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, featureFlag, enabled);
    }

    /**
     * Each setting has its own rule for missing values. String settings are skipped when empty,
     * and showTitle and columnCount are written as they are. A null title becomes an empty string,
     * a null showNavigationBar becomes false, and a null scale becomes an opacity of 1.0.
     */
    public final void writeHomescreenSettings(CustomHomeScreenSettings settings) {

        writeString("primary_club.homescreen_background_color", settings.backgroundColor);
        writeString("primary_club.horizontal_text_alignment", settings.horizontalTextAlignment);
        CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "primary_club.text_shadow_enabled", settings.showTitle);
        CommonUtilsKt.putIntPreference(BaseApplication.appPrefs.prefs, "primary_club.items_per_row", settings.columnCount);
        writeString("primary_club.homescreen_items_shape", settings.homeScreenItemsShape);
        // A null header background type is stored as an empty string instead of being skipped.
        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "primary_club.header_background_type", String.valueOf(settings.title == null ? "" : settings.title));
        UserPreferences userPreferences = BaseApplication.appPrefs;
        Boolean bool = settings.showNavigationBar;
        // Unboxes with a false default, so a null flag stores false instead of throwing.
        CommonUtilsKt.putBooleanPreference(userPreferences.prefs, "primary_club.use_background_image", bool != null ? bool.booleanValue() : false);
        writeString("primary_club.background_image", settings.subtitle);
        writeString("primary_club.background_overlay_color", settings.header);
        // Written through the editor directly rather than a helper. For example, a scale of 0.4
        // stores 0.4f and a missing scale stores 1.0f.
        BaseApplication.appPrefs.prefs.edit()
                .putFloat("primary_club.background_overlay_opacity",
                        (float) (settings.scale != null ? settings.scale.floatValue() : 1.0f)).apply();
        writeString("primary_club.homescreen_tile_border_color", settings.caption);
    }
}
