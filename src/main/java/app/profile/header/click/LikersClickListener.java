/*
 * Opens the screen listing the users who liked the profile shown in a profile header when that
 * header is tapped. At click time it reads the header's presenter, takes the navigator and the
 * bound ProfileData, builds an intent for the profile's user id and launches it with a
 * push-from-right transition. The navigator, the item and the navigator's activity must be set
 * beforehand; a missing one throws an uninitialized-property exception with its name.
 */
package app.profile.header.click;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.intent.PageTransition;
import app.profile.header.adapter.presenter.ProfileHeaderPresenter;
import app.profile.model.ProfileData;
import velrato.android.virtuagym.presentation.screen.likers.user.view.UserLikersActivity;
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.UserProfileHeaderView;
import kotlin.jvm.internal.Intrinsics;

public final class LikersClickListener implements View.OnClickListener {
    public final UserProfileHeaderView profileHeaderView;

    @Override
    public final void onClick(View view) {
        // Fetched on every click, so the listener never holds on to a presenter that may have been
        // replaced.
        ProfileHeaderPresenter presenter = this.profileHeaderView.getPresenter();
        Navigator activityNavigator = presenter.navigator;
        if (activityNavigator != null) {
            ProfileData profileData = presenter.item;
            if (profileData != null) {
                // The user id is all the likers screen receives: userId 42 opens the likers of
                // user 42.
                int userId = profileData.getUserProfile().userId;
                Activity activity = activityNavigator.activity;
                if (activity != null) {
                    Intent intent = UserLikersActivity.createIntent(activity, userId);
                    Intrinsics.checkNotNullExpressionValue(intent, "intent");
                    // Launching through the navigator rather than the activity keeps the page
                    // transition in one place.
                    activityNavigator.launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
                } else {
                    // throw null after the failure call is never reached; it marks the branch as
                    // not returning.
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

    public LikersClickListener(UserProfileHeaderView userProfileHeaderView) {
        this.profileHeaderView = userProfileHeaderView;
    }
}
