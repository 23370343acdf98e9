/*
 * Converts user profile JSON models into MemberProfile values. mapList maps each element through
 * mapJson, and mapJson compares the model's user id with the one from the injected
 * UserProfileManager, so that field must be set before either call.
 */
package app.profile.member;

import velrato.android.common.domain.api.userprofile.jsonmodel.UserProfileJsonModel;

import app.core.util.MapperBase;
import app.userprofile.UserProfileManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * An implementation of MapperBase that converts UserProfileJsonModels to MemberProfiles.
 */
public class UserSummaryMapper extends MapperBase implements MapperBase.ListMapper<UserProfileJsonModel, MemberProfile> {

    @Inject
    public UserProfileManager userProfileManager;

    public UserSummaryMapper() {
    }

    @Override
    public List<MemberProfile> mapList(List<UserProfileJsonModel> list) {
        List<MemberProfile> memberProfiles = new ArrayList<>();
        for (UserProfileJsonModel modelToMap : list) {
            memberProfiles.add(mapJson(modelToMap));
        }
        return memberProfiles;
    }

    @Override
    public MemberProfile mapJson(UserProfileJsonModel json) {

        // True only when the model is the user that UserProfileManager reports; the value feeds
        // userCanContact below.
        boolean isCurrentUser = userProfileManager.getUserId() == json.userId;
        int userId = json.userId;

        boolean isOnline = json.isOnline;
        String displayName = json.userDisplayname;
        String avatarUrl = json.userAvatar;
        String coverImageUrl = json.coverPhoto;
        // Only a pro value of exactly 1 counts as pro.
        boolean isPro = json.pro == 1;
        String gender = json.gender;
        int nrLikes = json.nrLikes;
        String country = json.country;
        String city = json.city;
        Long totalKcal = json.totalKcal;
        Long totalMinutes = json.totalMin;
        Long totalKm = json.totalKm;
        Long fitnessPoints = json.fitnessPoints;
        boolean userLiked = json.userLiked;
        boolean userFollowing = json.userFollowing;
        // Contact is allowed only when the member has not set privacyContact and is not the
        // current user, so one's own profile always gives false.
        boolean userCanContact = !json.privacyContact && !isCurrentUser;


        return new MemberProfile(userId,
                isOnline,
                displayName,
                avatarUrl,
                coverImageUrl,
                isPro,
                gender,
                nrLikes,
                country,
                city,
                totalKcal,
                totalMinutes,
                totalKm,
                fitnessPoints,
                userLiked,
                userFollowing,
                userCanContact);
    }

}
