/*
 * Stops the pulse animation only while the pulsing flag is false, which holds at first and after
 * PulseIdleAction; after PulseStartAction it does nothing.
 */
package app.heartrate.presenter2;

import app.heartrate.pulse.PulseView;

import o1.v.c.Intrinsics;

public final class PulseStopAction<T> implements rx.functions.Action1 {
  @Override
  public void call(Object event) {
    if (!presenter.pulsing) {
      PulseView view = presenter.view;
      if (view == null) {
        Intrinsics.m("view");
        throw null;
      }
      view.stopPulse();
    }
  }

  public final HeartRatePresenter presenter;

  public PulseStopAction(HeartRatePresenter presenter) {
    this.presenter = presenter;
  }
}
