/*
 * Opens the list of users that the shown profile follows when the profile header is tapped. Each
 * click reads the header's presenter, takes the navigator and the bound ProfileData, and builds an
 * intent from the profile's user id. That intent is launched through the navigator with a
 * push-from-right transition. If the navigator, the item or the navigator's activity has not been
 * set, the click fails with an uninitialized-property exception for that name.
 */
package app.profile.header.click;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.intent.PageTransition;
import app.profile.header.adapter.presenter.ProfileHeaderPresenter;
import app.profile.model.ProfileData;
import velrato.android.virtuagym.presentation.screen.following.view.UserFollowingsActivity;
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.UserProfileHeaderView;
import kotlin.jvm.internal.Intrinsics;

public final class FollowingsClickListener implements View.OnClickListener {
    /**
     * The header view is held rather than its presenter, so every click goes through getPresenter
     * again.
     */
    public final UserProfileHeaderView profileHeaderView;

    @Override
    public final void onClick(View view) {
        ProfileHeaderPresenter presenter = this.profileHeaderView.getPresenter();
        Navigator activityNavigator = presenter.navigator;
        if (activityNavigator != null) {
            ProfileData profileData = presenter.item;
            if (profileData != null) {
                // The intent carries only this id: a bound profile with userId 42 opens the
                // followings of user 42.
                int userId = profileData.getUserProfile().userId;
                Activity activity = activityNavigator.activity;
                if (activity != null) {
                    // The navigator's activity is the context for the intent, which is why its
                    // presence is checked before this call.
                    Intent intent = UserFollowingsActivity.createIntent(activity, userId);
                    Intrinsics.checkNotNullExpressionValue(intent, "intent");
                    activityNavigator.launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
                } else {
                    // The throw null after each failure call is unreachable and only ends the
                    // branch for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
    }

    public FollowingsClickListener(UserProfileHeaderView userProfileHeaderView) {
        this.profileHeaderView = userProfileHeaderView;
    }
}
