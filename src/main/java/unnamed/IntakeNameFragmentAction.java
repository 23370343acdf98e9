/*
 * Zero-argument callback bound to an IntakeNameFragment; both ids re-run the fragment's view
 * initialisation and return Unit.
 */
package unnamed;

import app.onboarding.intake.name.IntakeNameFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntakeNameFragmentAction extends Lambda<Unit> implements Function0<Unit> {
  // Selects which of the merged lambda bodies runs.
  public final int $id;
  /**
   * The fragment whose initViews is called; any other type fails the cast with ClassCastException.
   */
  public final Object $this;

  public IntakeNameFragmentAction(int id, Object self) {
    super(0);
    this.$id = id;
    this.$this = self;
  }

  @Override
  public final Unit invoke() {
    switch (this.$id) {
      case 0:
        ((IntakeNameFragment)this.$this).initViews();
        return Unit.INSTANCE;
      case 1:
        ((IntakeNameFragment)this.$this).initViews();
        return Unit.INSTANCE;
      // Ids other than 0 and 1 throw NullPointerException.
      default:
        throw null;
    }
  }
}
