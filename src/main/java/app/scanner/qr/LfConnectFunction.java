/*
 * Starts the lf-connect flow for scanned text (result code 3): it shows a processing dialog and
 * returns a Single that, once subscribed, sends the text to the server through
 * LfConnectSubscriber. Unlike most handlers it builds its own Single instead of going through
 * ContentSingleFunction.
 */
package app.scanner.qr;

import app.feedback.dialog.text.TextDialog;
import ui.dialog.DialogFactory;

import velrato.android.virtuagym.pro.pft.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Single;

public final class LfConnectFunction extends Lambda implements Function1 {
    public LfConnectFunction(QrScannerResultHandler handler) {
        super(1);
        scanner = handler;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "content");
        LfConnectDelegate lfConnectDelegate = scanner.qrScannerLfConnectDelegate;
        if (lfConnectDelegate != null) {
            Intrinsics.checkNotNullParameter(str, "data");
            DialogFactory dialogFactory = lfConnectDelegate.dialogFactory;
            if (dialogFactory != null) {
                // The dialog is created and shown during invoke, before anything subscribes, and
                // stored on the delegate so showErrorDialog can cancel it.
                TextDialog createTitledResourceDialog = dialogFactory.createTitledResourceDialog(R.string.info, R.string.lfconnect_processing);
                lfConnectDelegate.loadingDialog = createTitledResourceDialog;
                // A null dialog from the factory throws NullPointerException here, before anything
                // is shown.
                Intrinsics.checkNotNull(createTitledResourceDialog);
                createTitledResourceDialog.show();
                Single single = Single.create(new LfConnectSubscriber(lfConnectDelegate, str));
                Intrinsics.checkNotNullExpressionValue(single, "Single.create {\n\n       …ess , onError)\n\n        }");
                return single;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("qrScannerLfConnectDelegate");
        throw null;
    }

    public final QrScannerResultHandler scanner;
}
