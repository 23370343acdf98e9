/*
 * OK handler for the pro signup result dialog: it closes the dialog, then refreshes the session of
 * the activity held by the web view client that created it.
 */
package app.pro.club.webview;

import android.app.Dialog;

import app.ui.dialog3.OkButtonDialog;

public class ProDialogDismissListener implements OkButtonDialog.OkListener {
    public final BecomeProWebViewClient webViewClient;

    public ProDialogDismissListener(BecomeProWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
        webViewClient.activity.sessionRepository.refresh();
    }
}
