/*
 * Click handlers for a CovidConfirmationActivity. Id 0 flips the confirmation checkbox, and id 1
 * tells the presenter's listener that an activity was selected.
 */
package unnamed;

import android.view.View;

import app.schedule.detail.presenter.ActivitySelectionPresenter;
import app.res.ViewIds;
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.CovidConfirmationActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CovidCheckboxToggleListener extends Lambda<Unit> implements Function1<View, Unit> {
  // Selects which of the merged lambda bodies runs.
  public final int $id;
  public final Object $this;

  public CovidCheckboxToggleListener(int id, Object self) {
    super(1);
    this.$id = id;
    this.$this = self;
  }

  @Override
  public final Unit invoke(View it) {
    switch (this.$id) {
      case 0:
        Intrinsics.checkNotNullParameter(it, "it");
        // The current state is read and inverted with XOR true, then written back, so each click
        // toggles the box. The checkbox is looked up twice through the activity's cached view
        // lookup.
        boolean toggled = ((BrandAwareCheckBox)((CovidConfirmationActivity)this.$this)._$_findCachedViewById(ViewIds.confirmation_checkbox)).isChecked() ^ true;
        ((BrandAwareCheckBox)((CovidConfirmationActivity)this.$this)._$_findCachedViewById(ViewIds.confirmation_checkbox)).setChecked(toggled);
        return Unit.INSTANCE;
      case 1:
        Intrinsics.checkNotNullParameter(it, "it");
        // Both the activity's presenter and the presenter's listener must be initialised; a
        // missing listener is reported under the name "view".
        ActivitySelectionPresenter presenter = ((CovidConfirmationActivity)this.$this).presenter;
        if (presenter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("presenter");
          throw null;
        }

        ActivitySelectionPresenter.ActivitySelectionListener listener = presenter.listener;
        if (listener == null) {
          Intrinsics.throwUninitializedPropertyAccessException("view");
          throw null;
        }

        // This branch does not read the checkbox state before reporting the selection.
        listener.onActivitySelected();
        return Unit.INSTANCE;
      default:
        throw null;
    }
  }
}
