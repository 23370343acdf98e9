/*
 * Sends the user to account settings when they tap a profile header that shows their own profile.
 * On each click it compares the bound item's user id with the id from the presenter's
 * UserProfileManager, and only on a match asks the presenter's navigator to open settings. The
 * item and userDetails must be set before any click, while the navigator is only required when the
 * ids match.
 */
package app.profile.header.click;

import app.deeplink.Navigator;
import android.view.View;

import app.profile.header.adapter.presenter.ProfileHeaderPresenter;
import app.profile.model.ProfileData;
import app.userprofile.UserProfileManager;
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.UserProfileHeaderView;
import kotlin.jvm.internal.Intrinsics;

public final class OwnProfileClickListener implements View.OnClickListener {
    public final UserProfileHeaderView profileHeaderView;

    @Override
    public final void onClick(View view) {
        ProfileHeaderPresenter presenter = this.profileHeaderView.getPresenter();
        ProfileData profileData = presenter.item;
        if (profileData != null) {
            int userId = profileData.getUserProfile().userId;
            // userDetails supplies the id of the signed-in user that the shown profile is compared
            // against.
            UserProfileManager userProfileManager = presenter.userDetails;
            if (userProfileManager != null) {
                // A tap on someone else's header does nothing: item userId 7 against signed-in id
                // 12 skips navigation, and the navigator is not even checked.
                if (userId == userProfileManager.getUserId()) {
                    Navigator activityNavigator = presenter.navigator;
                    if (activityNavigator != null) {
                        activityNavigator.openAccountSettings();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("navigator");
                        throw null;
                    }
                }
            } else {
                // Thrown even for a header of another user, since the comparison needs
                // userDetails.
                Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
    }

    public OwnProfileClickListener(UserProfileHeaderView userProfileHeaderView) {
        this.profileHeaderView = userProfileHeaderView;
    }
}
