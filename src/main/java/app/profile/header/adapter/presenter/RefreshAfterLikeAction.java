/*
 * Success callback for a like request: it re-binds the presenter's held item, then publishes that
 * item through the static ProfileImageState.profileKey subject.
 */
package app.profile.header.adapter.presenter;

import app.api.response.ResponseData;
import app.profile.data.ProfileImageState;
import app.profile.model.ProfileData;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshAfterLikeAction<T> implements rx.functions.Action1 {
  public final ProfileHeaderPresenter presenter;

  @Override
  public void call(Object obj) {
    ResponseData responseData = (ResponseData) obj;
    ProfileHeaderPresenter profileHeaderPresenter = presenter;
    profileHeaderPresenter.bindItem(ProfileHeaderPresenter.requireItem(profileHeaderPresenter));
    // userProfileBus is only checked to be set; the publish goes through the static subject. If
    // the bus is unset, the exception comes after the header has already been re-bound.
    if (profileHeaderPresenter.userProfileBus != null) {
      ProfileData item = ProfileHeaderPresenter.requireItem(profileHeaderPresenter);
      // Publish the updated header item to other listeners
      ProfileImageState.profileKey.onNext(item);
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("userProfileBus");
    throw null;
  }

  public RefreshAfterLikeAction(ProfileHeaderPresenter profileHeaderPresenter) {
    this.presenter = profileHeaderPresenter;
  }
}
