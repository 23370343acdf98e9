/*
 * Rx callback that hands each loaded Bitmap to the notifications view's setImage; a null emission
 * makes the not-null check throw before the view is touched.
 */
package app.profile.header.adapter.presenter;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class SetImageAction<T> implements rx.functions.Action1 {
  public final NotificationsPresenter.NotificationsView view;

  @Override
  public void call(Object obj) {
    Bitmap bitmap = (Bitmap) obj;
    NotificationsPresenter.NotificationsView notificationsView = view;
    Intrinsics.checkNotNullExpressionValue(bitmap, "it");
    notificationsView.setImage(bitmap);
  }

  public SetImageAction(NotificationsPresenter.NotificationsView notificationsView) {
    this.view = notificationsView;
  }
}
