/*
 * Holds the navigator, interactor and dialog factory that the JSON QR flow reads, plus a shared
 * helper that shows the unable-to-process dialog for both the result and the error callbacks.
 */
package app.scanner.qr;

import app.deeplink.Navigator;
import app.scanner.activity.JsonQrContentInteractor;
import ui.dialog.DialogFactory;

import velrato.android.virtuagym.pro.pft.R;

import kotlin.jvm.internal.Intrinsics;

public final class QrScannerJsonContentDelegate {
    public static final void showUnableToProcessError(QrScannerJsonContentDelegate delegate) {
        DialogFactory dialogFactory = delegate.dialogFactory;
        if (dialogFactory != null) {
            dialogFactory.createResourceDialog(R.string.unable_to_process_qr_code).show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
            throw null;
        }
    }

    /**
     * Assigned from outside before scanning; each one is read behind an uninitialized-property
     * check.
     */
    public Navigator navigator;
    public JsonQrContentInteractor jsonQrContentInteractor;
    public DialogFactory dialogFactory;
}
