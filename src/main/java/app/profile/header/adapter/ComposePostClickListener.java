/*
 * Handles a tap on the compose-post control of a user profile screen, using the profile held by
 * the activity's ProfilePresenter. On the signed-in user's own profile it asks the presenter's
 * Navigator to open the composer directly. On another user's profile it builds an Intent for
 * ComposePostActivity aimed at that user and launches it for a result through the same Navigator.
 * A tap while no profile is held does nothing, and a presenter or navigator field that is still
 * unset throws UninitializedPropertyAccessException.
 */
package app.profile.header.adapter;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.profile.member.MemberProfile;
import app.profile.header.rx.ProfilePresenter;

import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity;
import velrato.android.virtuagym.presentation.screen.profile.view.UserProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ComposePostClickListener implements View.OnClickListener {
  public final UserProfileActivity activity;

  @Override
  public final void onClick(View view) {
    ProfilePresenter profilePresenter = activity.getPresenter();
    MemberProfile memberProfile = profilePresenter.userProfile;
    // With no profile there is no target yet, so the tap is ignored rather than failing.
    if (memberProfile != null) {
      // The own-profile check is delegated to the presenter, which compares this userId with the
      // signed-in user.
      if (profilePresenter.isCurrentUser(memberProfile.userId)) {
        Navigator activityNavigator = profilePresenter.navigator;
        if (activityNavigator != null) {
          activityNavigator.openComposePost();
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("navigator");
          throw null;
        }
      }
      Navigator activityNavigator2 = profilePresenter.navigator;
      if (activityNavigator2 != null) {
        // The profile is read from the presenter a second time here, and a null at this point
        // throws instead of being ignored like the first check.
        MemberProfile memberProfile2 = profilePresenter.userProfile;
        if (memberProfile2 != null) {
          int userId = memberProfile2.userId;
          String str = memberProfile2.getUserDisplayname();
          Intrinsics.checkNotNullParameter(str, "userName");
          ComposePostActivity.Companion companion = ComposePostActivity.Companion;
          Activity activity2 = activityNavigator2.activity;
          if (activity2 != null) {
            companion.getClass();
            Intrinsics.checkNotNullParameter(activity2, "context");
            Intrinsics.checkNotNullParameter(str, "userName");
            // The extras mark the post as aimed at another user and carry that user's id and
            // display name, taken from the same profile.
            Intent intent = new Intent(activity2, ComposePostActivity.class);
            intent.putExtra("extra_type", ComposePostActivity.ComposeType.ANOTHER_USER);
            intent.putExtra("extra_id", userId);
            intent.putExtra("extra_name", str);
            activityNavigator2.launchForResult(intent, 9, null);
            return;
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
          }
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("userProfile");
          throw null;
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
      }
    }
  }

  public ComposePostClickListener(UserProfileActivity userProfileActivity) {
    this.activity = userProfileActivity;
  }
}
