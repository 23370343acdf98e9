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

import p0.i.a.e.h.p.a0;
import p0.i.a.e.h.p.d0;
import p0.i.a.e.m.m.s;
import p0.i.a.e.m.m.t;
import p0.i.a.e.u.h;

/**
 * Runs after location permissions are answered; on success it builds a location request and asks
 * for the device settings to be checked.
 */
public final class LocationSettingsChecker extends Lambda implements Function1<PermissionResult, Unit> {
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
      // The observer is stored first, so the settings listener can report to it later.
      state.observer = singleSubscriber;
      LocationRequest create = new LocationRequest();
      create.g = 100;
      long millis = 3000;
      // Checks that the interval is valid before it is assigned; the same check is done for the
      // fastest interval below.
      LocationRequest.n1(millis);
      create.h = millis;
      if (!create.j) {
        // Sets the default fastest interval to one sixth of the interval, e.g. 3000 / 6 = 500 ms,
        // unless it was already set explicitly.
        create.i = (long) (millis / 6.0);
      }
      long millis2 = 1000;
      LocationRequest.n1(millis2);
      create.j = true;
      // This explicit 1000 ms fastest interval overrides the 500 ms default set above.
      create.i = millis2;
      ArrayList<LocationRequest> arrayList = new ArrayList<>();
      arrayList.add(create);
      Activity activity = state.activity;
      // The activity must be set before the checker runs; a missing activity ends in a thrown
      // error.
      if (activity != null) {
        p0.i.a.e.h.l.b settingsClient = p0.i.a.e.n.a.a(activity);
        p0.i.a.e.n.b settingsRequest = new p0.i.a.e.n.b(arrayList, true, false, null);
        s api = p0.i.a.e.n.a.e;
        p0.i.a.e.h.l.c googleApiClient = settingsClient.g;
        if (api == null) {
          throw null;
        }
        p0.i.a.e.h.l.d pendingResult = googleApiClient.g(new t(googleApiClient, settingsRequest));
        p0.i.a.e.n.c result = new p0.i.a.e.n.c();
        d0 converter = new d0(result);
        p0.i.a.e.h.p.o.b statusConverter = p0.i.a.e.h.p.o.a;
        h taskSource = new h<>();
        // Turns the pending result into a task whose completion is passed to the listener on the
        // main thread.
        pendingResult.b(new a0(pendingResult, taskSource, converter, statusConverter));
        p0.i.a.e.u.d0 task = taskSource.a_5;
        SettingsResultListener listener = new SettingsResultListener<>(state);
        if (task == null) {
          throw null;
        }
        task.n(p0.i.a.e.u.i.a, listener);
      } else {
        Intrinsics.m("activity");
        throw null;
      }
    } else {
      // When permissions are denied, emits false and skips the settings check.
      singleSubscriber.onSuccess(Boolean.FALSE);
    }
    return Unit.INSTANCE;
  }
}
