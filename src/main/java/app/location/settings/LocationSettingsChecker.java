/*
 * Runs once the location permission request answers. When all permissions were granted, it records
 * the waiting SingleSubscriber in the shared LocationState, builds a high-accuracy
 * LocationRequest, and asks the Play services SettingsClient whether the device settings satisfy
 * it; SettingsResultListener receives that answer on the main thread. When not all were granted,
 * it ends the Single at once with false and makes no settings check.
 */
package app.location.settings;

import android.app.Activity;

import com.google.android.gms.location.LocationRequest;

import app.progress.model.PermissionResult;

import rx.SingleSubscriber;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class LocationSettingsChecker extends Lambda<Unit> implements Function1<PermissionResult, Unit> {
  /**
   * Gives access to the shared LocationState; only its state field is read.
   */
  public final PermissionSubscriber owner;
  public final SingleSubscriber singleSubscriber;

  public LocationSettingsChecker(PermissionSubscriber permissionSubscriber, SingleSubscriber subscriber) {
    super(1);
    owner = permissionSubscriber;
    singleSubscriber = subscriber;
  }

  @Override
  public Unit invoke(PermissionResult permissionResult) {
    Intrinsics.e(permissionResult, "it");
    if (permissionResult.allGranted()) {
      LocationState state = owner.state;
      // The observer must be stored before the check starts, because SettingsResultListener and
      // ResultAction deliver the result through state.observer, not through this local subscriber.
      state.observer = singleSubscriber;
      LocationRequest create = LocationRequest.create();
      // 100 is LocationRequest.PRIORITY_HIGH_ACCURACY.
      create.setPriority(100);
      long millis = 3000;
      // setInterval also sets the default fastest interval to one sixth of the interval, e.g.
      // 3000 / 6 = 500 ms, unless it was already set explicitly.
      create.setInterval(millis);
      long millis2 = 1000;
      // Setting the fastest interval after setInterval replaces that derived default, so updates
      // target 3000 ms but may come as often as every 1000 ms.
      create.setFastestInterval(millis2);
      ArrayList<LocationRequest> arrayList = new ArrayList<>();
      arrayList.add(create);
      Activity activity = state.activity;
      if (activity != null) {
        SettingsClient settingsClient = LocationServices.getSettingsClient(activity);
        // setAlwaysShow(true) marks location as required for the dialog Play services may show.
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
            .addAllLocationRequests(arrayList).setAlwaysShow(true).build();
        // The check's completion is passed to the listener on the main thread.
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(settingsRequest);
        SettingsResultListener listener = new SettingsResultListener<>(state);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
      } else {
        Intrinsics.m("activity");
        throw null;
      }
    } else {
      // A refusal ends the Single with false; state.observer is not set on this path.
      singleSubscriber.onSuccess(Boolean.FALSE);
    }
    return Unit.INSTANCE;
  }
}
