/*
 * Handles a press in a dialog by always dismissing it first, then branching on the index. Index 0
 * runs the presenter's default action. Any other index opens settings through the Navigator held
 * in the presenter's trackingController field.
 */
package app.products.credits.dialog;

import app.deeplink.Navigator;
import android.content.DialogInterface;


import kotlin.jvm.internal.Intrinsics;

public final class CreditsDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        // 0 is the first row of a list dialog, while DialogInterface button constants are
        // negative, so positive, negative and neutral buttons all take the else branch.
        if (n == 0) {
            this.presenter.invokeDefaultAction();
        } else {
            final Navigator navigator = this.presenter.trackingController;
            if (navigator != null) {
                navigator.openOnyxSettings();
            }
            else {
                // A null navigator means the property was never set; this throws
                // UninitializedPropertyAccessException instead of a plain NullPointerException.
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
        }
    }

    public final SyveVioEntryChooser presenter;

    public CreditsDialogClickListener(final SyveVioEntryChooser presenter) {
        this.presenter = presenter;
    }
}
