/*
 * Marks the presenter as pulsing and starts the pulse animation; while the flag stays set,
 * PulseStopAction leaves the animation running.
 */
package app.heartrate.presenter2;

import app.heartrate.pulse.PulseView;

import o1.v.c.Intrinsics;

public final class PulseStartAction<T> implements rx.functions.Action1 {
  @Override
  public void call(Object event) {
    presenter.pulsing = true;
    PulseView view = presenter.view;
    if (view == null) {
      Intrinsics.m("view");
      throw null;
    }
    view.startPulse();
  }

  public final HeartRatePresenter presenter;

  public PulseStartAction(HeartRatePresenter presenter) {
    this.presenter = presenter;
  }
}
