/*
 * Starts the location flow when the Single is subscribed. It requests fine and coarse location
 * permissions through the state's PermissionRequester and hands the answer, via ActionWrapper, to
 * a new LocationSettingsChecker bound to this subscriber.
 */
package app.location.settings;

import app.progress.model.PermissionRequester;

import rx.Single;
import rx.SingleSubscriber;

import o1.v.c.Intrinsics;

public final class PermissionSubscriber<T> implements Single.OnSubscribe {
  public final LocationState state;

  public PermissionSubscriber(LocationState locationState) {
    this.state = locationState;
  }

  @Override
  public void call(Object subscriber) {
    SingleSubscriber singleSubscriber = (SingleSubscriber) subscriber;
    LocationState locationState = this.state;
    LocationSettingsChecker action = new LocationSettingsChecker(this, singleSubscriber);
    String[] permissions = {"android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"};
    PermissionRequester permissionRequester = locationState.permissionRequester;
    // The requester must be set on the state before subscription; otherwise the call ends in throw
    // null and no permission request is made.
    if (permissionRequester != null) {
      permissionRequester.requestPermissions(permissions, new ActionWrapper<>(action));
      return;
    }
    Intrinsics.m("permissionRequester");
    throw null;
  }
}
