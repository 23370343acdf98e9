/*
 * Builds UserProfile objects from two sources: server user JSON models, through toUserProfile and
 * the mapJson and mapList entry points that cast to UserJsonModel and hand each model to it, and
 * stored preferences plus UserProfileManager, through loadCurrentProfile. parseClubIds turns the
 * pipe-separated club id strings read from preferences into integer lists. toCacheEntry goes the
 * other way and copies a profile's editable fields into a ProfileEditRequest. Both builders fill
 * the same long positional UserProfile constructor, so their argument order must match it exactly.
 */
package app.measure.quantity;

import app.base2.BaseApplication;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import velrato.android.common.domain.api.user.jsonmodel.UserClubMemberJsonModel;
import velrato.android.common.domain.api.user.jsonmodel.UserJsonModel;

import app.core.util.Gender;
import app.core.util.MapperBase;
import app.account.data.mapping.JsonModel;
import app.units.Height;
import app.units.LengthUnit;
import app.units.Timestamp;
import app.units.Weight;
import app.units.WeightUnit;
import app.userprofile.UserProfileManager;
import g.a.d.d.c.user.profile.ProfileEditRequest;
import app.member.identifier.ClubSetting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * An implementation of MapperBase that converts UserJsonModels to UserProfiles.
 */
public class ProfileMapper extends MapperBase implements MapperBase.ListMapper {

    /**
     * Only loadCurrentProfile reads this, so it must be injected before that call; the JSON
     * mapping paths never touch it.
     */
    @Inject
    public UserProfileManager userProfileManager;

    @Override
    public List mapList(List list) {
        List<UserProfile> userProfiles = new ArrayList<>();
        // Each element is cast to UserJsonModel; an element of another type throws
        // ClassCastException and no list is returned.
        for (int i = 0; i < list.size(); i++) {
            userProfiles.add(toUserProfile((UserJsonModel) list.get(i)));
        }
        return userProfiles;
    }

    @Override
    public Object mapJson(JsonModel json) {
        return toUserProfile((UserJsonModel) json);
    }

    public UserProfile toUserProfile (UserJsonModel json) {

        String fullname;
        // Both names must be non-empty, and TextUtils.isEmpty treats null and "" alike; e.g. first
        // "Ann" and last "Lee" give "Ann Lee", while first "Ann" with a null last name gives the
        // "-" marker tested below.
        if (!TextUtils.isEmpty(json.firstName) && !TextUtils.isEmpty(json.lastName)) {
            fullname = String.format(Locale.ENGLISH, "%s %s", json.firstName, json.lastName);
        } else {
            fullname = "-";
        }

        // Falls back to the username when no full name is known
        String displayname = fullname.equals("-") ? json.username : fullname;

        // Only an exact match of the female initial yields FEMALE, and only exact matches yield
        // INCH and LBS; any other value, including null, falls back to MALE, CM and KG.
        Gender gender = Gender.FEMALE.getInitial().equals(json.gender) ? Gender.FEMALE : Gender.MALE;
        LengthUnit lengthUnit = LengthUnit.INCH.getInitial().equals(json.lengthUnit) ? LengthUnit.INCH : LengthUnit.CM;
        WeightUnit weightUnit = WeightUnit.LBS.getInitial().equals(json.weightUnit) ? WeightUnit.LBS : WeightUnit.KG;

        // Height takes an int, so json.height is narrowed by the cast; the weight object goes into
        // the Weight slot of UserProfile and also carries the user id.
        Height height = new Height((int) json.height, lengthUnit);
        ClampedMeasure weight = new ClampedMeasure(json.userId, json.weight, weightUnit);

        // The server value is read as seconds, while loadCurrentProfile reads the stored
        // preference as milliseconds.
        Timestamp lastModified = new Timestamp(json.lastModified, TimeUnit.SECONDS);

        List<ClubSetting> clubSettings = new ArrayList<>();
        // A null member list yields an empty list, and each ClubSetting gets the profile's own
        // user id rather than one from the member model.
        if (json.clubMembers != null) {
            for (UserClubMemberJsonModel jsonModel : json.clubMembers) {
                clubSettings.add(new ClubSetting(json.userId, jsonModel.memberId, jsonModel.clubId, jsonModel.superClubId, jsonModel.externalMemberId, jsonModel.ownMemberId, jsonModel.memberPro));
            }
        }

        // Copying into a LinkedHashSet keeps the server's metric order and drops repeats, e.g.
        // [steps, kcal, steps] becomes [steps, kcal].
        LinkedHashSet<String> selectedMetrics = new LinkedHashSet<>(json.selectedMetrics);

        // The argument order follows the UserProfile constructor: displayname comes before
        // fullname, and the integer flags become true only when they equal 1.
        return new UserProfile(
                json.userId,
                json.email,
                json.username,
                json.usernameUrl,
                displayname,
                fullname,
                json.firstName,
                json.lastName,
                gender,
                json.avatar,
                json.coverImage,
                json.birthdate,
                json.proUser == 1,
                json.activated == 1,
                json.language,
                json.contentLanguage,
                height,
                weight,
                json.clubs,
                lastModified,
                json.totalKcal,
                json.totalMin,
                json.totalKm,
                json.fitnessPoints,
                json.country,
                json.city,
                json.timezone,
                json.coachClubs,
                json.adminClubs,
                json.employeeClubs,
                selectedMetrics,
                json.hasCoach,
                json.nrLikes,
                json.nrFollowers,
                json.nrFollowing,
                clubSettings);
    }

    @NonNull
    public final List<Integer> parseClubIds(String separatedClubIds) {
        List<Integer> clubIdsList = new ArrayList<>();
        // Null or empty input returns an empty list. The pipe is escaped because split takes a
        // regular expression; e.g. "12|x|7" yields [12, 7], since a piece that fails
        // Integer.parseInt is skipped.
        if (!TextUtils.isEmpty(separatedClubIds)) {
            String[] clubIds = separatedClubIds.split("\\|");
            for (String clubId : clubIds) {
                try {
                    int id = Integer.parseInt(clubId);
                    clubIdsList.add(id);

                } catch (NumberFormatException e) {
                    // Ignore this one
                }
            }
        }
        return clubIdsList;
    }

    /**
     * Rebuilds the current user's profile: gender, height and weight come from UserProfileManager
     * and everything else from preferences under profile.* keys, with null strings, false flags
     * and zero counters when a key is absent.
     */
    public UserProfile loadCurrentProfile() {
        Gender gender = userProfileManager.getGender();
        Height height = userProfileManager.getHeightEntry();
        Weight weight = userProfileManager.getUserWeight();

        // The stored value is in epoch milliseconds; a missing key gives 0, which is the epoch
        // itself.
        long lastModifiedEpoch = BaseApplication.appPrefs.prefs.getLong("profile.lastmodified", 0L);
        Timestamp lastModified = Timestamp.Companion.ofMillis(lastModifiedEpoch);

        // A missing key reads as null, and parseClubIds turns that into an empty list.
        List<Integer> clubIdsList = parseClubIds(BaseApplication.appPrefs.prefs.getString("profile.clubs", null));
        List<Integer> coachClubIdsList = parseClubIds(BaseApplication.appPrefs.prefs.getString("profile.coach_clubs", null));
        List<Integer> adminClubIdsList = parseClubIds(BaseApplication.appPrefs.prefs.getString("profile.admin_clubs", null));
        List<Integer> employeeClubIdsList = parseClubIds(BaseApplication.appPrefs.prefs.getString("profile.employee_clubs", null));

        String selectedMetricsArray = BaseApplication.appPrefs.prefs.getString("profile.selected_metrics_array", "");
        // Metrics are stored comma-separated, and the LinkedHashSet keeps their stored order.
        LinkedHashSet<String>  selectedMetrics = new LinkedHashSet<>(Arrays.asList(selectedMetricsArray.split(",")));

        // This path reads no club memberships, so the loaded profile has an empty membership list.
        List<ClubSetting> clubMembers = new ArrayList<>();

        // The stored username fills both the username slot and the display-name slot, unlike
        // toUserProfile, which prefers the full name.
        return new UserProfile(
                BaseApplication.appPrefs.getUserId(),
                BaseApplication.appPrefs.getEmail(),
                BaseApplication.appPrefs.prefs.getString("profile.username", null),
                BaseApplication.appPrefs.prefs.getString("profile.username_url", null),
                BaseApplication.appPrefs.prefs.getString("profile.username", null),
                BaseApplication.appPrefs.prefs.getString("profile.fullname", null),
                BaseApplication.appPrefs.prefs.getString("profile.firstname", null),
                BaseApplication.appPrefs.prefs.getString("profile.lastname", null),
                gender,
                BaseApplication.appPrefs.prefs.getString("profile.avatar", null),
                BaseApplication.appPrefs.prefs.getString("profile.coverimg", null),
                BaseApplication.appPrefs.prefs.getString("profile.birthdate", null),
                BaseApplication.appPrefs.prefs.getBoolean("profile.prouser", false),
                BaseApplication.appPrefs.prefs.getBoolean("profile.activated", false),
                BaseApplication.appPrefs.prefs.getString("profile.language", null),
                BaseApplication.appPrefs.prefs.getString("profile.content_lang", null),
                height,
                weight,
                clubIdsList,
                lastModified,
                BaseApplication.appPrefs.prefs.getLong("profile.total_kcal", 0L),
                BaseApplication.appPrefs.prefs.getLong("profile.total_min", 0L),
                BaseApplication.appPrefs.prefs.getLong("profile.total_km", 0L),
                BaseApplication.appPrefs.prefs.getLong("profile.fitnesspoints", 0L),
                BaseApplication.appPrefs.prefs.getString("profile.country", null),
                BaseApplication.appPrefs.prefs.getString("profile.city", null),
                BaseApplication.appPrefs.prefs.getString("profile.timezone", null),
                coachClubIdsList,
                adminClubIdsList,
                employeeClubIdsList,
                selectedMetrics,
                BaseApplication.appPrefs.prefs.getBoolean("profile.has_coach", false),
                BaseApplication.appPrefs.prefs.getLong("profile.nr_likes", 0L),
                BaseApplication.appPrefs.prefs.getLong("profile.nr_followers", 0L),
                BaseApplication.appPrefs.prefs.getLong("profile.nr_following", 0L),
                clubMembers);
    }

    /**
     * Reads the lastModified field directly, because UserProfile.getLastModified() would first
     * overwrite it with the current time.
     */
    public ProfileEditRequest toCacheEntry(UserProfile profile) {
        return new ProfileEditRequest(profile.gender,
                profile.birthdate,
                profile.getWeightUnit(),
                profile.height.unit,
                profile.selectedMetrics,
                profile.language,
                profile.contentLanguage,
                profile.avatarUrl,
                profile.firstName,
                profile.lastName,
                profile.username,
                profile.email,
                profile.lastModified);
    }

}
