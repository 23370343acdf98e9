/*
 * Holds the state that the pulse screen's event actions share: the current zone, whether a pulse
 * was started, the view, and the helpers for strings and the user profile.
 */
package app.heartrate.presenter2;

import androidx.annotation.Nullable;

import app.base3.LifecycleScopeHolder;
import app.common.di.ResourceResolver;
import app.heartrate.data.HeartRateZone;
import app.heartrate.events.HeartRateEvents;
import app.heartrate.pulse.PulseView;
import app.userprofile.UserProfileManager;

import o1.v.c.Intrinsics;

public final class HeartRatePresenter extends LifecycleScopeHolder {
  public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
  public HeartRateEvents bus;
  @Nullable
  public HeartRateZone zone;
  public boolean pulsing;
  public PulseView view;
  public UserProfileManager userDetails;
  public ResourceResolver resourceRetriever;

  /**
   * Zone changes go through here so the view's zone and the circle tint stay in step; a null zone
   * tints the circle with a fixed fallback color. The view must already be set.
   */
  public final void setZone(@Nullable HeartRateZone zone) {
    this.zone = zone;
    PulseView pulseView = this.view;
    if (pulseView == null) {
      Intrinsics.m("view");
      throw null;
    }

    pulseView.setZone2(zone);
    pulseView = this.view;
    if (pulseView == null) {
      Intrinsics.m("view");
      throw null;
    }

    pulseView.setCircleColor(zone != null ? zone.getColor() : -7829368);
  }

}
