/*
 * Kotlin one-argument function that renders an unread count. A positive count shows the badge;
 * zero or a negative count shows the empty state. The count is then always forwarded, so 3 gives
 * the badge plus 3 and 0 gives the empty state plus 0.
 */
package app.profile.header.adapter.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnreadCountAction extends Lambda<Unit> implements Function1<Integer, Unit> {
  public final NotificationsPresenter presenter;

  @Override
  public Unit invoke(Integer obj) {
    Integer num = (Integer) obj;
    // A null Integer fails on intValue() here, before any view call.
    if (num.intValue() > 0) {
      NotificationsPresenter.requireView(presenter).showNotificationBadge();
    } else {
      NotificationsPresenter.requireView(presenter).showEmptyState();
    }
    NotificationsPresenter.NotificationsView requireView = NotificationsPresenter.requireView(presenter);
    Intrinsics.checkNotNullExpressionValue(num, "it");
    requireView.setAmountOfUnreadNotifications(num.intValue());
    return Unit.INSTANCE;
  }

  public UnreadCountAction(NotificationsPresenter notificationsPresenter) {
    // The arity passed to Lambda is 1, matching Function1.
    super(1);
    this.presenter = notificationsPresenter;
  }
}
