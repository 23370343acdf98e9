/*
 * Handles the Upgrade button: it closes the upgrade dialog and then opens coach membership through
 * the fragment's navigator.
 */
package app.ui.upgrade;

import app.deeplink.Navigator;
import android.app.AlertDialog;
import android.view.View;


import kotlin.jvm.internal.Intrinsics;

public final class UpgradeClickListener implements View.OnClickListener {
    public final UpgradeDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        UpgradeDialogFragment upgradeDialogFragment = this.fragment;
        AlertDialog alertDialog = upgradeDialogFragment.dialogView;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        // The dialog closes before navigation, so an unset navigator throws after the dialog is
        // already gone.
        alertDialog.dismiss();
        Navigator navigator = upgradeDialogFragment.navigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
        navigator.openCoachMembership();
    }

    public UpgradeClickListener(UpgradeDialogFragment upgradeDialogFragment) {
        this.fragment = upgradeDialogFragment;
    }
}
