/*
 * Consumer that ignores the emitted ProfileData and asks the presenter to load social updates with
 * argument 1.
 */
package app.profile.header.rx;

import app.profile.model.ProfileData;

public final class RefreshAction<T> implements rx.functions.Action1 {
  public final ProfilePresenter presenter;

  @Override
  public void call(Object obj) {
    ProfileData profileData = (ProfileData) obj;
    presenter.loadSocialUpdates(1);
  }

  public RefreshAction(ProfilePresenter profilePresenter) {
    this.presenter = profilePresenter;
  }
}
