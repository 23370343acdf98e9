package app.location.settings;

import android.app.Activity;

import app.progress.model.PermissionRequester;

import d3.p;

/**
 * Shared state for one location check; activity, permission requester and settings bus must all be
 * set before subscribing.
 */
public final class LocationState {
  public Activity activity;
  public PermissionRequester permissionRequester;
  public LocationSettingsBus locationSettingsBus;
  public p<? super Boolean> observer;
  /**
   * Holds the dialog subscription; ResultAction clears it.
   */
  public final d3.a0.b subscriptions = new d3.a0.b();
}
