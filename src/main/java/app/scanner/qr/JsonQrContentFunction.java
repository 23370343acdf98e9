/*
 * Handles QR content with a JSON payload (result code 7): it strips the path marker, parses the
 * rest into QrContentJsonModel, and lets JsonQrContentInteractor turn it into a Single expected to
 * emit a QrJsonScanResult. That Single is subscribed right here, with QrJsonResultAction and
 * QrJsonErrorAction deciding what the user sees, and invoke itself returns Unit. The scanner's
 * qrScannerJsonContentDelegate and that delegate's interactor must both be assigned.
 */
package app.scanner.qr;

import com.bluelinelabs.logansquare.LoganSquare;

import app.account.data.CursorUtils;
import app.scanner.activity.JsonQrContentInteractor;
import app.scanner.activity.QrContentSubscriber;
import app.scanner.result.QrJsonScanResult;

import velrato.android.virtuagym.presentation.screen.scanner.model.QrContentJsonModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import rx.Single;
import rx.internal.util.ScalarSynchronousSingle;

public final class JsonQrContentFunction extends Lambda implements Function1 {
    public JsonQrContentFunction(QrScannerResultHandler handler) {
        super(1);
        scanner = handler;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "content");
        QrScannerJsonContentDelegate jsonContentDelegate = scanner.qrScannerJsonContentDelegate;
        if (jsonContentDelegate != null) {
            Intrinsics.checkNotNullParameter(str, "data");
            // Removes every case-sensitive occurrence of the marker; e.g.
            // "/qrcontent/json/{"a":1}" becomes "{"a":1}", and content without the marker is
            // parsed unchanged.
            String json = StringsKt.replace(str, "/qrcontent/json/", "", false);
            JsonQrContentInteractor jsonQrContentInteractor = jsonContentDelegate.jsonQrContentInteractor;
            Single single;
            if (jsonQrContentInteractor != null) {
                Intrinsics.checkNotNullParameter(json, "qrCodeJson");
                // Runs before parsing, so it happens even when the payload then fails to parse.
                jsonQrContentInteractor.setLastSyveVioType(null);
                try {
                    // Any failure in this block, including malformed JSON or a null model rejected
                    // by the check below, is caught and replaced by the fallback result.
                    QrContentJsonModel qrContentJsonModel = LoganSquare.parse(json, QrContentJsonModel.class);
                    Intrinsics.checkNotNullExpressionValue(qrContentJsonModel, "jsonModel");
                    QrContentSubscriber qrContentSubscriber = new QrContentSubscriber<>(jsonQrContentInteractor, qrContentJsonModel);
                    single = Single.create(qrContentSubscriber);
                    Intrinsics.checkNotNullExpressionValue(single, "Single.create {\n\n       \u2026\n            }\n\n        }");
                } catch (Exception e) {
                    CursorUtils.logException(e);
                    // Zero openToday and zero showLink make QrJsonResultAction show the
                    // unable-to-process dialog, so a bad payload ends in that dialog rather than
                    // in an error.
                    single = ScalarSynchronousSingle.create(new QrJsonScanResult(0, 0, null));
                    Intrinsics.checkNotNullExpressionValue(single, "Single.just(QrJsonScanResult(0, 0, null))");
                }
                // Subscribed immediately, inside the outer Single's subscription; its result is
                // consumed by the two actions and does not flow into the Unit returned below.
                single.subscribe(new QrJsonResultAction(jsonContentDelegate), new QrJsonErrorAction(jsonContentDelegate));
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("jsonQrContentInteractor");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("qrScannerJsonContentDelegate");
        throw null;
    }

    public final QrScannerResultHandler scanner;
}
