/*
 * Dispatches the result of the QR scanner screen to a handler chosen by result code and exposes
 * the outcome as a Single. The handlers share state through this class's fields (deep-link
 * handler, navigator and the lf-connect and JSON delegates), which must be assigned before a
 * result arrives. Anything other than a scanner result with data resolves to a Single of null.
 */
package app.scanner.qr;

import app.deeplink.Navigator;
import android.content.Intent;

import app.core.view.ViewUtils;
import app.deeplink.DeepLinkHandler;
import app.scanner.activity.ActivityTypeHolder;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Single;
import rx.internal.util.ScalarSynchronousSingle;

public final class QrScannerResultHandler {
    /**
     * Throws UninitializedPropertyAccessException instead of returning null when navigator is
     * unset.
     */
    public final Navigator getNavigator() {
        Navigator activityNavigator = this.navigator;
        if (activityNavigator != null) {
            return activityNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }

    public final Single<? extends Unit> handleActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 5 with a data intent is dispatched; e.g. request code 4, or a null
        // intent, yields a Single of null.
        if (intent != null && requestCode == 5) {
            // Each result code selects the handler for the scanned QR content
            Pair[] pairs = {new Pair(Integer.valueOf(1), new ContentSingleFunction(new OpenDetailFunction(this, intent))), new Pair(Integer.valueOf(2), new ContentSingleFunction(new UpdateTimestampFunction(this, intent))), new Pair(Integer.valueOf(3), new LfConnectFunction(this)), new Pair(Integer.valueOf(4), new ContentSingleFunction(new DeeplinkContentFunction(this))), new Pair(Integer.valueOf(6), new ContentSingleFunction(new ZallaFenContentParser(this))), new Pair(Integer.valueOf(7), new ContentSingleFunction(new JsonQrContentFunction(this))), new Pair(Integer.valueOf(5), new ContentSingleFunction(new DeeplinkUriFunction(this)))};
            Intrinsics.checkNotNullParameter(pairs, "pairs");
            // The map is rebuilt on each call so the handlers capture this call's intent;
            // mapCapacity(7) sizes it for the seven entries.
            LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(7));
            MapsKt.putAll(linkedHashMap, pairs);
            Function1 function1 = (Function1) linkedHashMap.get(Integer.valueOf(resultCode));
            if (function1 == null) {
                // An unmapped result code, e.g. 8, falls back to EmptyQrFunction, which emits
                // null.
                function1 = EmptyQrFunction.INSTANCE;
            }
            String stringExtra = intent.getStringExtra("extra_qr_content");
            // The scanner must put extra_qr_content in the intent; a missing extra throws
            // NullPointerException here.
            Intrinsics.checkNotNull(stringExtra);
            Intrinsics.checkNotNullExpressionValue(stringExtra, "data.getStringExtra(EXTRA_QR_CONTENT)!!");
            // Invoking can already have effects: LfConnectFunction shows its dialog now, while
            // wrapped handlers wait until the Single is subscribed.
            Object invoke = function1.invoke(stringExtra);
            Intrinsics.checkNotNullExpressionValue(invoke, "function.invoke(data.get…xtra(EXTRA_QR_CONTENT)!!)");
            return ViewUtils.applySchedulers((Single) invoke);
        }
        Single singleJust = ScalarSynchronousSingle.create((Object) null);
        Intrinsics.checkNotNullExpressionValue(singleJust, "Single.just(null)");
        return singleJust;
    }

    public DeepLinkHandler deeplinkHandler;
    public Navigator navigator;
    public LfConnectDelegate qrScannerLfConnectDelegate;
    public QrScannerJsonContentDelegate qrScannerJsonContentDelegate;
    public ActivityTypeHolder jsonQrContentInteractor;
}
