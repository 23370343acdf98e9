/*
 * Click listener for the rows of UserPrivacySettingsActivity, where variants 0 to 8 each open a
 * picker for one privacy setting. Every branch gets the PrivacySettingsPresenter and reads the
 * current value of one field from its loaded userPrivacy model. It then calls pickOption with that
 * value, the matching PrivacySetting, one of the presenter's option lists and an update object
 * built on the same presenter. Both userPrivacy and options must be loaded before any row is
 * clicked; otherwise the branch throws without calling pickOption.
 */
package unnamed;

import android.view.View;

import app.profile.privacy.PrivacyOptionLists;
import app.profile.privacy.PrivacySetting;
import app.settings.privacy.presenter.PrivacySettingsPresenter;
import app.settings.privacy.presenter.UpdateActivityPrivacy;
import app.settings.privacy.presenter.UpdateAwardsPrivacy;
import app.settings.privacy.presenter.UpdateFitProfilePrivacy;
import app.settings.privacy.presenter.UpdateFollowersPrivacy;
import app.settings.privacy.presenter.UpdateLeaderboardPrivacy;
import app.settings.privacy.presenter.UpdateNutritionPrivacy;
import app.settings.privacy.presenter.UpdatePostFollowPrivacy;
import app.settings.privacy.presenter.UpdateProgressPicturesPrivacy;
import app.settings.privacy.presenter.UpdateVisibleNamePrivacy;
import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel;
import velrato.android.virtuagym.presentation.screen.settings.privacy.view.UserPrivacySettingsActivity;
import o1.v.c.Intrinsics;

public final class UserPrivacyClickListener implements View.OnClickListener {
    /**
     * Row mapping: 0 visible name, 1 fit profile, 2 post and follow, 3 progress pictures, 4
     * nutrition, 5 awards, 6 followers, 7 activity, 8 leaderboard. Any other value throws a
     * NullPointerException.
     */
    public final int variant;
    /**
     * Cast to UserPrivacySettingsActivity in every branch, only to reach its presenter.
     */
    public final Object target;

    public UserPrivacyClickListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch needs four pieces that agree: the model field it reads, the PrivacySetting,
        // the option list and the update class. Nothing here checks that they match, so a new row
        // must pair them by hand.
        switch (this.variant) {
            case 0:
                PrivacySettingsPresenter presenter = ((UserPrivacySettingsActivity) this.target).getPresenter();
                // userPrivacy is checked before options. If both are missing, the failure names
                // userPrivacy, not the option lists.
                UserPrivacyJsonModel userPrivacy = presenter.userPrivacy;
                if (userPrivacy == null) {
                    Intrinsics.m("userPrivacy");
                    throw null;
                }
                // Passed as the first argument to pickOption, together with the PrivacySetting of
                // the same row.
                String visibleName = userPrivacy.visibleName;
                PrivacySetting privacySetting = PrivacySetting.VISIBLE_NAME;
                PrivacyOptionLists privacyOptionLists = presenter.options;
                if (privacyOptionLists != null) {
                    // Only the visible-name row uses nameOptions. The update object gets the same
                    // presenter that opened the picker.
                    presenter.pickOption(visibleName, privacySetting, privacyOptionLists.nameOptions, new UpdateVisibleNamePrivacy(presenter));
                    return;
                } else {
                    // A missing options list is reported under the name "model", even though the
                    // field read is options.
                    Intrinsics.m("model");
                    throw null;
                }
            case 1:
                PrivacySettingsPresenter presenter2 = ((UserPrivacySettingsActivity) this.target).getPresenter();
                UserPrivacyJsonModel userPrivacy2 = presenter2.userPrivacy;
                if (userPrivacy2 == null) {
                    Intrinsics.m("userPrivacy");
                    throw null;
                }
                // Fit profile reads fitProfileVisibility and pairs it with FIT_PROFILE and
                // UpdateFitProfilePrivacy.
                String fitProfile = userPrivacy2.fitProfileVisibility;
                PrivacySetting privacySetting2 = PrivacySetting.FIT_PROFILE;
                PrivacyOptionLists privacyOptionLists2 = presenter2.options;
                if (privacyOptionLists2 != null) {
                    // Fit profile is offered followOptions, as are progress pictures, nutrition,
                    // awards, followers and activity (variants 3 to 7).
                    presenter2.pickOption(fitProfile, privacySetting2, privacyOptionLists2.followOptions, new UpdateFitProfilePrivacy(presenter2));
                    return;
                } else {
                    Intrinsics.m("model");
                    throw null;
                }
            case 2:
                PrivacySettingsPresenter presenter3 = ((UserPrivacySettingsActivity) this.target).getPresenter();
                UserPrivacyJsonModel userPrivacy3 = presenter3.userPrivacy;
                if (userPrivacy3 == null) {
                    Intrinsics.m("userPrivacy");
                    throw null;
                }
                // Post and follow reads postFollowVisibility and pairs it with
                // PROFILE_POST_AND_FOLLOW and UpdatePostFollowPrivacy.
                String postAndFollow = userPrivacy3.postFollowVisibility;
                PrivacySetting privacySetting3 = PrivacySetting.PROFILE_POST_AND_FOLLOW;
                PrivacyOptionLists privacyOptionLists3 = presenter3.options;
                if (privacyOptionLists3 != null) {
                    // This is the only row offered postOptions.
                    presenter3.pickOption(postAndFollow, privacySetting3, privacyOptionLists3.postOptions, new UpdatePostFollowPrivacy(presenter3));
                    return;
                } else {
                    Intrinsics.m("model");
                    throw null;
                }
            case 3:
                PrivacySettingsPresenter presenter4 = ((UserPrivacySettingsActivity) this.target).getPresenter();
                UserPrivacyJsonModel userPrivacy4 = presenter4.userPrivacy;
                if (userPrivacy4 == null) {
                    Intrinsics.m("userPrivacy");
                    throw null;
                }
                // Progress pictures reads progressPicturesVisibility and pairs it with
                // PROGRESS_PICTURES and UpdateProgressPicturesPrivacy.
                String progressPictures = userPrivacy4.progressPicturesVisibility;
                PrivacySetting privacySetting4 = PrivacySetting.PROGRESS_PICTURES;
                PrivacyOptionLists privacyOptionLists4 = presenter4.options;
                if (privacyOptionLists4 != null) {
                    presenter4.pickOption(progressPictures, privacySetting4, privacyOptionLists4.followOptions, new UpdateProgressPicturesPrivacy(presenter4));
                    return;
                } else {
                    Intrinsics.m("model");
                    throw null;
                }
            case 4:
                PrivacySettingsPresenter presenter5 = ((UserPrivacySettingsActivity) this.target).getPresenter();
                UserPrivacyJsonModel userPrivacy5 = presenter5.userPrivacy;
                if (userPrivacy5 == null) {
                    Intrinsics.m("userPrivacy");
                    throw null;
                }
                // Variant 4 reads nutritionVisibility and pairs it with NUTRITION_UPDATES_AWARDS
                // and UpdateNutritionPrivacy.
                String nutritionAwards = userPrivacy5.nutritionVisibility;
                PrivacySetting privacySetting5 = PrivacySetting.NUTRITION_UPDATES_AWARDS;
                PrivacyOptionLists privacyOptionLists5 = presenter5.options;
                if (privacyOptionLists5 != null) {
                    presenter5.pickOption(nutritionAwards, privacySetting5, privacyOptionLists5.followOptions, new UpdateNutritionPrivacy(presenter5));
                    return;
                } else {
                    Intrinsics.m("model");
                    throw null;
                }
            case 5:
                PrivacySettingsPresenter presenter6 = ((UserPrivacySettingsActivity) this.target).getPresenter();
                UserPrivacyJsonModel userPrivacy6 = presenter6.userPrivacy;
                if (userPrivacy6 == null) {
                    Intrinsics.m("userPrivacy");
                    throw null;
                }
                // Variant 5 reads awardsVisibility, although its local is named
                // progressChallenges. It pairs that value with PROGRESS_CHALLENGES and
                // UpdateAwardsPrivacy.
                String progressChallenges = userPrivacy6.awardsVisibility;
                PrivacySetting privacySetting6 = PrivacySetting.PROGRESS_CHALLENGES;
                PrivacyOptionLists privacyOptionLists6 = presenter6.options;
                if (privacyOptionLists6 != null) {
                    presenter6.pickOption(progressChallenges, privacySetting6, privacyOptionLists6.followOptions, new UpdateAwardsPrivacy(presenter6));
                    return;
                } else {
                    Intrinsics.m("model");
                    throw null;
                }
            case 6:
                PrivacySettingsPresenter presenter7 = ((UserPrivacySettingsActivity) this.target).getPresenter();
                UserPrivacyJsonModel userPrivacy7 = presenter7.userPrivacy;
                if (userPrivacy7 == null) {
                    Intrinsics.m("userPrivacy");
                    throw null;
                }
                // Variant 6 reads followersVisibility and pairs it with FOLLOWERS_AND_FOLLOWING
                // and UpdateFollowersPrivacy.
                String followersAndFollowing = userPrivacy7.followersVisibility;
                PrivacySetting privacySetting7 = PrivacySetting.FOLLOWERS_AND_FOLLOWING;
                PrivacyOptionLists privacyOptionLists7 = presenter7.options;
                if (privacyOptionLists7 != null) {
                    presenter7.pickOption(followersAndFollowing, privacySetting7, privacyOptionLists7.followOptions, new UpdateFollowersPrivacy(presenter7));
                    return;
                } else {
                    Intrinsics.m("model");
                    throw null;
                }
            case 7:
                PrivacySettingsPresenter presenter8 = ((UserPrivacySettingsActivity) this.target).getPresenter();
                UserPrivacyJsonModel userPrivacy8 = presenter8.userPrivacy;
                if (userPrivacy8 == null) {
                    Intrinsics.m("userPrivacy");
                    throw null;
                }
                // Variant 7 reads activityVisibility and pairs it with ACTIVITY_UPDATES and
                // UpdateActivityPrivacy.
                String activityUpdates = userPrivacy8.activityVisibility;
                PrivacySetting privacySetting8 = PrivacySetting.ACTIVITY_UPDATES;
                PrivacyOptionLists privacyOptionLists8 = presenter8.options;
                if (privacyOptionLists8 != null) {
                    presenter8.pickOption(activityUpdates, privacySetting8, privacyOptionLists8.followOptions, new UpdateActivityPrivacy(presenter8));
                    return;
                } else {
                    Intrinsics.m("model");
                    throw null;
                }
            case 8:
                PrivacySettingsPresenter presenter9 = ((UserPrivacySettingsActivity) this.target).getPresenter();
                UserPrivacyJsonModel userPrivacy9 = presenter9.userPrivacy;
                if (userPrivacy9 == null) {
                    Intrinsics.m("userPrivacy");
                    throw null;
                }
                // Variant 8 reads leaderboardVisibility and pairs it with LEADERBOARD and
                // UpdateLeaderboardPrivacy.
                String leaderboard = userPrivacy9.leaderboardVisibility;
                PrivacySetting privacySetting9 = PrivacySetting.LEADERBOARD;
                PrivacyOptionLists privacyOptionLists9 = presenter9.options;
                if (privacyOptionLists9 != null) {
                    // Leaderboard is the only row offered progressOptions.
                    presenter9.pickOption(leaderboard, privacySetting9, privacyOptionLists9.progressOptions, new UpdateLeaderboardPrivacy(presenter9));
                    return;
                } else {
                    Intrinsics.m("model");
                    throw null;
                }
            default:
                throw null;
        }
    }
}
