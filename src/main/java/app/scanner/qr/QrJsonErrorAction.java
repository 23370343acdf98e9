/*
 * Error callback for the JSON QR Single: the throwable is ignored and the unable-to-process dialog
 * is shown instead.
 */
package app.scanner.qr;

import rx.functions.Action1;

public final class QrJsonErrorAction<T> implements Action1 {
    public QrJsonErrorAction(QrScannerJsonContentDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void call(Object obj) {
        QrScannerJsonContentDelegate.showUnableToProcessError(delegate);
    }

    public final QrScannerJsonContentDelegate delegate;
}
