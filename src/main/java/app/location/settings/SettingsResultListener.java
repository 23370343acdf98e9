/*
 * Turns the outcome of the location settings check into the Single's answer through
 * state.observer. A successful response gives true when GPS or network location is usable and
 * false otherwise; a missing response or missing states gives an error. A failure with status 6
 * subscribes a ResultAction to the dialog-click stream and shows the resolution dialog, so the
 * answer arrives later; any other ApiException, or a failure to start the dialog, gives false.
 */
package app.location.settings;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.core.util.SingleRunner;

import rx.SingleSubscriber;
import rx.Subscription;

import o1.v.c.Intrinsics;

public final class SettingsResultListener<TResult> implements OnCompleteListener<LocationSettingsResponse> {
  public final LocationState state;

  public SettingsResultListener(LocationState locationState) {
    this.state = locationState;
  }

  @Override
  public final void onComplete(Task<LocationSettingsResponse> task) {
    Intrinsics.e(task, "task");
    try {
      // getResult(ApiException.class) rethrows a failure of that type so it reaches the catch
      // block below; other failure types are not caught here.
      LocationSettingsResponse response = task.getResult(ApiException.class);
      Boolean allGranted;
      if (response != null) {
        LocationSettingsStates states = response.getLocationSettingsStates();
        if (states != null) {
          // Example: GPS off but network location usable gives true; both unusable gives false.
          allGranted = states.isGpsUsable() || states.isNetworkLocationUsable();
        } else {
          allGranted = null;
        }
        if (allGranted != null) {
          SingleSubscriber observer = state.observer;
          if (observer != null) {
            observer.onSuccess(allGranted);
          }
        } else {
          SingleSubscriber observer = state.observer;
          if (observer != null) {
            observer.onError(new Throwable("Invalid location settings response"));
          }
        }
      } else {
        SingleSubscriber observer = state.observer;
        if (observer != null) {
          observer.onError(new Throwable("Invalid location settings response"));
        }
      }
    } catch (ApiException exception) {
      // 6 is CommonStatusCodes.RESOLUTION_REQUIRED, the only code for which the cast to
      // ResolvableApiException below is attempted.
      if (exception.getStatusCode() == 6) {
        try {
          LocationState locationState = this.state;
          ResultAction action = new ResultAction<>(locationState);
          SingleRunner singleRunner = locationState.locationSettingsBus;
          if (singleRunner != null) {
            Intrinsics.e(action, "action");
            // The ResultAction is subscribed before the dialog is shown, so the click result has a
            // receiver; its subscription is kept in state.subscriptions, which ResultAction clears
            // after answering.
            Subscription subscribe = singleRunner.subscribeIo(LocationSettingsBus.sLocationSettingsDialogClicked, action);
            Intrinsics.d(subscribe, "subscribe(sLocationSettingsDialogClicked, action)");
            locationState.subscriptions.add(subscribe);
            ResolvableApiException result = (ResolvableApiException) exception;
            Activity activity = this.state.activity;
            if (activity != null) {
              // 15 is the request code for this resolution; returning here leaves the Single open
              // until ResultAction delivers the dialog's outcome.
              result.startResolutionForResult(activity, 15);
              return;
            } else {
              Intrinsics.m("activity");
              throw null;
            }
          } else {
            Intrinsics.m("locationSettingsBus");
            throw null;
          }
        } catch (IntentSender.SendIntentException ignored) {
        }
      }
      // Reached for any other status code, or when the dialog could not be started; the caller
      // then gets false rather than an error.
      SingleSubscriber observer = this.state.observer;
      if (observer != null) {
        observer.onSuccess(Boolean.FALSE);
      }
    }
  }
}
