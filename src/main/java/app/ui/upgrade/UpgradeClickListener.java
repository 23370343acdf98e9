package app.ui.upgrade;

import app.deeplink.Navigator;
import android.app.AlertDialog;
import android.view.View;


import o1.v.c.i;

/**
 * Positive-button handler for the upgrade dialog: closes the dialog first, then routes to the
 * coach membership screen.
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final UpgradeDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        UpgradeDialogFragment upgradeDialogFragment = this.fragment;
        AlertDialog alertDialog = upgradeDialogFragment.dialogView;
        // Fails fast if the fragment's dialog was never built by onCreateDialog.
        if (alertDialog == null) {
            i.m("dialogView");
            throw null;
        }
        alertDialog.dismiss();
        Navigator navigator = upgradeDialogFragment.navigator;
        if (navigator == null) {
            i.m("navigator");
            throw null;
        }
        navigator.openCoachMembership();
    }

    public UpgradeClickListener(UpgradeDialogFragment upgradeDialogFragment) {
        this.fragment = upgradeDialogFragment;
    }
}
