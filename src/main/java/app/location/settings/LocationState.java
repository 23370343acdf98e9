package app.location.settings;

import android.app.Activity;

import app.progress.model.PermissionRequester;

import rx.SingleSubscriber;

/**
 * Shared state for one location check; activity, permission requester and settings bus must all be
 * set before subscribing.
 */
public final class LocationState {
  public Activity activity;
  public PermissionRequester permissionRequester;
  public LocationSettingsBus locationSettingsBus;
  public SingleSubscriber<? super Boolean> observer;
  /**
   * Holds the dialog subscription; ResultAction clears it.
   */
  public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
}
