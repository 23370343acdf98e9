/*
 * Handles a start event on the pulse screen. It clears the current zone, which resets the circle
 * to the fallback color and lets the next sample relabel the screen. It then shows the connecting
 * text and starts the pulse animation.
 */
package app.heartrate.presenter2;

import app.common.di.ResourceResolver;
import app.heartrate.pulse.PulseView;

import velrato.android.virtuagym.pro.pft.R;

import o1.v.c.Intrinsics;

public final class ConnectingAction<T> implements rx.functions.Action1 {
  @Override
  public void call(Object event) {
    presenter.setZone(null);
    PulseView view = presenter.view;
    if (view == null) {
      Intrinsics.m("view");
      throw null;
    }
    ResourceResolver resourceRetriever = presenter.resourceRetriever;
    if (resourceRetriever == null) {
      Intrinsics.m("resourceRetriever");
      throw null;
    }
    view.setLabelText(resourceRetriever.getString(R.string.connecting_device));
    PulseView view1 = presenter.view;
    if (view1 == null) {
      Intrinsics.m("view");
      throw null;
    }
    // The pulsing flag is left as it was, so PulseStopAction still acts on its earlier value.
    view1.startPulse();
  }

  public final HeartRatePresenter presenter;

  public ConnectingAction(HeartRatePresenter presenter) {
    this.presenter = presenter;
  }
}
