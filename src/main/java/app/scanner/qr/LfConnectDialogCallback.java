/*
 * Button listener for the lf-connect error dialog: confirming opens the stored URI as a web page
 * titled with the connect action string, and cancelling only closes the dialog. Both paths accept
 * a null dialog.
 */
package app.scanner.qr;

import app.deeplink.Navigator;
import android.app.Dialog;

import app.common.di.ResourceResolver;
import app.ui.dialog3.ConfirmDialog.ConfirmListener;

import velrato.android.virtuagym.pro.pft.R;

import kotlin.jvm.internal.Intrinsics;

public final class LfConnectDialogCallback implements ConfirmListener {
    public LfConnectDialogCallback(LfConnectDelegate lfConnectDelegate, String str) {
        delegate = lfConnectDelegate;
        // Despite its name, qrText receives the second string given to the constructor, and
        // showErrorDialog passes the redirect URI there, not the scanned text.
        qrText = str;
    }

    @Override
    public void onCancel(Dialog dialog) {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void onConfirm(Dialog dialog) {
        // Needs navigator and resourceRetriever on the delegate; the page is opened before the
        // dialog is cancelled, and a missing collaborator throws before either step.
        LfConnectDelegate lfConnectDelegate = delegate;
        Navigator activityNavigator = lfConnectDelegate.navigator;
        if (activityNavigator != null) {
            String str = qrText;
            ResourceResolver resourceResolver = lfConnectDelegate.resourceRetriever;
            if (resourceResolver != null) {
                activityNavigator.openWebPage(str, resourceResolver.getString(R.string.lf_connect_error_action_connect));
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }

    public final LfConnectDelegate delegate;
    public final String qrText;
}
