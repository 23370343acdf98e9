/*
 * Forwards the Boolean sent after the location dialog to the waiting observer, if one is set, then
 * clears the state's subscriptions so the dialog listener does not stay attached.
 */
package app.location.settings;

import rx.SingleSubscriber;
import rx.functions.Action1;

public final class ResultAction<T> implements Action1 {
  public final LocationState state;

  public ResultAction(LocationState locationState) {
    this.state = locationState;
  }

  @Override
  public void call(Object result) {
    Boolean settingsResult = (Boolean) result;
    SingleSubscriber observer = this.state.observer;
    if (observer != null) {
      observer.onSuccess(settingsResult);
    }
    this.state.subscriptions.clear();
  }
}
