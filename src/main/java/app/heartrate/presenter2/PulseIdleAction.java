/*
 * Clears the presenter's pulsing flag and stops the pulse animation, so a later PulseStopAction is
 * free to stop it too.
 */
package app.heartrate.presenter2;

import app.heartrate.pulse.PulseView;

import o1.v.c.Intrinsics;

public final class PulseIdleAction<T> implements rx.functions.Action1 {
  @Override
  public void call(Object event) {
    presenter.pulsing = false;
    PulseView view = presenter.view;
    if (view == null) {
      Intrinsics.m("view");
      throw null;
    }
    view.stopPulse();
  }

  public final HeartRatePresenter presenter;

  public PulseIdleAction(HeartRatePresenter presenter) {
    this.presenter = presenter;
  }
}
