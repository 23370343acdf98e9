/*
 * Boolean consumer: false refreshes the presenter's sections and then hides the content view, true
 * does nothing, and a null value fails when it is unboxed.
 */
package app.profile.header.rx;

import kotlin.jvm.internal.Intrinsics;

public final class ResultErrorAction<T> implements rx.functions.Action1 {
  public final ProfilePresenter presenter;

  @Override
  public void call(Object obj) {
    if (!((Boolean) obj).booleanValue()) {
      presenter.refreshSections();
      ProfilePresenter.ProfileView profileView = presenter.view;
      if (profileView != null) {
        profileView.hideContent();
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
      }
    }
  }

  public ResultErrorAction(ProfilePresenter profilePresenter) {
    this.presenter = profilePresenter;
  }
}
