/*
 * Handles result code 5 the same way as code 4: the scanned text is parsed as a Uri, passed to the
 * scanner's DeepLinkHandler, and Unit is returned.
 */
package app.scanner.qr;

import android.net.Uri;

import app.deeplink.DeepLinkHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeeplinkUriFunction extends Lambda implements Function1 {
    public DeeplinkUriFunction(QrScannerResultHandler handler) {
        super(1);
        scanner = handler;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "content");
        DeepLinkHandler deepLinkHandler = scanner.deeplinkHandler;
        // Reads the handler at call time, so it must be set on QrScannerResultHandler by then; an
        // unset field throws UninitializedPropertyAccessException.
        if (deepLinkHandler != null) {
            deepLinkHandler.handleDeepLink(Uri.parse((String) obj));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deeplinkHandler");
        throw null;
    }

    public final QrScannerResultHandler scanner;
}
