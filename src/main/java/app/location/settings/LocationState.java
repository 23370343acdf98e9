/*
 * Holds what the location settings flow shares: the Activity for the settings client and the
 * resolution dialog, the permission requester, the bus carrying dialog results, the
 * SingleSubscriber awaiting the answer, and the subscriptions that ResultAction clears once it has
 * answered.
 */
package app.location.settings;

import android.app.Activity;

import app.progress.model.PermissionRequester;

import rx.SingleSubscriber;

public final class LocationState {
  public Activity activity;
  public PermissionRequester permissionRequester;
  public LocationSettingsBus locationSettingsBus;
  public SingleSubscriber<? super Boolean> observer;
  public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

  /** Whether the device's location is on, by GPS or network (as SettingsResultListener reads the settings' answer). */
  public boolean isLocationSettingsOn() {
    // activity must already be set; if it is null, this line throws NullPointerException.
    android.location.LocationManager manager = (android.location.LocationManager) activity.getSystemService(android.content.Context.LOCATION_SERVICE);
    return manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
  }
}
