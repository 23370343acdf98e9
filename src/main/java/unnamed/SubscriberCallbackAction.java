package unnamed;

import rx.functions.Action1;

/**
 * Rx action that ignores its input and calls a or b on $this with null.
 */
public final class SubscriberCallbackAction<T> implements Action1 {
  // Selects which of the merged lambda bodies runs.
  public final int $id;
  public final Object $this;

  public SubscriberCallbackAction(int id, Object self) {
    this.$id = id;
    this.$this = self;
  }

  @Override
  public final void call(Object o) {
    switch (this.$id) {
      case 0:
        ((d3.p)this.$this).a(null);
        break;
      case 1:
        ((d3.p)this.$this).a(null);
        break;
      case 2:
        ((d3.p)this.$this).b(null);
        break;
      default:
        throw null;
    }

  }
}
