/*
 * Opens the followers screen for the user shown in a profile header when that header is tapped. On
 * each click the listener reads the header view's presenter, takes its navigator and bound item,
 * builds an intent for that item's user id and launches it with a push-from-right transition. The
 * presenter's navigator and item, and the navigator's activity, must all be set before any click,
 * or the click throws an uninitialized-property exception naming the missing one.
 */
package app.profile.header.click;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.intent.PageTransition;
import app.profile.header.adapter.presenter.ProfileHeaderPresenter;
import app.profile.model.ProfileData;
import velrato.android.virtuagym.presentation.screen.followers.view.UserFollowersActivity;
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.UserProfileHeaderView;
import kotlin.jvm.internal.Intrinsics;

public final class FollowersClickListener implements View.OnClickListener {
    /**
     * Kept instead of the presenter so the presenter is looked up fresh on each click.
     */
    public final UserProfileHeaderView profileHeaderView;

    @Override
    public final void onClick(View view) {
        // Read at click time, so the navigator and item are the ones the presenter holds at that
        // moment.
        ProfileHeaderPresenter presenter = this.profileHeaderView.getPresenter();
        Navigator activityNavigator = presenter.navigator;
        if (activityNavigator != null) {
            ProfileData profileData = presenter.item;
            if (profileData != null) {
                // Only the numeric id is passed on: an item whose profile has userId 42 opens the
                // followers of user 42.
                int userId = profileData.getUserProfile().userId;
                Activity activity = activityNavigator.activity;
                if (activity != null) {
                    Intent intent = UserFollowersActivity.createIntent(activity, userId);
                    Intrinsics.checkNotNullExpressionValue(intent, "intent");
                    activityNavigator.launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
                } else {
                    // Each failure branch throws, and the trailing throw null is never reached; it
                    // only tells the compiler the branch does not return.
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

    public FollowersClickListener(UserProfileHeaderView userProfileHeaderView) {
        this.profileHeaderView = userProfileHeaderView;
    }
}
