/*
 * Fallback for result codes with no mapped handler: the content is ignored and a Single that emits
 * null is returned.
 */
package app.scanner.qr;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.internal.util.ScalarSynchronousSingle;

public final class EmptyQrFunction extends Lambda implements Function1 {
    /**
     * One shared instance is enough because the function keeps no state; QrScannerResultHandler
     * reuses it.
     */
    public static final EmptyQrFunction INSTANCE;

    static {
        INSTANCE = new EmptyQrFunction();
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return ScalarSynchronousSingle.create((Object) null);
    }

    public EmptyQrFunction() {
        super(1);
    }
}
