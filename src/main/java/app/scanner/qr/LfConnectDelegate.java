/*
 * Holds the collaborators for the lf-connect flow and shows its error dialog. LfConnectFunction
 * stores the loading dialog here, and the success and error actions call showErrorDialog with a
 * message and a redirect URI, which LfConnectDialogCallback opens when the user confirms.
 */
package app.scanner.qr;

import app.deeplink.Navigator;
import android.app.Dialog;
import android.content.Context;

import app.feedback.dialog.text.TextDialog;
import app.qrcode.module.QrCodeModule;
import app.common.di.ResourceResolver;
import ui.dialog.DialogFactory;
import app.ui.dialog.error.ErrorDialog;

import velrato.android.virtuagym.pro.pft.R;

import kotlin.jvm.internal.Intrinsics;

public final class LfConnectDelegate {
    // Falls back to the generic network message when no error message is given
    public static final void showErrorDialog(LfConnectDelegate delegate, String str, String str2) {
        ResourceResolver resourceResolver = delegate.resourceRetriever;
        if (resourceResolver != null) {
            String string = resourceResolver.getString(R.string.signuplogin_error_network_message);
            // E.g. str "Invalid code" is shown as is, while null keeps the network message; str2
            // is never displayed and only goes to the dialog callback.
            if (str != null) {
                string = str;
            }
            // The loading dialog is cancelled before the error dialog is shown; it is null if
            // LfConnectFunction has not stored one yet.
            Dialog dialog = delegate.loadingDialog;
            if (dialog != null) {
                dialog.cancel();
            }
            Context context = delegate.context;
            if (context != null) {
                ErrorDialog errorDialog = new ErrorDialog(context, R.string.error, string);
                // The listener keeps the redirect URI so that confirming can open it later.
                errorDialog.listener = new LfConnectDialogCallback(delegate, str2);
                errorDialog.show();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
        throw null;
    }

    /**
     * These fields are assigned from outside before the flow runs; each read through the checks in
     * this package throws UninitializedPropertyAccessException if the field is still unset.
     */
    public Navigator navigator;
    public DialogFactory dialogFactory;
    public Context context;
    public ResourceResolver resourceRetriever;
    public QrCodeModule qrCodeRequester;
    public TextDialog loadingDialog;
}
