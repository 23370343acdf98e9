/*
 * Handles the two buttons of the too-many-attempts dialog, picking the action from the index fixed
 * at construction. Index 0 opens an account-unlock web page through the owner view's presenter
 * navigator, and index 1 opens password reset. Both then dismiss the dialog.
 */
package app.access.login;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import velrato.android.common.presentation.screen.webpage.view.WebPageActivity;
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter;
import velrato.android.virtuagym.pro.pft.R;

public final class AccessDialogListener implements DialogInterface.OnClickListener {
    /**
     * Both branches cast this to AccessView, so any other type fails with ClassCastException on
     * click.
     */
    public final Object owner;
    public final int index;


    public AccessDialogListener(int i, Object obj) {
        this.index = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.index == 0) {
            AccessPresenter presenter = AccessView.getPresenter(((AccessView) this.owner));
            Navigator navigator = presenter.navigator;

            WebPageActivity.Companion companion = WebPageActivity.Companion;
            Activity activity = navigator.activity;

            String string = activity.getString(R.string.account_unlock_url);

            Activity activity2 = navigator.activity;

            String string2 = activity2.getString(R.string.unlock_account);

            Intent createIntent = companion.createIntent(activity, string, string2, false, true, false);
            // The page is started for a result with request code 19, so the result comes back
            // under that code.
            navigator.launchForResult(createIntent, 19, null);

            dialogInterface.dismiss();
            return;
        } else if (this.index == 1) {
            Navigator navigator = AccessView.getPresenter(((AccessView) this.owner)).navigator;
            navigator.openPasswordReset();
            dialogInterface.dismiss();
            return;
        }
        // Any index other than 0 or 1 ends here, and throwing null raises a NullPointerException.
        throw null;
    }
}
