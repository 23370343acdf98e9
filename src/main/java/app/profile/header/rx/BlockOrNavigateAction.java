/*
 * Consumer of a loaded profile header. On the signed-in user's own profile it only tells the
 * profile view to show loading. For another user it opens the avatar URL in the image zoom screen,
 * unless that user id is in the blocked store. Each presenter field it reads must be set, or it
 * throws UninitializedPropertyAccessException.
 */
package app.profile.header.rx;

import app.deeplink.Navigator;
import app.abuse.BlockedUserStore;
import app.profile.model.ProfileData;

import kotlin.jvm.internal.Intrinsics;

public final class BlockOrNavigateAction<T> implements rx.functions.Action1 {
  public final ProfilePresenter presenter;

  @Override
  public void call(Object obj) {
    ProfileData profileData = (ProfileData) obj;
    ProfilePresenter profilePresenter = presenter;
    Intrinsics.checkNotNullExpressionValue(profileData, "headerItem");
    profilePresenter.getClass();
    // On the own profile no zoom opens; showLoading is the only effect, and the method returns.
    if (profilePresenter.isCurrentUser(profileData.getUserProfile().userId)) {
      ProfilePresenter.ProfileView profileView = profilePresenter.view;
      if (profileView != null) {
        profileView.showLoading();
        return;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
      }
    }
    BlockedUserStore blockedUserStore = profilePresenter.blockUserInteractor;
    if (blockedUserStore != null) {
      // For a blocked user nothing happens: no zoom and no view call.
      if (!blockedUserStore.isBlocked(profileData.getUserProfile().userId)) {
        Navigator activityNavigator = profilePresenter.navigator;
        if (activityNavigator != null) {
          activityNavigator.openImageZoom(profileData.getUserProfile().getUserAvatar());
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("navigator");
          throw null;
        }
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("blockUserInteractor");
      throw null;
    }
  }

  public BlockOrNavigateAction(ProfilePresenter profilePresenter) {
    this.presenter = profilePresenter;
  }
}
