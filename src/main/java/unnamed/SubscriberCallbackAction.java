/*
 * Rx callback that completes a SingleSubscriber whenever it receives a value. Ids 0 and 1 call
 * onError and id 2 calls onSuccess, each passing null; the incoming value is not used.
 */
package unnamed;

import rx.functions.Action1;

public final class SubscriberCallbackAction<T> implements Action1 {
  // Selects which of the merged lambda bodies runs.
  public final int $id;
  /**
   * The SingleSubscriber that each call completes.
   */
  public final Object $this;

  public SubscriberCallbackAction(int id, Object self) {
    this.$id = id;
    this.$this = self;
  }

  @Override
  public final void call(Object o) {
    switch (this.$id) {
      case 0:
        ((rx.SingleSubscriber)this.$this).onError(null);
        break;
      case 1:
        ((rx.SingleSubscriber)this.$this).onError(null);
        break;
      case 2:
        ((rx.SingleSubscriber)this.$this).onSuccess(null);
        break;
      default:
        throw null;
    }

  }
}
