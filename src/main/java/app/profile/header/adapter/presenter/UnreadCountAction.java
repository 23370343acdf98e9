package app.profile.header.adapter.presenter;

import o1.o;
import o1.v.b.l;
import o1.v.c.i;
import o1.v.c.j;

public final class UnreadCountAction extends j implements l<Integer, o> {
  public final NotificationsPresenter presenter;

  @Override
  public Object invoke(Object obj) {
    Integer num = (Integer) obj;
    if (num.intValue() > 0) {
      NotificationsPresenter.requireView(presenter).showNotificationBadge();
    } else {
      NotificationsPresenter.requireView(presenter).showEmptyState();
    }
    NotificationsPresenter.NotificationsView requireView = NotificationsPresenter.requireView(presenter);
    i.d(num, "it");
    requireView.setAmountOfUnreadNotifications(num.intValue());
    return o.a;
  }

  public UnreadCountAction(NotificationsPresenter notificationsPresenter) {
    super(1);
    this.presenter = notificationsPresenter;
  }
}
