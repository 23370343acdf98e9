package app.location.settings;

import d3.p;
import d3.t.Action1;

/**
 * Delivers the settings dialog answer and then clears all subscriptions, so it acts only once.
 */
public final class ResultAction<T> implements Action1 {
  public final LocationState state;

  public ResultAction(LocationState locationState) {
    this.state = locationState;
  }

  @Override
  public void call(Object result) {
    Boolean settingsResult = (Boolean) result;
    p observer = this.state.observer;
    if (observer != null) {
      observer.b(settingsResult);
    }
    this.state.subscriptions.b();
  }
}
