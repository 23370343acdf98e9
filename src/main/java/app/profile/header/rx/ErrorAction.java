/*
 * Error consumer: it logs the Throwable through CursorUtils.logException, asks the presenter to
 * refresh its sections, then hides the content view; an unset view throws after the refresh has
 * already run.
 */
package app.profile.header.rx;

import app.account.data.CursorUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorAction<T> implements rx.functions.Action1 {
  public final ProfilePresenter presenter;

  @Override
  public void call(Object obj) {
    CursorUtils.logException((Throwable) obj);
    presenter.refreshSections();
    ProfilePresenter.ProfileView profileView = presenter.view;
    if (profileView != null) {
      profileView.hideContent();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("view");
      throw null;
    }
  }

  public ErrorAction(ProfilePresenter profilePresenter) {
    this.presenter = profilePresenter;
  }
}
