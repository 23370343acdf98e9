/*
 * Replaces the pulse screen's label with the waiting-for-sample text, leaving the zone, the pulse
 * animation and the pulsing flag untouched.
 */
package app.heartrate.presenter2;

import app.common.di.ResourceResolver;
import app.heartrate.pulse.PulseView;

import velrato.android.virtuagym.pro.pft.R;

import o1.v.c.Intrinsics;

public final class WaitingLabelAction<T> implements rx.functions.Action1 {
  @Override
  public void call(Object event) {
    PulseView view = presenter.view;
    if (view == null) {
      Intrinsics.m("view");
      throw null;
    }
    // The resolver is injected by the fragment in onCreateView; the action throws if it was never
    // set.
    ResourceResolver resourceRetriever = presenter.resourceRetriever;
    if (resourceRetriever == null) {
      Intrinsics.m("resourceRetriever");
      throw null;
    }
    view.setLabelText(resourceRetriever.getString(R.string.waiting_heart_rate_sample));
  }

  public final HeartRatePresenter presenter;

  public WaitingLabelAction(HeartRatePresenter presenter) {
    this.presenter = presenter;
  }
}
