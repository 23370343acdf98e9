/*
 * Copies a downloaded UserProfile into the app's shared preferences and starts club-member syncs,
 * as one operation that returns an int. The constructor builds a ServiceComponent from the app
 * graph. It gets settings objects from that component for the coach check and for the repository
 * inside a ClubMemberSync. computeResult writes the scalar fields, merges the selected metrics,
 * rewrites the club lists and the primary club, and resets the image keys. It then stamps the
 * update time, subscribes to syncUser and syncProfile, and calls syncProfile for the primary
 * club's membership. Helper methods join ids and apply the empty-string rules that several keys
 * share.
 */
package app.cache.user.sync;

import android.text.TextUtils;

import app.base2.BaseApplication;
import app.club.member.ClubMemberOperation;
import app.club.member.ClubMemberRepository;
import app.club.member.ClubMemberSync;
import app.common.util.CommonUtilsKt;
import app.core.view.ViewUtils;
import app.database.operation.IntTransactionOperation;
import app.di.component2.ServiceComponent;
import app.member.identifier.ClubSetting;
import app.member.identifier.ClubSettingMapper;
import app.measure.quantity.UserProfile;
import app.prefs.UserPreferences;
import app.units.LengthUnit;
import app.units.WeightUnit;
import app.userprofile.UserProfileManager;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public class UserProfileSyncer extends IntTransactionOperation {
    /**
     * Profile whose values computeResult writes; it is read again for the sync calls at the end.
     */
    public UserProfile user;
    /**
     * Its isCoach result decides whether clubIds or coachClubIds is used to pick the primary club.
     */
    public UserProfileManager clubRepository;
    /**
     * Sync helper that receives the syncUser and syncProfile calls at the end of computeResult.
     */
    public ClubMemberSync clubMemberMapper;

    public UserProfileSyncer(UserProfile user) {
        this.user = user;
        ServiceComponent.Builder builder = ServiceComponent.builder();
        builder.graph = ViewUtils.getAppGraph();
        ServiceComponent serviceComponent = (ServiceComponent) builder.build();
        serviceComponent.createAppSettings();
        this.clubRepository = serviceComponent.createAppSettings();

        this.clubMemberMapper = new ClubMemberSync();
        // The operation and repository of ClubMemberSync are filled in here after construction,
        // not passed to its constructor.
        this.clubMemberMapper.clubMemberOperation = new ClubMemberOperation();
        ClubMemberRepository clubMemberRepository = new ClubMemberRepository();
        clubMemberRepository.userDetails = serviceComponent.createAppSettings();
        clubMemberRepository.mapper = new ClubSettingMapper();
        this.clubMemberMapper.clubMemberRepository = clubMemberRepository;
    }

    @Override
    public int computeResult() {
        UserProfile user = this.user;

        // Clamps the long id into int range before it is stored: 3000000000 becomes 2147483647 and
        // -3000000000 becomes -2147483648, while ids already in range pass unchanged.
        int userId = (int) (Math.max(Math.min(2147483647L, user.userId), -2147483648L));
        // Height in CM and weight in KG are stored as true; any other unit is stored as false.
        boolean lengthMetric = user.height.unit == LengthUnit.CM;
        boolean weightMetric = user.getWeightUnit() == WeightUnit.KG;

        // Developer flag that defaults to false; when it is set, the stored email below is left
        // untouched.
        boolean actAsUser = BaseApplication.appPrefs.getOrPutBoolean("dev.act_as_user", false);

        // A null or empty language falls back to "en".
        String language = TextUtils.isEmpty(user.language) ? "en" : user.language;

        boolean isPro = user.isPro;
        CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "profile.prouser", isPro);
        CommonUtilsKt.putIntPreference(BaseApplication.appPrefs.prefs, "profile.userid", userId);
        CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs,
                "profile.lastmodified", user.getLastModified().getMillis());
        CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "profile.length_uses_metric", lengthMetric);
        CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "profile.weight_uses_metric", weightMetric);
        CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "profile.activated", user.isActivated);
        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "profile.language", language);
        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "profile.gender", user.gender.getInitial());
        // Height and weight are stored as floats, each through its own edit and apply.
        BaseApplication.appPrefs.prefs.edit().putFloat("profile.length", user.height.value).apply();
        BaseApplication.appPrefs.prefs.edit().putFloat("profile.weight", user.weight.getValue()).apply();
        CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs, "profile.total_min", user.totalMinutes);
        CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs, "profile.total_km", user.totalKm);
        CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs, "profile.total_kcal", user.totalKcal);
        CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs, "profile.fitnesspoints", user.fitnessPoints);
        CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs, "profile.nr_likes", user.nrLikes);
        CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs, "profile.nr_followers", user.nrFollowers);
        CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs, "profile.nr_following", user.nrFollowing);
        CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "profile.has_coach", user.hasCoach);

        // The email is overwritten only when neither the act-as-user flag nor a test account club
        // applies, so those sessions keep the email they already had.
        if (!actAsUser && !BaseApplication.appPrefs.hasTestAccountClub()) {
            BaseApplication.appPrefs.setEmail(user.email);
        }

        // Name, username and birthdate keys always get a value, with "-" standing in for null or
        // empty. The city, country and timezone keys below are written only when non-empty, so
        // they keep any earlier value.
        putStringOrDash("profile.fullname", user.fullName);
        putStringOrDash("profile.firstname", user.firstName);
        putStringOrDash("profile.lastname", user.lastName);
        putStringOrDash("profile.username", user.username);
        putStringOrDash("profile.username_url", user.usernameUrl);
        putStringOrDash("profile.birthdate", user.birthdate);
        putNonEmptyString("profile.city", user.city);
        putNonEmptyString("profile.country", user.country);
        putNonEmptyString("profile.timezone", user.timezone);

        String contentLanguage = user.contentLanguage;

        // A null or empty content language falls back to the language code of the device's default
        // locale.
        if (TextUtils.isEmpty(contentLanguage)) {
            contentLanguage = Locale.getDefault().getLanguage();
        }

        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "profile.content_lang", contentLanguage);

        // Keeps the stored metrics that are still selected, in their order, and appends the new ones
        UserPreferences appPrefs = BaseApplication.appPrefs;
        LinkedHashSet<String> selectedMetrics = user.selectedMetrics;
        LinkedHashSet<String> keptMetrics = new LinkedHashSet<>();
        LinkedHashSet<String> addedMetrics = new LinkedHashSet<>();
        LinkedHashSet<String> currentMetrics = appPrefs.getSelectedMetrics();
        for (String metric : currentMetrics) {
            if (selectedMetrics.contains(metric)) {
                keptMetrics.add(metric);
            }
        }
        for (String metric : selectedMetrics) {
            if (!currentMetrics.contains(metric)) {
                addedMetrics.add(metric);
            }
        }
        // Example: stored [a, b, c] and profile [c, d, a] give kept [a, c] and added [d], so [a,
        // c, d] is saved.
        LinkedHashSet<String> mergedMetrics = new LinkedHashSet<>();
        mergedMetrics.addAll(keptMetrics);
        mergedMetrics.addAll(addedMetrics);
        appPrefs.setSelectedMetrics(mergedMetrics);
        List<Integer> clubIds = user.clubIds;

        // When clubs exist, clubIds picks the primary club only for non-coaches; coaches get it
        // from coachClubIds below.
        if (!clubIds.isEmpty()) {
            if (!clubRepository.isCoach()) {
                savePrimaryClub(clubIds);
            }

            CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "profile.clubs", joinClubIds(clubIds));
        }
        else {
            // With no clubs at all, the primary club, the club list, the primary club prefs and
            // every key prefixed feature. or member. are cleared.
            CommonUtilsKt.removePreference(BaseApplication.appPrefs.prefs, "profile.primary_club");
            BaseApplication.appPrefs.prefs.edit().remove("profile.clubs").apply();
            BaseApplication.clearPrimaryClubPrefs();
            UserPreferences.clearWithPrefix(BaseApplication.appPrefs.prefs, "feature.");
            UserPreferences.clearWithPrefix(BaseApplication.appPrefs.prefs, "member.");
        }
        // The admin, coach and employee lists are each removed first and rewritten only when
        // non-empty, so an empty list leaves no stale value behind.
        CommonUtilsKt.removePreference(BaseApplication.appPrefs.prefs, "profile.admin_clubs");
        List<Integer> adminClubIds = user.adminClubIds;

        if (!adminClubIds.isEmpty()) {
            CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "profile.admin_clubs", joinClubIds(adminClubIds));
        }
        CommonUtilsKt.removePreference(BaseApplication.appPrefs.prefs, "profile.coach_clubs");

        List<Integer> coachClubIds = user.coachClubIds;

        if (!coachClubIds.isEmpty()) {
            // For coaches, the primary club is chosen from coach clubs, and that choice is made
            // after any club list handling above.
            if (clubRepository.isCoach()) {
                savePrimaryClub(coachClubIds);
            }

            CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "profile.coach_clubs", joinClubIds(coachClubIds));
        }
        CommonUtilsKt.removePreference(BaseApplication.appPrefs.prefs, "profile.employee_clubs");

        List<Integer> employeeClubIds = user.employeeClubIds;

        if (!employeeClubIds.isEmpty()) {
            CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "profile.employee_clubs", joinClubIds(employeeClubIds));
        }
        CommonUtilsKt.removePreference(BaseApplication.appPrefs.prefs, "profile.avatar");

        String avatarUrl = user.avatarUrl;

        // The avatar is stored only when it has non-whitespace content, so "  " counts as absent;
        // the key was removed just before, so in that case no avatar is left.
        if (!TextUtils.isEmpty(avatarUrl) && TextUtils.getTrimmedLength(avatarUrl) > 0) {
            CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "profile.avatar", avatarUrl);
        }
        CommonUtilsKt.removePreference(BaseApplication.appPrefs.prefs, "profile.coverimg");

        String coverImageUrl= user.coverImageUrl;

        // Same rule as the avatar: the cover image is stored only when its trimmed length is above
        // zero.
        if (!TextUtils.isEmpty(coverImageUrl) && TextUtils.getTrimmedLength(coverImageUrl) > 0) {
            CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "profile.coverimg", coverImageUrl);
        }

        // Time of this sync in epoch milliseconds.
        CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs, "profile.lastupdate", System.currentTimeMillis());

        // Both subscriptions use handlers that only log errors and cast success values without
        // using them.
        clubMemberMapper.syncUser(this.user)
                .subscribe(new ProfileSyncSuccessHandler(this), new ProfileSyncErrorHandler(this));
        clubMemberMapper.syncProfile(this.user)
                .subscribe(new ClubSyncSuccessHandler(this), new ClubSyncErrorHandler(this));

        // Finds the membership of the primary club, null when there is none
        ClubSetting primaryClubMember = null;
        for (ClubSetting clubMember : this.user.clubMembers) {
            if (clubMember.getClubId() == BaseApplication.appPrefs.getPrimaryClubId()) {
                primaryClubMember = clubMember;
                break;
            }
        }
        // Receives null when no membership matches the primary club id.
        clubMemberMapper.syncProfile(primaryClubMember);

        // Returns 1 in every case, whatever the syncs produce.
        return 1;
    }

    /**
     * Appends each id followed by '|', so [4, 7] adds "4|7|" after whatever newBuilderWithChar
     * starts the builder with; callers only pass non-empty lists.
     */
    public final String joinClubIds(List<Integer> clubIds) {
        StringBuilder builder = CommonUtilsKt.newBuilderWithChar('|');

        for (int i = 0; i < clubIds.size(); i++) {
            builder.append(clubIds.get(i));
            builder.append('|');
        }

        return builder.toString();
    }

    /**
     * Null or empty values are stored as "-", so a missing first name stores "-".
     */
    public final void putStringOrDash(String key, String value) {
        if (TextUtils.isEmpty(value)) {
            value = "-";
        }

        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, key, value);
    }

    /**
     * Null or empty values are skipped, so the preference keeps whatever it held before.
     */
    public final void putNonEmptyString(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, key, value);
        }
    }

    /**
     * Keeps the saved primary club while it is still in the list; otherwise, or when none is
     * saved, the first id becomes primary. Example: with 12 saved, [5, 9] sets 5 and [9, 12] keeps
     * 12. get(0) throws on an empty list, so callers pass only non-empty lists.
     */
    public final void savePrimaryClub(List<Integer> clubIds) {
        boolean isPrimaryRemoved = !clubIds.contains((int) BaseApplication.appPrefs.getPrimaryClubId());

        if (!BaseApplication.appPrefs.hasPrimaryClub() || isPrimaryRemoved) {
            int primaryClubId = clubIds.get(0).intValue();
            CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs, "profile.primary_club", primaryClubId);
        }
    }
}
