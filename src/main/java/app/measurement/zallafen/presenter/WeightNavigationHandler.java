/*
 * Runs once the measurement save emits. It ignores the emitted count, finishes the current screen
 * without animation, then navigates to "weight" through the presenter's navigator. The navigator
 * is read and null-checked before each of the two calls, and the handler throws a
 * NullPointerException if it is unset.
 */
package app.measurement.zallafen.presenter;


import app.deeplink.Navigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WeightNavigationHandler extends Lambda<Unit>
    implements Function1<Integer, Unit> {
  public WeightNavigationHandler(ZallaFenOnyxMeasurementPresenter presenter) {
    super(1);
    this.presenter = presenter;
  }

  @Override public Unit invoke(Integer _value) {
    Navigator navigator = presenter.navigator;
    if (navigator == null) {
      Intrinsics.m("navigator");
      throw null;
    }
    navigator.finishWithoutAnimation();
    Navigator navigator1 = presenter.navigator;
    if (navigator1 == null) {
      Intrinsics.m("navigator");
      throw null;
    }
    navigator1.onNavigate("weight");
    return Unit.INSTANCE;
  }

  public final ZallaFenOnyxMeasurementPresenter presenter;
}
