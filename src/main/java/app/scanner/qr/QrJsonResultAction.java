/*
 * Decides what to do with a JSON QR scan result: open today's diary, follow the result's link, or
 * show the unable-to-process dialog.
 */
package app.scanner.qr;

import app.deeplink.Navigator;
import app.scanner.result.QrJsonScanResult;
import app.units.Timestamp;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class QrJsonResultAction<T> implements Action1 {
    public QrJsonResultAction(QrScannerJsonContentDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void call(Object obj) {
        QrJsonScanResult qrJsonScanResult = (QrJsonScanResult) obj;
        boolean isPositive = false;
        // openToday takes priority: any positive value opens the diary and returns, so showLink is
        // not examined; e.g. (1, 1, link) only opens the diary.
        if (qrJsonScanResult.openToday > 0) {
            isPositive = true;
        }
        if (isPositive) {
            Navigator activityNavigator = delegate.navigator;
            if (activityNavigator != null) {
                activityNavigator.openDiary(Timestamp.Companion.now());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
        } else if (qrJsonScanResult.showLink > 0) {
            isPositive = true;
        }
        if (isPositive) {
            QrScannerJsonContentDelegate jsonContentDelegate = delegate;
            Intrinsics.checkNotNullExpressionValue(qrJsonScanResult, "qrJsonScanResult");
            String link = qrJsonScanResult.link;
            // A positive showLink with a null link does nothing, not even the error dialog; the
            // (0, 0, null) fallback from a failed parse goes to the else branch.
            if (link != null) {
                Navigator activityNavigator2 = jsonContentDelegate.navigator;
                if (activityNavigator2 != null) {
                    activityNavigator2.onNavigate(link);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
            }
        } else {
            QrScannerJsonContentDelegate.showUnableToProcessError(delegate);
        }
    }

    public final QrScannerJsonContentDelegate delegate;
}
