/*
 * Shows the live pulse screen: beat animation, heart-rate number, percentage, zone bar, label and
 * a tinted circle. It implements PulseView for a HeartRatePresenter that it builds itself.
 * onCreateView wires the presenter from the AppComponent, and onViewCreated hands it this fragment
 * as its view. onResume registers one action per event type, each reading and writing the
 * presenter's shared zone, pulsing flag and view, and onPause clears them again. Views are found
 * through a lazily filled id-to-view map that is emptied when the view hierarchy is destroyed.
 */
package app.heartrate.pulse;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common.di.ResourceResolver;
import app.core.di.support.ComponentFactory;
import app.core.util.SingleRunner;
import app.di.component.AppComponent;
import app.heartrate.data.HeartRateZone;
import app.heartrate.events.HeartRateEvents;
import app.heartrate.presenter2.ConnectingAction;
import app.heartrate.presenter2.HeartRatePresenter;
import app.heartrate.presenter2.PulseIdleAction;
import app.heartrate.presenter2.PulseStartAction;
import app.heartrate.presenter2.PulseStopAction;
import app.heartrate.presenter2.WaitingLabelAction;
import app.heartrate.presenter2.ZoneUpdateAction;
import app.res.ViewIds;

import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateZoneBar;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.pulse.view.HeartRatePulseView;
import velrato.android.virtuagym.pro.pft.R;

import java.util.HashMap;

import o1.v.c.Intrinsics;

import dagger.internal.Preconditions;

public final class HeartRatePulseFragment extends Fragment implements PulseView {
  /**
   * Id-to-view cache for _$_findCachedViewById; null until the first lookup.
   */
  public HashMap cachedViews;
  /**
   * Created in onCreateView; the later lifecycle callbacks throw if it is missing.
   */
  public HeartRatePresenter presenter;

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    @Nullable ViewGroup container,
    @Nullable Bundle savedInstanceState) {
    Intrinsics.e(inflater, "inflater");
    View view = inflater.inflate(R.layout.fragment_heart_rate_pulse_page, container, false);
    AppComponent appComponent = (AppComponent) ComponentFactory.createFragmentComponent(this);
    HeartRatePresenter heartRatePresenter = new HeartRatePresenter();
    heartRatePresenter.lifecycle = appComponent.lifecycleProvider.get();
    heartRatePresenter.bus = new HeartRateEvents();
    heartRatePresenter.userDetails = appComponent.getUserDetails();
    ResourceResolver resourceResolver = appComponent.applicationComponent.resourceResolver();
    // Dagger's checkNotNull throws a NullPointerException with this message if the component
    // returns null, so a missing resolver fails here rather than later inside an action.
    Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
    heartRatePresenter.resourceRetriever = resourceResolver;
    this.presenter = heartRatePresenter;
    // getView() is still null during onCreateView, so this lookup and the ViewSwitcher lookups
    // below go through the freshly inflated view.
    RelativeLayout screenReference = (RelativeLayout) view.findViewById(ViewIds.heart_rate_zone);
    if (screenReference != null) {
      // Push the content below the status bar.
      Resources resources = getResources();
      // A result of 0 means the platform lacks the dimension, and the top padding stays as it was;
      // otherwise the status bar height is added to the existing top padding.
      int statusBarHeight = resources.getIdentifier(
        "status_bar_height",
        "dimen",
        "android");
      int padding = statusBarHeight > 0
        ? resources.getDimensionPixelSize(statusBarHeight)
        : 0;
      screenReference.setPadding(screenReference.getPaddingLeft(),
        screenReference.getPaddingTop() + padding, screenReference.getPaddingRight(),
        screenReference.getPaddingBottom());
    }
    // The switcher's in and out animations play on each showNext in setCircleColor. Here both get
    // an accelerating curve and a 1500 ms duration, so a color change takes one and a half seconds
    // to animate. A missing switcher or animation is simply left alone.
    ViewSwitcher viewSwitcher = (ViewSwitcher) view.findViewById(ViewIds.circle);
    Animation inAnimation = viewSwitcher != null
      ? viewSwitcher.getInAnimation()
      : null;
    viewSwitcher = (ViewSwitcher) view.findViewById(ViewIds.circle);
    Animation outAnimation = viewSwitcher != null
      ? viewSwitcher.getOutAnimation()
      : null;
    if (inAnimation != null) {
      inAnimation.setInterpolator(new AccelerateInterpolator());
    }
    if (outAnimation != null) {
      outAnimation.setInterpolator(new AccelerateInterpolator());
    }
    if (inAnimation != null) {
      inAnimation.setDuration(1500L);
    }
    if (outAnimation != null) {
      outAnimation.setDuration(1500L);
    }
    return view;
  }

  /**
   * @see Fragment#onDestroyView
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Emptying the cache makes lookups after a new onCreateView find views in the new hierarchy
    // rather than the destroyed one.
    if (this.cachedViews != null) {
      this.cachedViews.clear();
    }
  }

  /**
   * @see Fragment#onPause()
   */
  @Override
  public void onPause() {
    super.onPause();
    HeartRatePresenter heartRatePresenter = this.presenter;
    if (heartRatePresenter == null) {
      Intrinsics.m("presenter");
      throw null;
    }
    // clear() unsubscribes all six actions while keeping the composite reusable for the next
    // onResume; events arriving while paused do not reach the view.
    heartRatePresenter.subscriptions.clear();
  }

  /**
   * @see Fragment#onResume()
   */
  @Override
  public void onResume() {
    super.onResume();
    HeartRatePresenter heartRatePresenter = this.presenter;
    if (heartRatePresenter == null) {
      Intrinsics.m("presenter");
      throw null;
    }
    // Every action takes the same presenter, so they share its zone, pulsing flag and view. The
    // flag written by the stop-event and reset-event actions decides whether the resume-event
    // action stops the pulse.
    rx.subscriptions.CompositeSubscription subscriptions = heartRatePresenter.subscriptions;
    SingleRunner bus = heartRatePresenter.bus;
    if (bus == null) {
      Intrinsics.m("bus");
      throw null;
    }
    ConnectingAction connectingAction = new ConnectingAction<>(heartRatePresenter);
    subscriptions.add(bus.subscribeIo(HeartRateEvents.startEvent, connectingAction));
    subscriptions = heartRatePresenter.subscriptions;
    bus = heartRatePresenter.bus;
    if (bus == null) {
      Intrinsics.m("bus");
      throw null;
    }
    WaitingLabelAction waitingLabelAction = new WaitingLabelAction<>(heartRatePresenter);
    subscriptions.add(bus.subscribeIo(HeartRateEvents.pauseEvent, waitingLabelAction));
    subscriptions = heartRatePresenter.subscriptions;
    bus = heartRatePresenter.bus;
    if (bus == null) {
      Intrinsics.m("bus");
      throw null;
    }
    PulseStopAction pulseStopAction = new PulseStopAction<>(heartRatePresenter);
    subscriptions.add(bus.subscribeIo(HeartRateEvents.resumeEvent, pulseStopAction));
    subscriptions = heartRatePresenter.subscriptions;
    bus = heartRatePresenter.bus;
    if (bus == null) {
      Intrinsics.m("bus");
      throw null;
    }
    PulseStartAction pulseStartAction = new PulseStartAction<>(heartRatePresenter);
    subscriptions.add(bus.subscribeIo(HeartRateEvents.stopEvent, pulseStartAction));
    subscriptions = heartRatePresenter.subscriptions;
    bus = heartRatePresenter.bus;
    if (bus == null) {
      Intrinsics.m("bus");
      throw null;
    }
    PulseIdleAction pulseIdleAction = new PulseIdleAction<>(heartRatePresenter);
    subscriptions.add(bus.subscribeIo(HeartRateEvents.resetEvent, pulseIdleAction));
    subscriptions = heartRatePresenter.subscriptions;
    bus = heartRatePresenter.bus;
    if (bus == null) {
      Intrinsics.m("bus");
      throw null;
    }
    ZoneUpdateAction zoneUpdateAction = new ZoneUpdateAction<>(heartRatePresenter);
    subscriptions.add(bus.subscribeIo(HeartRateEvents.sampleEvent, zoneUpdateAction));
  }

  /**
   * @see Fragment#onViewCreated(View, Bundle)
   */
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    Intrinsics.e(view, "view");
    HeartRatePresenter heartRatePresenter = presenter;
    if (heartRatePresenter == null) {
      Intrinsics.m("presenter");
      throw null;
    }
    if (heartRatePresenter == null) {
      throw null;
    }

    Intrinsics.e(this, "view");
    // Runs after onCreateView and before onResume, so each action subscribed there finds a view on
    // the presenter.
    heartRatePresenter.view = this;
  }

  /**
   * @see PulseView#setHeartRate2(int)
   */
  @Override
  public void setHeartRate2(int heartRate) {
    // The same beats-per-minute value goes to both the pulse view and the zone bar.
    HeartRatePulseView pulseViewReference = (HeartRatePulseView) _$_findCachedViewById(ViewIds.pulse);
    pulseViewReference.setHeartRate(heartRate);
    HeartRateZoneBar zoneBarReference = (HeartRateZoneBar) _$_findCachedViewById(ViewIds.heart_rate_zone_bar);
    zoneBarReference.setHeartRate(heartRate);
  }

  /**
   * @see PulseView#setPercentage2(int)
   */
  @Override
  public void setPercentage2(int percentage) {
    // The percentage is shown both on the zone bar and as plain text.
    HeartRateZoneBar zoneReference = (HeartRateZoneBar) _$_findCachedViewById(ViewIds.heart_rate_zone_bar);
    zoneReference.setPercentage(percentage);
    TextView percentageReference = (TextView) _$_findCachedViewById(ViewIds.heart_rate_percentage);
    Intrinsics.d(percentageReference, "heart_rate_percentage");
    percentageReference.setText(String.valueOf(percentage));
  }

  /**
   * @see PulseView#setLabelText(String)
   */
  @Override
  public void setLabelText(String name) {
    Intrinsics.e(name, "name");
    TextView labelReference = (TextView) _$_findCachedViewById(ViewIds.heart_rate_label);
    Intrinsics.d(labelReference, "heart_rate_label");
    labelReference.setText(name);
  }

  /**
   * @see PulseView#startPulse()
   */
  @Override
  public void startPulse() {
    // Starting is left to HeartRatePulseView, while stopping below works directly on its fields.
    HeartRatePulseView pulseViewReference = (HeartRatePulseView) _$_findCachedViewById(ViewIds.pulse);
    pulseViewReference.startPulse();
  }

  /**
   * @see PulseView#stopPulse()
   */
  @Override
  public void stopPulse() {
    HeartRatePulseView pulseView = (HeartRatePulseView) _$_findCachedViewById(ViewIds.pulse);
    // Acts only while running: it clears the running flag and removes the queued pulse runnable
    // from the view's handler so it does not run again. A second call does nothing.
    if (pulseView.mRunning) {
      pulseView.mRunning = false;
      pulseView.mHandler.removeCallbacks(pulseView.mPulseRunnable);
    }
  }

  /**
   * @see PulseView#setZone2(HeartRateZone)
   */
  @Override
  public void setZone2(@Nullable HeartRateZone zone) {
    HeartRatePulseView pulseViewReference = (HeartRatePulseView) _$_findCachedViewById(ViewIds.pulse);
    pulseViewReference.setZone(zone);
  }

  /**
   * @see PulseView#setCircleColor(int)
   */
  @Override
  public void setCircleColor(int color) {
    // The switcher's hidden child is tinted first and then brought in with showNext, so the new
    // color animates in over the old one. SRC_ATOP applies the color only where the image has
    // pixels. Without a switcher, nothing happens.
    ViewSwitcher viewSwitcher = (ViewSwitcher) _$_findCachedViewById(ViewIds.circle);
    ImageView circleFrontReference = (ImageView) (viewSwitcher != null ? viewSwitcher.getNextView()
      : null);
    if (circleFrontReference != null) {
      circleFrontReference.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
    viewSwitcher = (ViewSwitcher) _$_findCachedViewById(ViewIds.circle);
    if (viewSwitcher != null) {
      viewSwitcher.showNext();
    }
  }

  /**
   * Returns null without caching while getView() is null, before onCreateView returns or after the
   * view is destroyed. An id with no match stores null and is searched again on the next call.
   */
  public View _$_findCachedViewById(int viewId) {
    if (this.cachedViews == null) {
      this.cachedViews = new HashMap();
    }
    View cachedView = (View) this.cachedViews.get(viewId);
    if (cachedView == null) {
      View rootView = this.getView();
      if (rootView == null) {
        return null;
      }
      cachedView = rootView.findViewById(viewId);
      this.cachedViews.put(viewId, cachedView);
    }
    return cachedView;
  }
}
