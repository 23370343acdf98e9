/*
 * Rx callback that hands each loaded Bitmap to the header view's setImage(Bitmap) overload; a null
 * emission makes the not-null check throw before the view is touched.
 */
package app.profile.header.adapter.presenter;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class SetAvatarAction<T> implements rx.functions.Action1 {
  public final ProfileHeaderPresenter.ProfileHeaderView view;

  @Override
  public void call(Object obj) {
    Bitmap bitmap = (Bitmap) obj;
    ProfileHeaderPresenter.ProfileHeaderView profileHeaderView = view;
    Intrinsics.checkNotNullExpressionValue(bitmap, "it");
    profileHeaderView.setImage(bitmap);
  }

  public SetAvatarAction(ProfileHeaderPresenter.ProfileHeaderView profileHeaderView) {
    this.view = profileHeaderView;
  }
}
