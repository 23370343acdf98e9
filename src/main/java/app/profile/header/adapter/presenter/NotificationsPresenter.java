/*
 * Holds the collaborators and the view of the notifications header, plus a CompositeSubscription
 * for its Rx work. Actions elsewhere in this package, such as SetImageAction and
 * UnreadCountAction, push results into the NotificationsView, and UnreadCountAction reaches it
 * through requireView.
 */
package app.profile.header.adapter.presenter;

import app.deeplink.Navigator;
import android.graphics.Bitmap;

import app.userprofile.UserProfileManager;
import app.club.mapper.ClubFeatureFlags;
import app.image.signals.ImageSignals;
import app.notification.NotificationQueryBase;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsPresenter {
  public Navigator navigator;
  public NotificationQueryBase contentCache;
  public ClubFeatureFlags clubFeatures;
  public UserProfileManager userDetails;
  public ImageSignals adapter;
  public NotificationsView view;
  public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

  /**
   * Static accessor for callbacks: it returns view once it is set and throws
   * UninitializedPropertyAccessException while it is still null.
   */
  public static final NotificationsView requireView(NotificationsPresenter notificationsPresenter) {
    NotificationsView notificationsView = notificationsPresenter.view;
    if (notificationsView != null) {
      return notificationsView;
    }
    Intrinsics.throwUninitializedPropertyAccessException("view");
    throw null;
  }

  /**
   * UI contract for the notifications header: guest or account header, badge and unread count,
   * name, avatar by URL or Bitmap, and membership badge.
   */
  public interface NotificationsView {
    void showAccountHeader();

    void showEmptyState();

    void hideAccountHeader();

    void showGuestHeader();

    void loadImage(String url, int placeholderResId);

    void showNotificationBadge();

    void setAmountOfUnreadNotifications(int amount);

    void setImage(Bitmap bitmap);

    void setName(String name);

    void showMembershipBadge();

    void hideMembershipBadge();
  }
}
