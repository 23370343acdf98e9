/*
 * Zero-argument callback that asks the navigator held by an AccessFragment's presenter to open a
 * page. Id 0 opens the privacy statement and id 1 opens the terms and conditions. Each run reads
 * the navigator fresh, so it sees whatever the presenter holds when the callback is invoked.
 */
package unnamed;

import app.deeplink.Navigator;
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class AccessFragmentNavigationAction extends Lambda<Unit> implements Function0<Unit> {
  // Selects which of the merged lambda bodies runs.
  public final int $id;
  /**
   * The AccessFragment whose presenter supplies the navigator; it is cast on every call, so any
   * other type fails with ClassCastException.
   */
  public final Object $this;

  public AccessFragmentNavigationAction(int id, Object self) {
    super(0);
    this.$id = id;
    this.$this = self;
  }

  @Override
  public final Unit invoke() {
    switch (this.$id) {
      case 0:
        Navigator navigator = ((AccessFragment)this.$this).getPresenter().navigator;
        // A navigator that was never set makes the call throw UninitializedPropertyAccessException
        // instead of navigating.
        if (navigator == null) {
          Intrinsics.throwUninitializedPropertyAccessException("navigator");
          throw null;
        }

        navigator.openPrivacyStatement();
        return Unit.INSTANCE;
      case 1:
        navigator = ((AccessFragment)this.$this).getPresenter().navigator;
        if (navigator == null) {
          Intrinsics.throwUninitializedPropertyAccessException("navigator");
          throw null;
        }

        navigator.openTermsAndConditions();
        return Unit.INSTANCE;
      // Any id other than 0 or 1 throws NullPointerException through throw null.
      default:
        throw null;
    }
  }
}
