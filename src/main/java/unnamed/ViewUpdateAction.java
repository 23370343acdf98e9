/*
 * Rx callback for the activation presenter that ignores the emitted value: id 0 refreshes the
 * presenter and id 1 shows a retry option on its view.
 */
package unnamed;

import app.coach.activation.presenter.ElriTecActivationPresenter;
import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewUpdateAction<T> implements Action1 {
  // Selects which of the merged lambda bodies runs.
  public final int $id;
  public final Object $this;

  public ViewUpdateAction(int id, Object self) {
    this.$id = id;
    this.$this = self;
  }

  @Override
  public final void call(Object o) {
    switch (this.$id) {
      case 0:
        ((ElriTecActivationPresenter)this.$this).refresh();
        break;
      case 1:
        ElriTecActivationPresenter presenter = (ElriTecActivationPresenter)this.$this;
        // The view must be attached; otherwise UninitializedPropertyAccessException is thrown
        // instead of showing retry.
        ElriTecActivationPresenter.View activationView = presenter.view;
        if (activationView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("view");
          throw null;
        }

        activationView.showRetry();
        break;
      default:
        // Other ids throw NullPointerException.
        throw null;
    }

  }
}
