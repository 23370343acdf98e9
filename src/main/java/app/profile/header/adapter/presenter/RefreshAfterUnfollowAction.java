/*
 * Success callback for an unfollow request: it ignores the response and re-binds the presenter's
 * held item, so the header keeps the state toggleFollow wrote.
 */
package app.profile.header.adapter.presenter;

import app.api.response.ResponseData;

public final class RefreshAfterUnfollowAction<T> implements rx.functions.Action1 {
  public final ProfileHeaderPresenter presenter;

  @Override
  public void call(Object obj) {
    ResponseData responseData = (ResponseData) obj;
    ProfileHeaderPresenter profileHeaderPresenter = presenter;
    // requireItem throws if the presenter never bound an item.
    profileHeaderPresenter.bindItem(ProfileHeaderPresenter.requireItem(profileHeaderPresenter));
  }

  public RefreshAfterUnfollowAction(ProfileHeaderPresenter profileHeaderPresenter) {
    this.presenter = profileHeaderPresenter;
  }
}
