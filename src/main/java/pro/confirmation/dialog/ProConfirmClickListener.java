/*
 * Confirms the pro dialog on click: calls its listener's onConfirm with the underlying Dialog,
 * then dismisses the fragment.
 */
package pro.confirmation.dialog;

import android.view.View;

public final class ProConfirmClickListener
    implements View.OnClickListener {

  @Override
  public final void onClick(View view) {
    dialog.listener.onConfirm(dialog.getDialog());
    dialog.dismiss();
  }

  public ProConfirmClickListener(ProConfirmationDialog dialog) {
    this.dialog = dialog;
  }

  public final ProConfirmationDialog dialog;
}
